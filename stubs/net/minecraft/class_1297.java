// Stand-in for Minecraft's Entity (class_1297); x is its position on one axis.
package net.minecraft;

public class class_1297 {
    public double x;
    public boolean alive = true, spectator, removed;
    public class_1299 type;

    public double method_5858(class_1297 other) { return (x - other.x) * (x - other.x); }
    public boolean method_5805() { return alive; }
    public boolean method_7325() { return spectator; }
    public class_1299 method_5864() { return type; }
    public void method_31472() { removed = true; }
}
