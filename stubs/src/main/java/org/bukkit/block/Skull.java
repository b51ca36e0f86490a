// Stands in for Bukkit's Skull: a player head's state with its profile.
package org.bukkit.block;

import com.destroystokyo.paper.profile.PlayerProfile;

public class Skull extends BlockState {

    Skull(Block block) {
        super(block);
    }

    public PlayerProfile getPlayerProfile() {
        return profile;
    }

    public void setPlayerProfile(PlayerProfile profile) {
        this.profile = profile;
    }
}
