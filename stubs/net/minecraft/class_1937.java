// Stand-in for Minecraft's World (class_1937).
package net.minecraft;

import java.util.*;

public class class_1937 {
    private final List<class_1657> players = new ArrayList<>();

    public List<class_1657> method_18456() { return players; }
}
