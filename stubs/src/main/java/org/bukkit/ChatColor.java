package org.bukkit;

// Stand-in for Bukkit's ChatColor: the colour and format codes behind the section sign
public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'),
    GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'),
    UNDERLINE('n'), ITALIC('o'), RESET('r');

    public static final char COLOR_CHAR = '\u00A7';

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    // Turns altColorChar followed by a known code into the section sign and that code
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        StringBuilder result = new StringBuilder(text);
        for (int i = 0; i < result.length() - 1; i++) {
            char next = Character.toLowerCase(result.charAt(i + 1));
            if (result.charAt(i) == altColorChar && isCode(next)) {
                result.setCharAt(i, COLOR_CHAR);
                result.setCharAt(i + 1, next);
            }
        }
        return result.toString();
    }

    private static boolean isCode(char code) {
        for (ChatColor color : values()) {
            if (color.code == code) return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }
}
