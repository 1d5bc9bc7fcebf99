package com.yourname.itemmakerx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// Each job of the plugin, loaded from target/classes by its plugin.yml, with one player at the stand-in server's console
class ItemMakerXTest {

    private static final String MAIN_MENU = "Menu: \u00A75ItemMakerX - Main Menu";

    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        // Each construction repoints Bukkit.server, so static Bukkit calls reach this test's
        // server.
        server = new StandInServer(new File("target/classes"));
    }

    /**
     * All lines share one server, so the held item, the open menu and any pending chat prompt
     * carry over to the next line and to later run calls in the same test.
     */
    private String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(server.handle(line));
        }
        return out.toString();
    }

    @Test
    void startEnablesThePluginNamedByPluginYml() {
        assertTrue(Bukkit.getPluginManager().isPluginEnabled("ItemMakerX"));
        assertSame(Bukkit.getPluginManager().getPlugins()[0], ItemMakerX.getPlugin(ItemMakerX.class));
    }

    @Test
    void commandOpensMainMenu() {
        String out = run("/itemmakerx");
        assertTrue(out.startsWith(MAIN_MENU), out);
        for (String slot : new String[] {"10 NAME_TAG", "11 ENCHANTED_BOOK", "12 BOOK", "13 ANVIL", "14 PAPER",
                "15 BLAZE_POWDER", "16 CRAFTING_TABLE", "22 KNOWLEDGE_BOOK", "26 BARRIER"}) {
            // The spaces around each entry tie the slot number and the material to one listing
            // line.
            assertTrue(out.contains("  " + slot + " "), slot);
        }
    }

    @Test
    void helpCommandAndHelpButtonListTheCommands() {
        String help = run("/itemmakerx help");
        assertTrue(help.contains("/itemmakerx help"), help);
        // The help button at slot 22 must print exactly the help command's text and then close the
        // menu.
        assertTrue(run("/itemmakerx", "click 22").contains(help + "Menu closed"));
    }

    @Test
    void renameTakesTheChatLineAndKeepsItOutOfChat() {
        String out = run("hold DIAMOND_SWORD", "/itemmakerx", "click 10", "&6Excalibur");
        // No chat echo means the plugin cancelled the chat event; the final hello shows the prompt
        // is used up after one line.
        assertFalse(out.contains("<Player>"), out);
        assertTrue(out.contains("Item renamed successfully!"), out);
        assertTrue(run("item").contains("name=\u00A76Excalibur "));
        assertEquals("<Player> hello\n", run("hello"));
    }

    @Test
    void enchantAddsTheClickedEnchantmentPastItsMaximum() {
        String menu = run("hold DIAMOND_SWORD", "/itemmakerx", "click 11");
        assertEquals(Enchantment.values().length, menu.lines().filter(line -> line.contains("ENCHANTED_BOOK \u00A7e")).count());
        assertTrue(menu.contains("  2 ENCHANTED_BOOK \u00A7eFire Aspect"), menu);
        assertTrue(run("click 2", "10").contains("Enchantment added successfully!"));
        // Level 10 exceeds Fire Aspect's stub maximum of 2, so this passes only if the plugin
        // calls addEnchant with ignoreLevelRestriction set.
        assertTrue(run("item").contains("enchants={FIRE_ASPECT=10}"));
    }

    @Test
    void enchantLevelMustBeANumber() {
        String out = run("hold DIAMOND_SWORD", "/itemmakerx", "click 11", "click 2", "ten", "item");
        assertTrue(out.contains("Please enter a valid number."), out);
        assertTrue(out.contains("enchants={}"), out);
        // After a rejected level the prompt is gone, so a later number is plain chat.
        assertEquals("<Player> 5\n", run("5"));
    }

    @Test
    void backButtonsReturnToMainMenu() {
        // handle prints the main menu header only when a different view is open after the
        // cancelled back click.
        assertTrue(run("/itemmakerx", "click 11", "click 49").contains("click 49: cancelled\n" + MAIN_MENU));
        assertTrue(run("/itemmakerx", "click 15", "click 31").contains("click 31: cancelled\n" + MAIN_MENU));
    }

    @Test
    void hideEnchantmentsAddsTheFlag() {
        assertTrue(run("hold DIAMOND_SWORD", "/itemmakerx", "click 12", "item").contains("flags=[HIDE_ENCHANTS]"));
    }

    @Test
    void makeUnbreakable() {
        assertTrue(run("hold DIAMOND_SWORD", "/itemmakerx", "click 13", "item").contains("unbreakable=true"));
    }

    @Test
    void loreLinesAreAppended() {
        run("hold DIAMOND_SWORD", "/itemmakerx", "click 14", "&aSharp", "/itemmakerx", "click 14", "&bKeen");
        assertTrue(run("item").contains("lore=[\u00A7aSharp, \u00A7bKeen]"));
    }

    @ParameterizedTest
    @CsvSource({"10,fire,Fire Aspect", "11,lightning,Lightning Strike", "12,explosion,Explosive Impact",
            "14,teleport,Teleportation", "15,freeze,Freeze", "16,lifesteal,Life Steal"})
    void specialEffectIsStoredUnderThePluginKeyWithItsLore(int slot, String effect, String name) {
        String out = run("hold DIAMOND_SWORD", "/itemmakerx", "click 15", "click " + slot, "item");
        assertTrue(out.contains("Effect applied to item successfully!"), out);
        assertTrue(out.contains("lore=[\u00A76Effect: \u00A7e" + name + ", \u00A77"), out);
        // The key reads itemmakerx because the stub NamespacedKey lower-cases the plugin name.
        assertTrue(out.contains("data={itemmakerx:effect=" + effect + "}"), out);
    }

    @Test
    void getEffectReadsTheStoredEffect() {
        // An empty hand is AIR, whose stub meta is null, so getEffect must return null there
        // without failing.
        assertNull(ItemEffectManager.getEffect(server.player.getInventory().getItemInMainHand()));
        run("hold BOW");
        assertNull(ItemEffectManager.getEffect(server.player.getInventory().getItemInMainHand()));
        run("/itemmakerx", "click 15", "click 15");
        assertEquals("freeze", ItemEffectManager.getEffect(server.player.getInventory().getItemInMainHand()));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "click 10;x|You must be holding an item to rename it.",
            "click 11;click 2;5|You must be holding an item to enchant it.",
            "click 12|You must be holding an item to hide its enchantments.",
            "click 13|You must be holding an item to make it unbreakable.",
            "click 14;x|You must be holding an item to add lore to it.",
            "click 15;click 10|You must be holding an item to add effects to it."})
    void emptyHandIsRefused(String lines, String message) {
        // A fresh PlayerInventory holds AIR in the main hand; the lines after each click answer
        // any chat prompt or submenu.
        String out = run(("/itemmakerx;" + lines).split(";"));
        assertTrue(out.contains(message), out);
    }

    @Test
    void recipeCreatorHandsOverToRecipeCreateX() throws Exception {
        assertTrue(run("/itemmakerx", "click 16").contains("RecipeCreateX is not installed or enabled."));
        // The new server replaces Bukkit.server, this time with the stub RecipeCreateX loaded
        // beside the plugin.
        server = new StandInServer(new File("target/classes"), new File("stubs/recipecreatex"));
        assertTrue(run("/itemmakerx", "click 16").endsWith("Menu: RecipeCreateX - Recipe Creator\n"));
    }

    @Test
    void exitClosesTheMenu() {
        assertTrue(run("/itemmakerx", "click 26").endsWith("click 26: cancelled\nMenu closed\n"));
    }

    @Test
    void clicksAndDragsInEveryMenuAreCancelled() {
        // Raw slot 81 is hotbar slot 0 only when (81 - size + 9) % 36 is 0, as with a 54-slot
        // menu: 81 - 54 + 9 = 36.
        String out = run("/itemmakerx", "click 0", "drag 0", "click 11", "click 50", "drag 50", "click 49",
                "click 15", "click 0", "drag 0");
        // Nine clicks and drags give nine markers, and split yields one piece more than that.
        assertEquals(9, out.split(": cancelled").length - 1, out);
        assertFalse(out.contains("not cancelled"), out);
        // Raw slot 81 is the player's own hotbar slot 0 under the enchantments menu: no menu button
        assertTrue(run("hold ENCHANTED_BOOK", "/itemmakerx", "click 11", "click 81").endsWith("click 81: cancelled\n"));
    }
}
