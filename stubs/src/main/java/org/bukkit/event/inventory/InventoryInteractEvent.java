/*
 * Lacks getResult and setResult, which Bukkit's InventoryInteractEvent has.
 */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

// Stand-in for Bukkit's InventoryInteractEvent: a player acting on an open menu
public abstract class InventoryInteractEvent extends Event {

    private final Player whoClicked;
    private final InventoryView view;

    protected InventoryInteractEvent(Player whoClicked, InventoryView view) {
        this.whoClicked = whoClicked;
        this.view = view;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public InventoryView getView() {
        return view;
    }
}
