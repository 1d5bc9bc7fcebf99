package org.bukkit;

// Stand-in for Bukkit's Material: the item types that the menus show, and a few to hold
public enum Material {
    AIR, ANVIL, ARROW, BARRIER, BLAZE_POWDER, BOOK, BOW, CRAFTING_TABLE, DIAMOND_PICKAXE,
    DIAMOND_SWORD, ENCHANTED_BOOK, ENDER_PEARL, GLISTERING_MELON_SLICE, ICE, KNOWLEDGE_BOOK,
    LIGHTNING_ROD, NAME_TAG, PAPER, STICK, TNT
}
