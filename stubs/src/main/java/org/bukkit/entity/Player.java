// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.*;

public class Player implements CommandSender {

    private final Server server;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() { return name; }

    public PlayerInventory getInventory() { return inventory; }

    /**
     * Throws reflection errors from event dispatch; Bukkit's breakBlock declares no checked
     * exception.
     */
    public boolean breakBlock(Block block) throws ReflectiveOperationException {
        BlockBreakEvent event = new BlockBreakEvent(block, this);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        Collection<ItemStack> drops = block.getDrops(inventory.getItemInMainHand());
        block.setType(Material.AIR);
        Location location = block.getLocation();
        drops.forEach(item -> location.getWorld().dropItem(location, item));
        return true;
    }
}
