package org.bukkit.inventory;

import org.bukkit.Material;

// Stand-in for Bukkit's PlayerInventory: hotbar 0-8 and storage 9-35; the main hand is slot 0, AIR when empty
public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36, "Inventory");
        setItemInMainHand(new ItemStack(Material.AIR, 1));
    }

    public ItemStack getItemInMainHand() {
        return getItem(0);
    }

    public void setItemInMainHand(ItemStack item) {
        setItem(0, item);
    }
}
