// Stand-in for Bukkit's scheduler: tasks run as the host advances ticks.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long tick;

    public void runTask(JavaPlugin plugin, Runnable task) { tasks.add(Map.entry(tick + 1, task)); }

    /**
     * Runs the task on the ticking thread during advance, not on Bukkit's async threads.
     */
    public void runTaskLaterAsynchronously(JavaPlugin plugin, Runnable task, long delay) { tasks.add(Map.entry(tick + Math.max(1, delay), task)); }

    public void advance(long ticks) {
        for (long end = tick + ticks; tick < end; ) {
            tick++;
            List<Map.Entry<Long, Runnable>> due = tasks.stream().filter(task -> task.getKey() <= tick).toList();
            tasks.removeAll(due);
            due.forEach(task -> task.getValue().run());
        }
    }
}
