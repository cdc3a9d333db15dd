// Stands in for Bukkit's Server, which is its own PluginManager, and starts a plugin.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.WanderingTrader;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();

    public Server getPluginManager() { return this; }

    /**
     * Ignores the plugin, while Bukkit rejects plugins that are not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /**
     * Unlike Bukkit, this ignores priority and ignoreCancelled, and handler exceptions propagate
     * instead of being logged.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()});
        YamlConfiguration description =
                YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        File metricsConfig = new File("plugins/bStats/config.yml");
        metricsConfig.getParentFile().mkdirs();
        metricsConfig.createNewFile();
        Server server = new Server();
        plugin.enable(server, new File("plugins", description.getString("name")));
        WanderingTrader trader = new WanderingTrader();
        server.callEvent(new EntitySpawnEvent(trader));
        trader.getRecipes().forEach(System.out::println);
    }
}
