package org.bukkit.inventory;

import org.bukkit.Material;

// Stand-in for Bukkit's PlayerInventory: the player's main hand, AIR when empty
public class PlayerInventory {

    private ItemStack itemInMainHand = new ItemStack(Material.AIR, 1);

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        itemInMainHand = item;
    }
}
