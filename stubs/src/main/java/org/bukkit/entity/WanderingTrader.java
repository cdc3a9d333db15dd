// Stands in for Bukkit's WanderingTrader.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.inventory.MerchantRecipe;

public class WanderingTrader extends Entity {
    private List<MerchantRecipe> recipes = List.of();

    public List<MerchantRecipe> getRecipes() { return recipes; }

    public void setRecipes(List<MerchantRecipe> recipes) { this.recipes = recipes; }
}
