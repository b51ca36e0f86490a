// Stand-in for Bukkit's SkullMeta.
package org.bukkit.inventory.meta;

import com.destroystokyo.paper.profile.PlayerProfile;

public class SkullMeta extends ItemMeta {

    private PlayerProfile profile;

    public PlayerProfile getPlayerProfile() { return profile; }

    public void setPlayerProfile(PlayerProfile profile) { this.profile = profile; }
}
