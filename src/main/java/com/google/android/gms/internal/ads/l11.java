/*
 * Protobuf-lite message with one shared default instance, a parser created on first request, and
 * two message fields. The static helpers B and C write those fields from outside, while A and z
 * read them; z falls back to the default p11 when nothing has been set. dynamicMethod is the hook
 * the protobuf runtime calls to get the schema, new instances, builders, the default instance and
 * the parser.
 */
package com.google.android.gms.internal.ads;

public final class l11 extends GeneratedMessageLite {
    private static final l11 zza;
    private static volatile Parser zzb = null;
    private int zzc;
    private p11 zze;
    private p41 zzf = p41.z;
    private int zzd;

    static {
        l11 instance = new l11();
        zza = instance;
        GeneratedMessageLite.registerDefaultInstance(l11.class, instance);
    }

    public static void B(l11 message, n41 value) {
        message.zzf = value;
    }

    public static void C(l11 message, p11 value) {
        message.zze = value;
        // Bit 1 of zzc records that zze was set; B sets zzf without touching any bit.
        message.zzc |= 1;
    }

    public static k11 newBuilder() {
        return (k11) zza.createBuilder();
    }

    public static l11 getDefaultInstance() {
        return zza;
    }

    public final p41 A() {
        return this.zzf;
    }

    @Override // com.google.android.gms.internal.ads.GeneratedMessageLite
    public final Object dynamicMethod(int operation, GeneratedMessageLite arg) {
        Parser parser;
        int c = y.MethodToInvoke.ordinal(operation);
        if (c == 0) {
            return (byte) 1;
        }
        if (c == 2) {
            return new RawMessageInfo(zza, "", new Object[]{"", "", "", ""});
        }
        if (c == 3) {
            return new l11();
        }
        if (c == 4) {
            return new k11(zza);
        }
        if (c != 5) {
            if (c != 6) {
                // Any operation code other than 0, 2, 3, 4, 5 or 6 ends here with a
                // NullPointerException.
                throw null;
            }
            Parser existing = zzb;
            if (existing != null) {
                return existing;
            }
            synchronized (l11.class) {
                parser = zzb;
                if (parser == null) {
                    parser = new DefaultInstanceBasedParser();
                    zzb = parser;
                }
            }
            return parser;
        }
        return zza;
    }

    public final int w() {
        return this.zzd;
    }

    public final p11 z() {
        p11 value = this.zze;
        return value == null ? p11.getDefaultInstance() : value;
    }
}
