// Stands in for Bukkit's MerchantRecipe.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public record MerchantRecipe(ItemStack result, int maxUses, List<ItemStack> ingredients) {
    public MerchantRecipe(ItemStack result, int maxUses) { this(result, maxUses, new ArrayList<>()); }

    /**
     * There is no two-ingredient limit, which Bukkit enforces.
     */
    public void addIngredient(ItemStack item) { ingredients.add(item); }
}
