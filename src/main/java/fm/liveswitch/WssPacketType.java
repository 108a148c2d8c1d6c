/*
 * Enumerates WSS packet types with assigned values 1 to 10 and maps a value back to its type
 * through a map that is filled once when the class loads.
 */
package fm.liveswitch;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

enum WssPacketType {
    WssMediaPacket(1),
    ChangeMediaParametersRequest(2),
    KeyFrameRequest(3),
    StunRequest(4),
    StunResponse(5),
    ResetStreamRequest(6),
    StreamStateUpdate(7),
    SignallingMessage(8),
    ConnectionStateUpdate(9),
    ChangeMediaParametersResponse(10);

    private final int value;
    public int getAssignedValue(){
        return value;
    }

    private static final Map<Integer, WssPacketType> lookup = new HashMap<Integer, WssPacketType>();

    static {
        for (WssPacketType s : EnumSet.allOf(WssPacketType.class)) {
            lookup.put(s.getAssignedValue(), s);
        }
    }
    /**
     * Returns null for any value that has no type, such as 0 or 11.
     */
    public static WssPacketType getByAssignedValue(int pt) {
        return lookup.get(pt);
    }

    WssPacketType(int value) {
        this.value = value;
    }
}
