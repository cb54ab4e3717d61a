/*
 * Keeps the wing type last received for each entity id, which the render layer reads for players
 * other than the local one.
 */
package com.torrotra;

import java.util.HashMap;
import java.util.Map;

public class ClientWingState {

    private static final Map<Integer, Integer> STATES = new HashMap<>();

    public static void set(int entityId, int wingType) {
        // Type 0 is kept as an absent key, and get turns absence back into 0.
        if (wingType == 0) STATES.remove(entityId);
        else STATES.put(entityId, wingType);
    }

    public static int get(int entityId) {
        return STATES.getOrDefault(entityId, 0);
    }

    public static void clear() {
        STATES.clear();
    }
}
