package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryInteractEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/*
 * Stand-in for the Minecraft server: loads each plugin jar or folder by its plugin.yml and enables it,
 * then reads one player's client from standard input, a line at a time (see README.md).
 */
public class StandInServer {

    final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    public final Player player = new Player();

    public StandInServer(File... pluginFiles) throws Exception {
        Bukkit.server = this;
        for (File file : pluginFiles) {
            pluginManager.loadPlugin(file);
        }
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            plugin.setEnabled(true);
        }
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(Arrays.stream(args).map(File::new).toArray(File[]::new));
        for (JavaPlugin plugin : server.pluginManager.getPlugins()) {
            out.println("Enabled " + plugin.getName());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                out.print(server.handle(line));
            } catch (RuntimeException e) {
                out.println("Error: " + e);
            }
        }
        server.stop();
    }

    // Acts out one console line as the player's client and returns what the player was shown
    public String handle(String line) {
        StringBuilder out = new StringBuilder();
        InventoryView before = player.getOpenInventory();
        String[] words = line.split(" ");
        if (line.startsWith("/")) {
            player.performCommand(line.substring(1));
        } else if (words.length == 2 && words[0].equals("hold")) {
            player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[1].toUpperCase()), 1));
        } else if (words.length == 2 && (words[0].equals("click") || words[0].equals("drag"))) {
            if (before == null) {
                out.append("No menu is open\n");
            } else {
                InventoryInteractEvent event = words[0].equals("click")
                        ? new InventoryClickEvent(player, before, Integer.parseInt(words[1]))
                        : new InventoryDragEvent(player, before);
                pluginManager.callEvent(event);
                out.append(line).append(event.isCancelled() ? ": cancelled\n" : ": not cancelled\n");
            }
        } else if (line.equals("item")) {
            out.append(player.getInventory().getItemInMainHand()).append('\n');
        } else {
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
            // The chat event is called on this thread, before the tick below; a Bukkit server
            // usually calls AsyncPlayerChatEvent from a separate chat thread.
            pluginManager.callEvent(event);
            if (!event.isCancelled()) out.append("<Player> ").append(line).append('\n');
        }
        // One tick per console line, whereas a Minecraft server ticks on its own clock.
        scheduler.tick();
        for (String message : player.takeMessages()) {
            out.append(message).append('\n');
        }
        InventoryView after = player.getOpenInventory();
        if (after == null && before != null) out.append("Menu closed\n");
        if (after != null && after != before) {
            out.append("Menu: ").append(after.getTitle()).append('\n');
            Inventory menu = after.getTopInventory();
            for (int slot = 0; slot < menu.getSize(); slot++) {
                ItemStack item = menu.getItem(slot);
                if (item != null) {
                    out.append("  ").append(slot).append(' ').append(item.getType()).append(' ')
                            .append(item.getItemMeta().getDisplayName()).append('\n');
                }
            }
        }
        return out.toString();
    }

    boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        String label = words[0].toLowerCase();
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(label);
            if (command != null && plugin.isEnabled()) {
                // The onCommand result is ignored here; Bukkit shows the command's usage message
                // when it returns false.
                plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
                return true;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public void stop() {
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            plugin.setEnabled(false);
        }
    }
}
