// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public interface CommandSender {

    String getName();

    /**
     * Prints to standard output; Bukkit messages the sender.
     */
    default void sendMessage(Component message) { System.out.println(PlainTextComponentSerializer.plainText().serialize(message)); }
}
