// Stands in for Paper's PlayerProfile: a player's id with named properties, such as a head's textures.
package com.destroystokyo.paper.profile;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PlayerProfile {

    private final UUID id;
    private final Set<ProfileProperty> properties = new HashSet<>();

    public PlayerProfile(UUID id) {
        this.id = id;
    }

    public Set<ProfileProperty> getProperties() {
        return properties;
    }

    /** Replaces any property of the same name. */
    public void setProperty(ProfileProperty property) {
        properties.removeIf(old -> old.getName().equals(property.getName()));
        properties.add(property);
    }
}
