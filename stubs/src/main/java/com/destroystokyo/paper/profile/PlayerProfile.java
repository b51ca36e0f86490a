// Stand-in for Paper's PlayerProfile.
package com.destroystokyo.paper.profile;

import java.util.*;

/**
 * No id or name, unlike Paper's profile.
 */
public class PlayerProfile {

    private final Set<ProfileProperty> properties = new HashSet<>();

    public Set<ProfileProperty> getProperties() { return properties; }

    public void setProperty(ProfileProperty property) {
        properties.removeIf(old -> old.getName().equals(property.getName()));
        properties.add(property);
    }
}
