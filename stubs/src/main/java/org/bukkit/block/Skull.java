// Stand-in for Bukkit's Skull.
package org.bukkit.block;

import com.destroystokyo.paper.profile.PlayerProfile;

import org.bukkit.Material;

public class Skull implements BlockState {

    private final Block block;
    private PlayerProfile profile;

    Skull(Block block) {
        this.block = block;
        profile = block.profile;
    }

    public PlayerProfile getPlayerProfile() { return profile; }

    public void setPlayerProfile(PlayerProfile profile) { this.profile = profile; }

    /**
     * Always rewrites the head; Bukkit's update() skips a block whose type has changed since.
     */
    @Override
    public void update() {
        block.setType(Material.PLAYER_HEAD);
        block.profile = profile;
    }
}
