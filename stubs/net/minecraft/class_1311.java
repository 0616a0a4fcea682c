// Stand-in for Minecraft's SpawnGroup (class_1311): method_27919 is its immediate despawn range.
package net.minecraft;

public record class_1311(int method_27919) {
}
