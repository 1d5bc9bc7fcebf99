package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

// Stand-in for Bukkit's InventoryClickEvent: a click on one slot of the open menu
public class InventoryClickEvent extends InventoryInteractEvent {

    private final int slot;

    public InventoryClickEvent(Player whoClicked, InventoryView view, int slot) {
        super(whoClicked, view);
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    // The item in the clicked slot, or null when it is empty
    public ItemStack getCurrentItem() {
        return getView().getTopInventory().getItem(slot);
    }
}
