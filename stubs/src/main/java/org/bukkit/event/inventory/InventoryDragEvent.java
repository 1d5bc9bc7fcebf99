package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

// Stand-in for Bukkit's InventoryDragEvent: an item dragged across the open menu
public class InventoryDragEvent extends InventoryInteractEvent {

    public InventoryDragEvent(Player whoClicked, InventoryView view) {
        super(whoClicked, view);
    }
}
