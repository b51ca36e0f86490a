// Stand-in for Bukkit's static entry point.
package org.bukkit;

import com.destroystokyo.paper.profile.PlayerProfile;

import java.util.UUID;

public final class Bukkit {

    public static PlayerProfile createProfile(UUID id) { return new PlayerProfile(); }
}
