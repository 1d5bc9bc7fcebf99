package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

// Stand-in for Bukkit's InventoryClickEvent: a click on one raw slot of the open view
public class InventoryClickEvent extends InventoryInteractEvent {

    private final Inventory clickedInventory;
    private final int slot;

    // Raw slots past the menu's last are the player's own: storage 9-35, then the hotbar 0-8
    public InventoryClickEvent(Player whoClicked, InventoryView view, int rawSlot) {
        super(whoClicked, view);
        int size = view.getTopInventory().getSize();
        this.clickedInventory = rawSlot < size ? view.getTopInventory() : whoClicked.getInventory();
        this.slot = rawSlot < size ? rawSlot : (rawSlot - size + 9) % 36;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }

    // The item in the clicked slot, or null when it is empty
    public ItemStack getCurrentItem() {
        return clickedInventory.getItem(slot);
    }
}
