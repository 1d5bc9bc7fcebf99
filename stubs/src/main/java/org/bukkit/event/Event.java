package org.bukkit.event;

// Stand-in for Bukkit's Event, cancellable as the events that this project handles are
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
