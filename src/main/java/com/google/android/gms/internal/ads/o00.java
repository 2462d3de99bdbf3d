/*
 * Factory whose get builds one of three objects, chosen by kind, from a context, version info and
 * a dependency. It pulls all three from the supplied providers on every call, so each call creates
 * a new object. Kind 0 builds n00, kind 1 builds im, and every other kind builds gl0, which is the
 * type kinds 0 and 1 cast their dependency to.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class o00 implements Provider {
    public final int kind;
    public final ContextProvider contextProvider;
    public final VersionInfoProvider versionInfoProvider;
    public final ObjectProvider dependencyProvider;

    public o00(ContextProvider contextSource, VersionInfoProvider configSource, ObjectProvider dependency, int kind) {
        this.kind = kind;
        this.contextProvider = contextSource;
        this.versionInfoProvider = configSource;
        this.dependencyProvider = dependency;
    }

    @Override // com.google.android.gms.internal.ads.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = this.contextProvider.get();
                // The cast assumes dependencyProvider yields a gl0 for kinds 0 and 1 and a y70 for
                // any other kind; a mismatch throws ClassCastException.
                gl0 dependency = (gl0) this.dependencyProvider.get();
                g6.VersionInfo config = this.versionInfoProvider.get();
                ts shared = vs.a;
                NullChecks.checkNotNull(shared);
                return new n00(context, dependency, config, shared);
            case 1:
                Context context2 = this.contextProvider.get();
                g6.VersionInfo config2 = this.versionInfoProvider.get();
                gl0 dependency2 = (gl0) this.dependencyProvider.get();
                synchronized (new Object()) {
                    // The application context is preferred, and the given context is used only
                    // when getApplicationContext returns null.
                    Context applicationContext = context2.getApplicationContext();
                    return new im(applicationContext != null ? applicationContext : context2, config2, (String) c6.ClientSingletons.instance.flags.get(ng.a), dependency2);
                }
            default:
                Context context3 = this.contextProvider.get();
                g6.VersionInfo config3 = this.versionInfoProvider.get();
                y70 dependency3 = (y70) this.dependencyProvider.get();
                fl extra = new fl(13);
                return new gl0(context3, config3, dependency3, extra);
        }
    }

    public o00(ContextProvider contextSource, ObjectProvider dependency, VersionInfoProvider configSource) {
        // Fixes kind to 0 and takes the same three providers in a different argument order.
        this.kind = 0;
        this.contextProvider = contextSource;
        this.dependencyProvider = dependency;
        this.versionInfoProvider = configSource;
    }
}
