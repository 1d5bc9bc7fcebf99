/*
 * Listens for clicks, drags and chat to drive the ItemMakerX menus. Clicks in a view whose title
 * contains "ItemMakerX" are cancelled, and those in the top inventory are routed by exact title to
 * a per-menu slot handler. Some buttons change the main-hand item at once; others close the menu
 * and record a waiting state in playerEditorStates. The player's next chat message is then
 * swallowed and, on the main thread, applied as a new name, a lore line or an enchantment level,
 * after which the state is cleared. The enchantment flow also keeps the clicked book in the
 * plugin's editing sessions so the level step can tell which enchantment was chosen.
 */
package com.yourname.itemmakerx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemMakerXMenuHandler implements Listener {
    
    private final ItemMakerX plugin;
    /**
     * Holds the players waiting for chat input, keyed by UUID. It is a concurrent map because the
     * async chat event reads it off the main thread while menu clicks write to it. Each entry is
     * removed once its chat message has been handled.
     */
    private final Map<UUID, EditorState> playerEditorStates = new ConcurrentHashMap<>();
    
    /**
     * NONE is never stored; it only serves as the fallback when an entry vanished before the
     * scheduled task ran, and no switch case matches it.
     */
    enum EditorState {
        RENAMING,
        ADDING_LORE,
        SELECTING_ENCHANT_LEVEL,
        NONE
    }
    
    public ItemMakerXMenuHandler(ItemMakerX plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        
        Player player = (Player) event.getWhoClicked();
        String title = event.getView().getTitle();
        
        // Any title containing "ItemMakerX" counts as a plugin menu, so clicks there are cancelled
        // even when none of the branches below route them.
        if (!title.contains("ItemMakerX")) return;
        
        // The click is cancelled before the null and inventory checks, so clicks in the player's
        // own inventory are blocked too while a menu is open.
        event.setCancelled(true);
        
        if (event.getCurrentItem() == null) return;
        // Only clicks in the menu itself are routed, because getSlot() is an index within the
        // clicked inventory and would otherwise collide with the player inventory's slot numbers.
        if (event.getClickedInventory() != event.getView().getTopInventory()) return;
        
        // Main Menu
        if (title.equals(ChatColor.DARK_PURPLE + "ItemMakerX - Main Menu")) {
            handleMainMenuClick(player, event.getSlot(), event.getCurrentItem());
        }
        
        // Enchantments Menu
        else if (title.equals(ChatColor.DARK_PURPLE + "ItemMakerX - Enchantments")) {
            handleEnchantMenuClick(player, event.getSlot(), event.getCurrentItem());
        }
        
        // Special Effects Menu
        else if (title.equals(ChatColor.DARK_PURPLE + "ItemMakerX - Special Effects")) {
            handleEffectsMenuClick(player, event.getSlot(), event.getCurrentItem());
        }
    }
    
    @EventHandler
    public void onInventoryDrag(InventoryDragEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        
        String title = event.getView().getTitle();
        // Drags are blocked in every ItemMakerX view, since a drag can place items into menu slots
        // without raising a click event.
        if (title.contains("ItemMakerX")) {
            event.setCancelled(true);
        }
    }
    
    /**
     * LOWEST priority runs this before other chat listeners, so they already see the event as
     * cancelled.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        
        // Players who are not waiting for input chat as normal; for a waiting player the message
        // is consumed and never broadcast.
        if (!playerEditorStates.containsKey(uuid)) return;
        
        event.setCancelled(true);
        String message = event.getMessage();
        
        // We need to run this on the main thread
        Bukkit.getScheduler().runTask(plugin, () -> {
            // The state is looked up again when the task runs; if it was removed in between,
            // getOrDefault gives NONE and nothing happens.
            switch (playerEditorStates.getOrDefault(uuid, EditorState.NONE)) {
                case RENAMING:
                    ItemStack itemInHand = player.getInventory().getItemInMainHand();
                    if (itemInHand.getType() != Material.AIR) {
                        ItemMeta meta = itemInHand.getItemMeta();
                        // '&' codes become section-sign color codes, e.g. "&cSword" becomes a red
                        // "Sword".
                        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', message));
                        itemInHand.setItemMeta(meta);
                        player.sendMessage(ChatColor.GREEN + "Item renamed successfully!");
                    } else {
                        player.sendMessage(ChatColor.RED + "You must be holding an item to rename it.");
                    }
                    // The state is cleared whether or not the rename worked, so a player with an
                    // empty hand has to start again from the menu.
                    playerEditorStates.remove(uuid);
                    break;
                    
                case ADDING_LORE:
                    ItemStack itemStack = player.getInventory().getItemInMainHand();
                    if (itemStack.getType() != Material.AIR) {
                        ItemMeta meta = itemStack.getItemMeta();
                        List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();
                        // Each message appends one line after any existing lore.
                        lore.add(ChatColor.translateAlternateColorCodes('&', message));
                        meta.setLore(lore);
                        itemStack.setItemMeta(meta);
                        player.sendMessage(ChatColor.GREEN + "Lore added successfully!");
                    } else {
                        player.sendMessage(ChatColor.RED + "You must be holding an item to add lore to it.");
                    }
                    playerEditorStates.remove(uuid);
                    break;
                    
                case SELECTING_ENCHANT_LEVEL:
                    try {
                        // A non-numeric message throws NumberFormatException and goes straight to
                        // the cleanup below. No range check is made on the parsed level.
                        int level = Integer.parseInt(message);
                        ItemStack editingItem = plugin.getEditingSessions().get(uuid);
                        
                        if (editingItem != null && player.getInventory().getItemInMainHand().getType() != Material.AIR) {
                            // Find enchantment based on clicked item in GUI
                            String enchantName = editingItem.getItemMeta().getDisplayName().replace(ChatColor.YELLOW.toString(), "");
                            
                            Enchantment enchantment = null;
                            for (Enchantment ench : Enchantment.values()) {
                                if (formatEnchantmentName(ench.getKey().getKey()).equals(enchantName)) {
                                    enchantment = ench;
                                    break;
                                }
                            }
                            
                            if (enchantment != null) {
                                ItemStack itemToEnchant = player.getInventory().getItemInMainHand();
                                ItemMeta meta = itemToEnchant.getItemMeta();
                                // The true flag lets the level go past the enchantment's normal
                                // maximum.
                                meta.addEnchant(enchantment, level, true);
                                itemToEnchant.setItemMeta(meta);
                                player.sendMessage(ChatColor.GREEN + "Enchantment added successfully!");
                            } else {
                                player.sendMessage(ChatColor.RED + "Something went wrong with the enchantment selection.");
                            }
                        } else {
                            player.sendMessage(ChatColor.RED + "You must be holding an item to enchant it.");
                        }
                    } catch (NumberFormatException e) {
                        player.sendMessage(ChatColor.RED + "Please enter a valid number.");
                    }
                    // The session and the state are cleared on every outcome, including a bad
                    // number, so each level prompt accepts exactly one message.
                    plugin.getEditingSessions().remove(uuid);
                    playerEditorStates.remove(uuid);
                    break;
            }
        });
    }
    
    /**
     * The slot numbers must match the layout in ItemMakerXGUI.openMainMenu. The clicked item is
     * not consulted, and any other slot falls through with no effect.
     */
    private void handleMainMenuClick(Player player, int slot, ItemStack clicked) {
        switch (slot) {
            case 10: // Rename
                player.closeInventory();
                player.sendMessage(ChatColor.YELLOW + "Type the new name for your item in chat. Use '&' for color codes.");
                // The state is set after the menu closes, so the player's next chat line is read
                // as the new name.
                playerEditorStates.put(player.getUniqueId(), EditorState.RENAMING);
                break;
                
            case 11: // Enchant
                ItemMakerXGUI.openEnchantMenu(player);
                break;
                
            case 12: // Hide enchants
                ItemStack itemToHide = player.getInventory().getItemInMainHand();
                if (itemToHide.getType() != Material.AIR) {
                    ItemMeta meta = itemToHide.getItemMeta();
                    // HIDE_ENCHANTS removes the enchantment lines from the tooltip only; the
                    // enchantments stay on the item, so the glint remains.
                    meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    itemToHide.setItemMeta(meta);
                    player.sendMessage(ChatColor.GREEN + "Enchantments hidden successfully!");
                } else {
                    player.sendMessage(ChatColor.RED + "You must be holding an item to hide its enchantments.");
                }
                player.closeInventory();
                break;
                
            case 13: // Unbreakable
                ItemStack itemToUnbreak = player.getInventory().getItemInMainHand();
                if (itemToUnbreak.getType() != Material.AIR) {
                    ItemMeta meta = itemToUnbreak.getItemMeta();
                    meta.setUnbreakable(true);
                    itemToUnbreak.setItemMeta(meta);
                    player.sendMessage(ChatColor.GREEN + "Item is now unbreakable!");
                } else {
                    player.sendMessage(ChatColor.RED + "You must be holding an item to make it unbreakable.");
                }
                player.closeInventory();
                break;
                
            case 14: // Add lore
                player.closeInventory();
                player.sendMessage(ChatColor.YELLOW + "Type the lore line you want to add in chat. Use '&' for color codes.");
                playerEditorStates.put(player.getUniqueId(), EditorState.ADDING_LORE);
                break;
                
            case 15: // Special effects
                ItemMakerXGUI.openEffectsMenu(player);
                break;
                
            case 16: // Recipe Creator
                // When the plugin reports RecipeCreateX as enabled, the recipecreate command is
                // run as the player.
                if (plugin.isRecipeCreateXEnabled()) {
                    player.closeInventory();
                    player.performCommand("recipecreate");
                } else {
                    player.sendMessage(ChatColor.RED + "RecipeCreateX is not installed or enabled.");
                    player.closeInventory();
                }
                break;
                
            case 22: // Help
                player.closeInventory();
                player.performCommand("itemmakerx help");
                break;
                
            case 26: // Exit
                player.closeInventory();
                break;
        }
    }
    
    /**
     * Back is slot 49; any slot from 0 to 44 holding an enchanted book starts the level prompt.
     * The clicked stack itself is stored, because its display name is the only thing the chat step
     * has to identify the enchantment.
     */
    private void handleEnchantMenuClick(Player player, int slot, ItemStack clicked) {
        if (slot == 49) { // Back button
            ItemMakerXGUI.openMainMenu(player);
            return;
        }
        
        if (slot < 45 && clicked.getType() == Material.ENCHANTED_BOOK) {
            // Store the enchantment they want to add and wait for level input
            player.closeInventory();
            player.sendMessage(ChatColor.YELLOW + "Type the level for this enchantment in chat (e.g. 5):");
            
            // Remember which enchantment book was clicked
            plugin.getEditingSessions().put(player.getUniqueId(), clicked);
            playerEditorStates.put(player.getUniqueId(), EditorState.SELECTING_ENCHANT_LEVEL);
        }
    }
    
    /**
     * Back is slot 31. The held-item check runs before the slot is decoded, so any other click
     * with an empty hand closes the menu with the error.
     */
    private void handleEffectsMenuClick(Player player, int slot, ItemStack clicked) {
        if (slot == 31) { // Back button
            ItemMakerXGUI.openMainMenu(player);
            return;
        }
        
        ItemStack item = player.getInventory().getItemInMainHand();
        if (item.getType() == Material.AIR) {
            player.sendMessage(ChatColor.RED + "You must be holding an item to add effects to it.");
            player.closeInventory();
            return;
        }
        
        // A slot with no effect leaves the string empty, and the click is then ignored with the
        // menu left open.
        String effect = "";
        
        switch (slot) {
            case 10: // Fire
                effect = "fire";
                break;
            case 11: // Lightning
                effect = "lightning";
                break;
            case 12: // Explosion
                effect = "explosion";
                break;
            case 14: // Teleportation
                effect = "teleport";
                break;
            case 15: // Freeze
                effect = "freeze";
                break;
            case 16: // Life Steal
                effect = "lifesteal";
                break;
        }
        
        if (!effect.isEmpty()) {
            // applyEffect replaces any earlier effect rather than stacking, e.g. choosing freeze
            // on a fire item leaves only freeze in both the data and the lore.
            ItemEffectManager.applyEffect(item, effect);
            player.sendMessage(ChatColor.GREEN + "Effect applied to item successfully!");
            player.closeInventory();
        }
    }
    
    /**
     * This must give exactly what the GUI's formatter gives, since the enchantment lookup compares
     * the two strings for equality.
     */
    private String formatEnchantmentName(String name) {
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
