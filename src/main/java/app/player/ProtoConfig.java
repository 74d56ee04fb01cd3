/*
 * Protobuf-lite style message whose generated-code hooks all run through dynamicMethod, keyed by
 * an operation number.
 */
package app.player;

public final class ProtoConfig extends LiteMessage implements LiteMessageContract {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField0;
    private NestedConfig schema;
    private int version;
    private byte memoizedIsInitialized = 2;
    private ProtoList entries = ProtoArrayList.EMPTY;
    private ByteData emptyBytes = ByteData.EMPTY;
    /**
     * Field initializers run in order, so bytesA and then bytesB both start as the empty ByteData.
     */
    private ByteData bytesA = emptyBytes;
    private ByteData bytesB = bytesA;

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Registers the single default instance with LiteMessage at class load, so lookups by
        // class can find it.
        ProtoConfig instance = new ProtoConfig();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefault(ProtoConfig.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // Dispatches on i - 1: 0 returns the memoized byte (2 until set), 2 the schema info, 3 a
        // new instance, 4 a builder and 5 the default instance. Any other value stores 1 or 0
        // depending on whether message is non-null. For example, i = 4 gives op 3 and a new empty
        // ProtoConfig.
        int op = i - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoConfigBuilder(null);
                }
                return new ProtoConfig();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ConfigEntry.class, "", "", "", ""});
        }
        return Byte.valueOf(this.memoizedIsInitialized);
    }
}
