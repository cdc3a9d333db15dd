// Stands in for Bukkit's Material.
package org.bukkit;

public enum Material {
    DIAMOND, EMERALD, NAME_TAG, SADDLE, ENDER_PEARL, GOLDEN_APPLE;

    public static Material matchMaterial(String name) {
        for (Material material : values()) {
            // Unlike Bukkit, this skips namespace and whitespace normalization.
            if (material.name().equalsIgnoreCase(name)) {
                return material;
            }
        }
        return null;
    }
}
