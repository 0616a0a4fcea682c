// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

public record class_1299(class_1311 method_5891) {
}
