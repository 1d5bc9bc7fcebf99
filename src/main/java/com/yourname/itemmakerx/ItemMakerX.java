/*
 * Registers the menu listener at enable and answers the plugin's command. A first argument of help
 * lists the commands to any sender; otherwise only a player gets the main menu. The session map is
 * handed out through getEditingSessions, and isRecipeCreateXEnabled asks the plugin manager again
 * on each call.
 */
package com.yourname.itemmakerx;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemMakerX extends JavaPlugin {

    // The enchantment book each player clicked, until they type its level
    private final Map<UUID, ItemStack> editingSessions = new HashMap<>();

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(new ItemMakerXMenuHandler(this), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Help is checked before the player test so the console can read it; any other argument
        // falls through and opens the menu as if none were given.
        if (args.length > 0 && args[0].equalsIgnoreCase("help")) {
            sender.sendMessage(ChatColor.DARK_PURPLE + "ItemMakerX commands:");
            sender.sendMessage(ChatColor.YELLOW + "/itemmakerx" + ChatColor.GRAY + " - Open the menu to edit the item in your main hand");
            sender.sendMessage(ChatColor.YELLOW + "/itemmakerx help" + ChatColor.GRAY + " - Show this help");
            sender.sendMessage(ChatColor.GRAY + "Hold an item, open the menu and click an option. Names, lore lines and enchantment levels are typed in chat; use '&' for color codes.");
            return true;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command.");
            return true;
        }
        ItemMakerXGUI.openMainMenu((Player) sender);
        return true;
    }

    public Map<UUID, ItemStack> getEditingSessions() {
        return editingSessions;
    }

    public boolean isRecipeCreateXEnabled() {
        return Bukkit.getPluginManager().isPluginEnabled("RecipeCreateX");
    }
}
