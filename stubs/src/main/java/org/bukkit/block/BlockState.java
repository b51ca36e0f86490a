// Stands in for Bukkit's BlockState: a copy of a block that update() writes back.
package org.bukkit.block;

import com.destroystokyo.paper.profile.PlayerProfile;

import org.bukkit.Material;

public class BlockState {

    private final Block block;
    private final Material type;
    PlayerProfile profile;

    BlockState(Block block) {
        this.block = block;
        type = block.getType();
        profile = block.profile;
    }

    public void update() {
        block.setType(type);
        block.profile = profile;
    }
}
