/*
 * Drives the plugin through the stub server: start builds a Server with the worlds world and
 * world_nether, an optional fake WorldGuard and a region named mine, then loads and enables the
 * plugin from target/classes. breakAt places a block at y 5, z 5 and has Steve break it, which
 * sends a BlockBreakEvent to the plugin's handlers. The tests check the block, Steve's inventory,
 * the dropped items and the console commands, then advance scheduler ticks to see blocks return.
 */
package me.britenor.regen;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import me.britenor.regen.event.RGBlockListener;
import me.britenor.regen.framework.RGFile;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReGenTest {

    /**
     * The bundled config; tests compare the copied file with it or start from its text with one
     * edit.
     */
    static final Path SHIPPED = Path.of("src/main/resources/Config.yml");
    /**
     * How the stubs print the items the tests expect from stone broken in region mine.
     */
    static final String MINE_ITEMS = "[2 COBBLESTONE, 1 DIAMOND named Lucky Diamond]";

    /**
     * A fresh folder for each test; the plugin's data folder inside it is plugins/ReGen.
     */
    @TempDir
    File plugins;
    Server server;
    Player steve;

    static ReGen start(File plugins, boolean worldGuard) throws Exception {
        Server server = new Server(plugins, worldGuard, "world", "world_nether");
        addRegion("mine", 0, 9);
        // The cast works because the new loader asks its parent first, and the parent already has
        // the ReGen class this test was compiled against.
        ReGen regen = (ReGen) server.getPluginManager().loadPlugin(new File("target/classes"));
        server.getPluginManager().enablePlugin(regen);
        return regen;
    }

    /**
     * A cuboid from (0, 0, 0) to (maxX, 9, 9), so mine holds x 1 but not x 20. Regions live in the
     * WorldGuard singleton by id, so they outlast each Server.
     */
    static void addRegion(String id, int priority, int maxX) {
        WorldGuard.getInstance().getPlatform().getRegionContainer().addRegion("world", new ProtectedRegion(id, priority, BlockVector3.at(0, 0, 0), BlockVector3.at(maxX, 9, 9)));
    }

    /**
     * getBlockAt returns the same Block for a coordinate, so callers see later changes to it.
     */
    static Block place(Server server, String world, int x, Material material, String texture) {
        Block block = server.getWorld(world).getBlockAt(x, 5, 5);
        block.setType(material);
        if (texture != null) {
            new RGBlockListener(null).applyTextureIfSkull(block, texture);
        }
        return block;
    }

    /**
     * The profile properties let a test find the head's texture in the text.
     */
    static String describe(Block block) {
        return block.getType() + (block.getType() == PLAYER_HEAD ? " " + ((Skull) block.getState()).getPlayerProfile().getProperties() : "");
    }

    // The example.
    public static void main(String[] args) throws Exception {
        ReGen regen = start(new File("target/plugins"), true);
        Server server = regen.getServer();
        Player player = new Player(server, "Steve");
        Block[] blocks = {place(server, "world", 1, STONE, null), place(server, "world", 20, STONE, null),
            place(server, "world", 21, PLAYER_HEAD, regen.getFiles().getConfig().getString("regions.__global__.PLAYER_HEAD.texture")),
            place(server, "world_nether", 1, STONE, null)};
        for (Block block : blocks) {
            World world = block.getLocation().getWorld();
            player.breakBlock(block);
            System.out.println("Steve broke a block in " + world.getName() + ": now " + block.getType() + ", inventory "
                    + player.getInventory() + ", lying " + world.getDroppedItems() + ", commands " + server.getDispatchedCommands());
        }
        // 202 ticks, which is 10 s at 20 ticks a second plus 2, past the head's delay.
        server.getScheduler().advance(10 * 20 + 2);
        for (Block block : blocks) {
            System.out.println("10 s later: " + describe(block));
        }
        server.getPluginManager().disablePlugin(regen);
    }

    ReGen start(String from, String to) throws Exception {
        Path config = plugins.toPath().resolve("ReGen/Config.yml");
        Files.createDirectories(config.getParent());
        // The plugin keeps a file written before it starts. replace("", "") changes nothing, so
        // start("", "") uses the shipped config.
        Files.writeString(config, Files.readString(SHIPPED).replace(from, to));
        // Each call builds a new Server, so worlds, dropped items, commands and Steve's inventory
        // start empty.
        ReGen regen = start(plugins, true);
        server = regen.getServer();
        steve = new Player(server, "Steve");
        return regen;
    }

    Block breakAt(String world, int x, Material material, String texture) throws Exception {
        Block block = place(server, world, x, material, texture);
        steve.breakBlock(block);
        return block;
    }

    @Test
    void startCopiesConfigOnceAndNeedsWorldGuard() throws Exception {
        ReGen regen = start(plugins, true);
        Path config = regen.getDataFolder().toPath().resolve("Config.yml");
        assertEquals(Files.readString(SHIPPED), Files.readString(config));
        regen.getServer().getPluginManager().disablePlugin(regen);
        assertNull(ReGen.getInst());
        Files.writeString(config, "regions: {}\n");
        start(plugins, true);
        assertEquals("regions: {}\n", Files.readString(config));
        assertNull(start(plugins, false).getFiles());
        assertNull(ReGen.getInst());
    }

    @Test
    void regionRuleRegeneratesAfterItsDuration() throws Exception {
        start("", "");
        Block stone = breakAt("world", 1, STONE, null);
        assertEquals(BEDROCK, stone.getType());
        assertEquals(List.of("say Steve mined stone"), server.getDispatchedCommands());
        assertEquals(MINE_ITEMS, steve.getInventory().toString());
        // The block is bedrock after 99 ticks and stone after 101, so the rule restores it on tick
        // 100 or 101.
        server.getScheduler().advance(5 * 20 - 1);
        assertEquals(BEDROCK, stone.getType());
        server.getScheduler().advance(2);
        assertEquals(STONE, stone.getType());
    }

    @Test
    void itemsLieAtTheBlockWhenTheInventoryIsFullOrNotUsed() throws Exception {
        start("", "");
        // 36 items fill every slot, so addItem has no room left for the mined items.
        for (int slot = 0; slot < 36; slot++) {
            steve.getInventory().addItem(new ItemStack(DIRT, 1));
        }
        breakAt("world", 1, STONE, null);
        assertEquals(MINE_ITEMS, server.getWorld("world").getDroppedItems().toString());
        start("to-inventory: true", "to-inventory: false");
        breakAt("world", 1, STONE, null);
        assertEquals(MINE_ITEMS, server.getWorld("world").getDroppedItems().toString());
    }

    @Test
    void highestRegionRuleWinsThenGlobalElseTheBlockBreaks() throws Exception {
        // Region spawn has only a DIRT rule, priority -1, and spans x 0 to 99. Stone at x 1
        // follows mine, stone at x 20 falls to __global__, and dirt at x 200 and nether stone just
        // break.
        start("regions:", "regions:\n  spawn: {DIRT: {respawn-settings: {temp-material: AIR}}}");
        addRegion("spawn", -1, 99);
        assertEquals(BEDROCK, breakAt("world", 1, STONE, null).getType());
        assertEquals(COBBLESTONE, breakAt("world", 20, STONE, null).getType());
        assertEquals(AIR, breakAt("world", 200, DIRT, null).getType());
        assertEquals(AIR, breakAt("world_nether", 1, STONE, null).getType());
        // Nether drops go to world_nether's list, so only the dirt shows here.
        assertEquals("[1 DIRT]", server.getWorld("world").getDroppedItems().toString());
    }

    @Test
    void onlyTheConfiguredHeadRegeneratesWithItsTexture() throws Exception {
        String texture = start("", "").getFiles().getConfig().getString("regions.__global__.PLAYER_HEAD.texture");
        // Only a head with the configured texture is handled; a head with another texture or none
        // breaks to air.
        Block head = breakAt("world", 20, PLAYER_HEAD, texture);
        assertEquals(BEDROCK, head.getType());
        assertEquals(AIR, breakAt("world", 21, PLAYER_HEAD, "other").getType());
        assertEquals(AIR, breakAt("world", 22, PLAYER_HEAD, null).getType());
        server.getScheduler().advance(10 * 20 + 1);
        assertTrue(describe(head).contains(texture));
    }

    @Test
    void reloadReadsTheEditedFileAndSaveWritesItBack() throws Exception {
        RGFile files = start("", "").getFiles();
        File config = new File(plugins, "ReGen/Config.yml");
        Files.writeString(config.toPath(), "disabled-worlds: [world]\n");
        files.reload();
        // Deleting the file shows that save writes what reload read.
        assertTrue(config.delete());
        files.save();
        assertEquals(List.of("world"), YamlConfiguration.loadConfiguration(config).getStringList("disabled-worlds"));
    }
}
