/*
 * Turns configured block breaks into temporary replacements that later regenerate. On each break
 * outside a disabled world, the texture of a player head is read first, because heads are told
 * apart by texture. The listener then looks for a matching entry in the WorldGuard regions at the
 * location, falling back to the __global__ entries. On a match it cancels the break and places the
 * temporary material. It runs the command drops, gives the configured item drops or the natural
 * drops, and schedules the original block to be put back after the entry's duration.
 */
package me.britenor.regen.event;

import com.destroystokyo.paper.profile.PlayerProfile;
import com.destroystokyo.paper.profile.ProfileProperty;
import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

import me.britenor.regen.ReGen;
import me.britenor.regen.manager.RGBreakable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class RGBlockListener implements Listener {

    private ReGen rg;

    public RGBlockListener(ReGen rg) {
        this.rg = rg;
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Block block = e.getBlock();
        Location loc = block.getLocation();
        Player player = e.getPlayer();

        // World names must match the disabled-worlds list exactly; in those worlds the break goes
        // ahead untouched.
        if (rg.getBlocks().getDisabledWorld().contains(loc.getWorld().getName())) {
            return;
        }

        boolean isPlayerHead = false;
        String headTexture = null;

        if (block.getType() == Material.PLAYER_HEAD) {
            isPlayerHead = true;

            // The texture comes from a textures property on a head item the block would drop; it
            // stays null if no such profile property exists.
            for (ItemStack item : block.getDrops()) {
                if (item.getType() == Material.PLAYER_HEAD && item.hasItemMeta()) {
                    SkullMeta meta = (SkullMeta) item.getItemMeta();

                    if (meta.getPlayerProfile() != null && meta.getPlayerProfile().getProperties() != null) {
                        for (ProfileProperty prop : meta.getPlayerProfile().getProperties()) {
                            if (prop.getName().equals("textures")) {
                                headTexture = prop.getValue();
                                break;
                            }
                        }
                    }
                }
            }
        }

        RGBreakable breakable = null;

        WorldGuard wg = WorldGuard.getInstance();
        RegionContainer container = wg.getPlatform().getRegionContainer();
        // Null when WorldGuard holds no region data for this world; then only the global entries
        // are tried.
        RegionManager regions = container.get(new BukkitWorld(block.getLocation().getWorld()));

        if (regions != null) {
            ApplicableRegionSet applicableRegionSet = regions.getApplicableRegions(BlockVector3.at(loc.getX(), loc.getY(), loc.getZ()));

            // After one region matches, the null check skips the rest, so the first matching
            // region in the set's iteration order wins.
            for (ProtectedRegion region : applicableRegionSet) {
                if (breakable == null && rg.getBlocks().getRegions().containsKey(region.getId())) {
                    HashSet<RGBreakable> breakables = rg.getBlocks().getRegions().get(region.getId());

                    breakable = getRgBreakable(block, isPlayerHead, headTexture, breakables);
                }
            }
        }

        // __global__ is the fallback when no region matched or the block lies in no region; if no
        // global entry matches either, the break is left alone.
        if (breakable == null && rg.getBlocks().getRegions().containsKey("__global__")) {
            HashSet<RGBreakable> global = rg.getBlocks().getRegions().get("__global__");

            breakable = getRgBreakable(block, isPlayerHead, headTexture, global);
        }

        if (breakable != null) {
            // Natural drops are computed with the held tool before the block is replaced, because
            // afterwards the block would report the temporary material's drops.
            Collection<ItemStack> naturalDrops = block.getDrops(player.getInventory().getItemInMainHand());

            // Cancelling stops the normal removal and drops, so the block can be swapped instead
            // of destroyed.
            e.setCancelled(true);

            e.getBlock().setType(breakable.getTempMaterial());

            if (!breakable.getCommandDrops().isEmpty()) {
                for (String str : breakable.getCommandDrops()) {
                    // Commands run as the player, with that player's permissions; for example
                    // "give %player% diamond 1" broken by Steve runs "give Steve diamond 1".
                    rg.getServer().dispatchCommand(player, str.replace("%player%", player.getName()));
                }
            }

            // Configured item drops fully replace the natural drops; natural drops are used only
            // when that list is empty.
            if (!breakable.getItemDrops().isEmpty()) {
                if (rg.getBlocks().dropToInventory) {
                    for (ItemStack item : breakable.getItemDrops()) {
                        // Each item goes to the inventory only while an entirely empty slot
                        // exists; otherwise it falls at the block's location.
                        if (player.getInventory().firstEmpty() != -1) {
                            player.getInventory().addItem(item);
                        } else {
                            loc.getWorld().dropItem(loc, item);
                        }
                    }
                } else {
                    for (ItemStack item : breakable.getItemDrops()) {
                        loc.getWorld().dropItem(loc, item);
                    }
                }
            } else {
                for (ItemStack item : naturalDrops) {
                    loc.getWorld().dropItem(loc, item);
                }
            }

            // The scheduled lambdas need effectively final copies of these locals.
            final RGBreakable finalBreakable = breakable;
            final boolean finalIsPlayerHead = isPlayerHead;
            final String finalHeadTexture = headTexture;

            // Restore the original block on the main thread after the configured number of seconds
            rg.getServer().getScheduler().runTaskLaterAsynchronously(rg, () -> {
                // The delay runs off the main thread, so the block change is handed back to the
                // main thread with runTask.
                rg.getServer().getScheduler().runTask(rg, () -> {
                    if (finalIsPlayerHead) {
                        // Heads are rebuilt as PLAYER_HEAD and given the texture captured at break
                        // time, so the same skin comes back.
                        block.setType(Material.PLAYER_HEAD);
                        applyTextureIfSkull(block, finalHeadTexture);
                    } else {
                        block.setType(finalBreakable.getMaterial());
                    }
                });
            }, breakable.getDuration() * 20L);
        }
    }

    /**
     * Returns the first entry whose material equals the block's type. For a head, the entry's
     * texture must also equal headTexture, so an entry without a texture never matches a head.
     * Returns null when nothing matches.
     */
    private RGBreakable getRgBreakable(Block block, boolean isPlayerHead, String headTexture, HashSet<RGBreakable> breakables) {
        RGBreakable breakable = null;

        for (RGBreakable rgb : breakables) {
            if (rgb.getMaterial() != block.getType()) {
                continue;
            }

            if (!isPlayerHead) {
                breakable = rgb;
                break;
            }

            if (rgb.getTexture() != null && rgb.getTexture().equals(headTexture)) {
                breakable = rgb;
                break;
            }
        }

        return breakable;
    }

    /**
     * Builds a new profile with a random UUID that carries only the textures property, then writes
     * it into the skull state. update() pushes that state back to the world. Blocks whose state is
     * not a Skull are left unchanged.
     */
    public void applyTextureIfSkull(Block block, String texture) {
        BlockState state = block.getState();
        if (state instanceof Skull) {
            Skull skull = (Skull) state;
            PlayerProfile profile = Bukkit.createProfile(UUID.randomUUID());
            profile.setProperty(new ProfileProperty("textures", texture));
            skull.setPlayerProfile(profile);
            skull.update();
        }
    }
}
