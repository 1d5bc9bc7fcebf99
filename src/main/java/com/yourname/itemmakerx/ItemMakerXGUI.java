/*
 * Builds and opens the three ItemMakerX chest menus for a player: a 27-slot main menu, a 54-slot
 * enchantment list and a 36-slot effects list. Every button comes from createGuiItem, and no click
 * handling happens here. The menu handler recognises each menu by its exact title and each button
 * by its slot, so the titles and slot numbers here must stay in step with the handler's switch
 * cases. The enchantment list also depends on formatEnchantmentName giving the same display name
 * that the handler recomputes to find the chosen enchantment.
 */
package com.yourname.itemmakerx;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemMakerXGUI {

    /**
     * Slots 10 to 16 form the middle row of the three-row chest, help sits at 22 in the bottom-row
     * centre and exit at 26 in the bottom-right corner. The handler maps slot 10 to rename, 11 to
     * the enchant menu, 12 to hide enchants, 13 to unbreakable, 14 to lore, 15 to effects and 16
     * to the recipe creator.
     */
    public static void openMainMenu(Player player) {
        // The handler routes clicks by comparing against this exact colored title, so changing its
        // text or color code breaks routing.
        Inventory menu = Bukkit.createInventory(player, 27, ChatColor.DARK_PURPLE + "ItemMakerX - Main Menu");
        
        // Add menu items
        ItemStack rename = createGuiItem(Material.NAME_TAG, 
                ChatColor.YELLOW + "Rename Item", 
                ChatColor.GRAY + "Click to rename the item", 
                ChatColor.GRAY + "in your main hand");
        
        ItemStack enchant = createGuiItem(Material.ENCHANTED_BOOK, 
                ChatColor.AQUA + "Enchant Item", 
                ChatColor.GRAY + "Add any enchantment to", 
                ChatColor.GRAY + "the item in your main hand");
        
        ItemStack hideEnchants = createGuiItem(Material.BOOK, 
                ChatColor.LIGHT_PURPLE + "Hide Enchantments", 
                ChatColor.GRAY + "Hide enchantments while", 
                ChatColor.GRAY + "keeping the glow effect");
        
        ItemStack unbreakable = createGuiItem(Material.ANVIL, 
                ChatColor.GREEN + "Make Unbreakable", 
                ChatColor.GRAY + "Make your item unbreakable");
        
        ItemStack addLore = createGuiItem(Material.PAPER, 
                ChatColor.WHITE + "Edit Lore", 
                ChatColor.GRAY + "Add or remove lore from", 
                ChatColor.GRAY + "the item in your main hand");
        
        ItemStack special = createGuiItem(Material.BLAZE_POWDER, 
                ChatColor.GOLD + "Add Special Effect", 
                ChatColor.GRAY + "Add a custom effect to", 
                ChatColor.GRAY + "the item in your main hand");
        
        ItemStack recipeCreator = createGuiItem(Material.CRAFTING_TABLE, 
                ChatColor.DARK_GREEN + "Recipe Creator", 
                ChatColor.GRAY + "Open the RecipeCreateX interface", 
                ChatColor.GRAY + "to create custom recipes");
        
        ItemStack help = createGuiItem(Material.KNOWLEDGE_BOOK, 
                ChatColor.BLUE + "Help", 
                ChatColor.GRAY + "View list of commands and", 
                ChatColor.GRAY + "how to use the plugin");
        
        ItemStack exit = createGuiItem(Material.BARRIER, 
                ChatColor.RED + "Exit", 
                ChatColor.GRAY + "Close this menu");
        
        // Set menu layout
        menu.setItem(10, rename);
        menu.setItem(11, enchant);
        menu.setItem(12, hideEnchants);
        menu.setItem(13, unbreakable);
        menu.setItem(14, addLore);
        menu.setItem(15, special);
        menu.setItem(16, recipeCreator);
        menu.setItem(22, help);
        menu.setItem(26, exit);
        
        player.openInventory(menu);
    }
    
    /**
     * The bottom row, slots 45 to 53, is kept free so slot 49 can hold the Back button.
     */
    public static void openEnchantMenu(Player player) {
        Inventory menu = Bukkit.createInventory(player, 54, ChatColor.DARK_PURPLE + "ItemMakerX - Enchantments");
        
        int slot = 0;
        for (Enchantment enchantment : Enchantment.values()) {
            // Enchantments fill slots 0 to 44 in the order Enchantment.values() returns them; any
            // beyond the 45th are not shown.
            if (slot >= 45) break; // Leave the bottom row for navigation
            
            // The book's name is yellow plus the formatted key, e.g. key "fire_aspect" gives "Fire
            // Aspect". The handler strips the yellow code and matches this text back to an
            // enchantment, so the name format here is load-bearing.
            ItemStack enchantItem = createGuiItem(Material.ENCHANTED_BOOK, 
                    ChatColor.YELLOW + formatEnchantmentName(enchantment.getKey().getKey()), 
                    ChatColor.GRAY + "Click to add this enchantment");
            
            menu.setItem(slot, enchantItem);
            slot++;
        }
        
        // Bottom row navigation
        ItemStack back = createGuiItem(Material.ARROW, 
                ChatColor.RED + "Back", 
                ChatColor.GRAY + "Return to main menu");
        
        // Slot 49 is the centre of the bottom row, which the handler treats as Back for this menu.
        menu.setItem(49, back);
        
        player.openInventory(menu);
    }
    
    public static void openEffectsMenu(Player player) {
        // The effect buttons sit at 10, 11, 12 and 14, 15, 16, leaving 13 empty. The handler maps
        // these same slots to the ids fire, lightning, explosion, teleport, freeze and lifesteal,
        // which ItemEffectManager turns into lore.
        Inventory menu = Bukkit.createInventory(player, 36, ChatColor.DARK_PURPLE + "ItemMakerX - Special Effects");
        
        ItemStack fire = createGuiItem(Material.BLAZE_POWDER, 
                ChatColor.RED + "Fire Aspect", 
                ChatColor.GRAY + "Applies fire effect to enemies");
        
        ItemStack lightning = createGuiItem(Material.LIGHTNING_ROD, 
                ChatColor.YELLOW + "Lightning Strike", 
                ChatColor.GRAY + "Chance to strike lightning on hit");
        
        ItemStack explosion = createGuiItem(Material.TNT, 
                ChatColor.GOLD + "Explosive Impact", 
                ChatColor.GRAY + "Creates small explosion on hit");
        
        ItemStack teleport = createGuiItem(Material.ENDER_PEARL, 
                ChatColor.DARK_PURPLE + "Teleportation", 
                ChatColor.GRAY + "Chance to teleport on hit");
        
        ItemStack freeze = createGuiItem(Material.ICE, 
                ChatColor.AQUA + "Freeze", 
                ChatColor.GRAY + "Chance to freeze enemies");
        
        ItemStack lifeSteal = createGuiItem(Material.GLISTERING_MELON_SLICE, 
                ChatColor.LIGHT_PURPLE + "Life Steal", 
                ChatColor.GRAY + "Heals you when damaging enemies");
        
        // Set menu layout
        menu.setItem(10, fire);
        menu.setItem(11, lightning);
        menu.setItem(12, explosion);
        menu.setItem(14, teleport);
        menu.setItem(15, freeze);
        menu.setItem(16, lifeSteal);
        
        // Add back button
        ItemStack back = createGuiItem(Material.ARROW, 
                ChatColor.RED + "Back", 
                ChatColor.GRAY + "Return to main menu");
        
        // Slot 31 is the centre of the fourth row and is the handler's Back slot for this menu.
        menu.setItem(31, back);
        
        player.openInventory(menu);
    }
    
    /**
     * Builds a one-item stack with a display name and the given lore lines. HIDE_ATTRIBUTES keeps
     * default attribute lines, such as weapon damage, out of the button tooltip. getItemMeta is
     * used without a null check, so the material passed in must be one that has item meta.
     */
    private static ItemStack createGuiItem(Material material, String name, String... lore) {
        ItemStack item = new ItemStack(material, 1);
        ItemMeta meta = item.getItemMeta();
        
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        
        item.setItemMeta(meta);
        return item;
    }
    
    /**
     * Turns a key path into title case: it splits on underscores, upper-cases the first letter of
     * each non-empty part, lower-cases the rest and trims the trailing space. For example,
     * "sweeping_edge" gives "Sweeping Edge", and empty parts from doubled underscores are skipped.
     */
    private static String formatEnchantmentName(String name) {
        String[] words = name.split("_");
        StringBuilder result = new StringBuilder();
        
        for (String word : words) {
            if (word.length() > 0) {
                result.append(Character.toUpperCase(word.charAt(0)))
                      .append(word.substring(1).toLowerCase())
                      .append(" ");
            }
        }
        
        return result.toString().trim();
    }
}
