/*
 * Gives every newly spawned wandering trader a random set of trades read from the plugin config.
 * On enable the plugin saves the default config, registers itself as the spawn listener and starts
 * bStats metrics. Each trader spawn builds all valid recipes from the config list, shuffles them,
 * keeps a random count between the configured minimum and maximum, and replaces the trader's own
 * offers with them.
 */
package org.norralin.funcysmorewanderingtradertradesspigot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.WanderingTrader;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.bstats.bukkit.Metrics;

/**
 * Acts as both the plugin and its own event listener, so onEnable passes this instance twice when
 * registering.
 */
public final class FuncysMoreWanderingTraderTradesSPIGOT extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {

        System.out.println("\n" +
                "# =====================================================\n" +
                "# jdoe's More Wandering Trader Trades - Spigot\n" +
                "# by: jdoe\n" +
                "# Join the discord: https://chat.example/invite\n" +
                "# Donation: https://donate.example/jdoe\n" +
                "# Plugin has been successfully enabled!\n" +
                "# =====================================================");

        // Save the default config file if it does not exist yet
        saveDefaultConfig();

        // Register event listeners
        getServer().getPluginManager().registerEvents(this, this);

        // bstats
        int pluginId = 24578;
        new Metrics(this, pluginId);

    }

    @EventHandler
    public void onWanderingTraderSpawn(EntitySpawnEvent event) {
        Entity entity = event.getEntity();
        // Any other entity spawn is ignored.
        if (entity instanceof WanderingTrader) {
            WanderingTrader trader = (WanderingTrader) entity;
            addCustomTradesFromConfig(trader);
        }
    }

    @SuppressWarnings("unchecked")
    private void addCustomTradesFromConfig(WanderingTrader trader) {
        List<MerchantRecipe> recipes = new ArrayList<>();
        // Returns null when the key is absent, and then the trader ends up with no trades at all.
        List<Map<?, ?>> tradeConfigs = (List<Map<?, ?>>) getConfig().getList("wandering_trader_trades");
        int minTrades = getConfig().getInt("min_trades_displayed", 4); // Default to 4 if not specified
        int maxTrades = getConfig().getInt("max_trades_displayed", 6); // Default to 6 if not specified
        // With the defaults 4 and 6, nextInt(3) yields 0 to 2, so 4 to 6 trades are shown; a
        // maximum below the minimum makes nextInt throw.
        Random random = new Random();

        // Generate a random number of trades to display within the specified range
        int numTradesToDisplay = minTrades + random.nextInt(maxTrades - minTrades + 1);

        if (tradeConfigs != null) {
            for (Map<?, ?> tradeConfig : tradeConfigs) {
                String itemName = (String) tradeConfig.get("item");
                String costName = (String) tradeConfig.get("cost");
                // The "amount" key sets the cost stack size and "price" sets the sold item's size;
                // both must be present as integers.
                int costAmount = (Integer) tradeConfig.get("amount");
                int itemAmount = (Integer) tradeConfig.get("price");

                // Unknown material names give null, and the entry is skipped by the check below.
                Material itemMaterial = Material.matchMaterial(itemName);
                Material costMaterial = Material.matchMaterial(costName);

                if (itemMaterial != null && costMaterial != null) {
                    ItemStack itemStack = new ItemStack(itemMaterial, itemAmount);
                    ItemStack costStack = new ItemStack(costMaterial, costAmount);

                    // Each trade can be used once before it locks.
                    MerchantRecipe recipe = new MerchantRecipe(itemStack, 1); // Set max uses to 1
                    recipe.addIngredient(costStack);
                    recipes.add(recipe);
                }
            }
        }

        // Shuffle the recipes to randomize their order
        Collections.shuffle(recipes, random);

        // Limit the number of recipes to the number you want to display
        if (recipes.size() > numTradesToDisplay) {
            // With 9 valid recipes and a draw of 5, the first 5 shuffled ones are kept.
            recipes = recipes.subList(0, numTradesToDisplay);
        }

        // Discards the trader's vanilla trades rather than adding to them.
        trader.setRecipes(recipes);
    }
}
