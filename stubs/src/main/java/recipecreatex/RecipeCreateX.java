package recipecreatex;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for the RecipeCreateX plugin: /recipecreate opens its menu, and no more
public class RecipeCreateX extends JavaPlugin {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        player.openInventory(Bukkit.createInventory(player, 27, "RecipeCreateX - Recipe Creator"));
        return true;
    }
}
