// Stands in for Bukkit's static entry point: here it only creates player profiles.
package org.bukkit;

import com.destroystokyo.paper.profile.PlayerProfile;

import java.util.UUID;

public final class Bukkit {

    public static PlayerProfile createProfile(UUID id) {
        return new PlayerProfile(id);
    }
}
