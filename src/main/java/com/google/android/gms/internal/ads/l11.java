package com.google.android.gms.internal.ads;

public final class l11 extends g51 {
    private static final l11 zza;
    private static volatile b61 zzb = null;
    private int zzc;
    private p11 zze;
    private p41 zzf = p41.z;
    private int zzd;

    static {
        l11 instance = new l11();
        zza = instance;
        g51.k(l11.class, instance);
    }

    public static void B(l11 message, n41 value) {
        message.zzf = value;
    }

    public static void C(l11 message, p11 value) {
        message.zze = value;
        message.zzc |= 1;
    }

    public static k11 x() {
        return (k11) zza.g();
    }

    public static l11 y() {
        return zza;
    }

    public final p41 A() {
        return this.zzf;
    }

    @Override // com.google.android.gms.internal.ads.g51
    public final Object s(int operation, g51 arg) {
        b61 parser;
        int c = y.e_2.c(operation);
        if (c == 0) {
            return (byte) 1;
        }
        if (c == 2) {
            return new g61(zza, "", new Object[]{"", "", "", ""});
        }
        if (c == 3) {
            return new l11();
        }
        if (c == 4) {
            return new k11(zza);
        }
        if (c != 5) {
            if (c != 6) {
                throw null;
            }
            b61 existing = zzb;
            if (existing != null) {
                return existing;
            }
            synchronized (l11.class) {
                parser = zzb;
                if (parser == null) {
                    parser = new f51();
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
        return value == null ? p11.y() : value;
    }
}
