package com.google.android.gms.internal.ads;

import android.content.Context;

public final class o00 implements s81 {
    public final int a;
    public final hw b;
    public final nw c;
    public final r81 d;

    public o00(hw contextSource, nw configSource, r81 dependency, int kind) {
        this.a = kind;
        this.b = contextSource;
        this.c = configSource;
        this.d = dependency;
    }

    @Override // com.google.android.gms.internal.ads.s81
    public final Object e() {
        switch (this.a) {
            case 0:
                Context context = this.b.a();
                gl0 dependency = (gl0) this.d.e();
                g6.a_2 config = this.c.a();
                ts shared = vs.a;
                og.A(shared);
                return new n00(context, dependency, config, shared);
            case 1:
                Context context2 = this.b.a();
                g6.a_2 config2 = this.c.a();
                gl0 dependency2 = (gl0) this.d.e();
                synchronized (new Object()) {
                    Context applicationContext = context2.getApplicationContext();
                    return new im(applicationContext != null ? applicationContext : context2, config2, (String) c6.r_2.d.c.a(ng.a), dependency2);
                }
            default:
                Context context3 = this.b.a();
                g6.a_2 config3 = this.c.a();
                y70 dependency3 = (y70) this.d.e();
                fl extra = new fl(13);
                return new gl0(context3, config3, dependency3, extra);
        }
    }

    public o00(hw contextSource, r81 dependency, nw configSource) {
        this.a = 0;
        this.b = contextSource;
        this.d = dependency;
        this.c = configSource;
    }
}
