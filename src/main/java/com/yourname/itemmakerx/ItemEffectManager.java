/*
 * Tags an item with a named special effect and reads that tag back. applyEffect writes the effect
 * id as a string into the item's persistent data under the plugin-namespaced key "effect", then
 * rewrites the lore so it carries a single two-line effect block: a gold "Effect:" header and a
 * gray description. getEffect reads the same key, so both methods must build the key with the same
 * namespace and name. The lore is display only and is never consulted when reading the effect
 * back.
 */
package com.yourname.itemmakerx;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ItemEffectManager {

    /**
     * Changes to the meta only reach the item through setItemMeta at the end, so the early returns
     * leave the item untouched.
     */
    public static void applyEffect(ItemStack item, String effectType) {
        if (item == null) return;
        
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return;
        
        // Store the effect type in the item's persistent data container
        NamespacedKey effectKey = new NamespacedKey(ItemMakerX.getPlugin(ItemMakerX.class), "effect");
        PersistentDataContainer container = meta.getPersistentDataContainer();
        // Setting the same key again overwrites the previous value, so an item holds at most one
        // effect id.
        container.set(effectKey, PersistentDataType.STRING, effectType);
        
        // Add visual indication in the lore
        List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<>();
        // Drop the lines of an effect the item already has
        for (int i = 0; i < lore.size() - 1; i++) {
            // The bound size() - 1 guarantees a line follows index i, so subList(i, i + 2) stays
            // in range; on lore of zero or one lines the loop does not run. Only the first header
            // found is removed, together with the description line written after it.
            if (lore.get(i).startsWith(ChatColor.GOLD + "Effect: ")) {
                lore.subList(i, i + 2).clear();
                break;
            }
        }
        
        String effectName = "";
        String effectDescription = "";
        
        // An unrecognised id is still stored in the data above but is shown here as "Unknown
        // Effect".
        switch (effectType) {
            case "fire":
                effectName = "Fire Aspect";
                effectDescription = "Sets enemies on fire";
                break;
            case "lightning":
                effectName = "Lightning Strike";
                effectDescription = "20% chance to strike lightning on hit";
                break;
            case "explosion":
                effectName = "Explosive Impact";
                effectDescription = "Creates a small explosion on hit";
                break;
            case "teleport":
                effectName = "Teleportation";
                effectDescription = "15% chance to teleport behind enemy";
                break;
            case "freeze":
                effectName = "Freeze";
                effectDescription = "30% chance to freeze enemies for 3 seconds";
                break;
            case "lifesteal":
                effectName = "Life Steal";
                effectDescription = "Heals 10% of damage dealt";
                break;
            default:
                effectName = "Unknown Effect";
                effectDescription = "This effect has no description";
        }
        
        // The new block is appended at the end, e.g. applying "fire" to lore ["A"] gives ["A",
        // gold "Effect: " + yellow "Fire Aspect", gray "Sets enemies on fire"].
        lore.add(ChatColor.GOLD + "Effect: " + ChatColor.YELLOW + effectName);
        lore.add(ChatColor.GRAY + effectDescription);
        
        meta.setLore(lore);
        item.setItemMeta(meta);
    }
    
    public static String getEffect(ItemStack item) {
        if (item == null) return null;
        
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return null;
        
        NamespacedKey effectKey = new NamespacedKey(ItemMakerX.getPlugin(ItemMakerX.class), "effect");
        PersistentDataContainer container = meta.getPersistentDataContainer();
        
        // Returns null when the item carries no effect id under this key.
        if (container.has(effectKey, PersistentDataType.STRING)) {
            return container.get(effectKey, PersistentDataType.STRING);
        }
        
        return null;
    }
}
