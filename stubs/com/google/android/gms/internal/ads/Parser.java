// Stand-in for the protobuf-lite Parser.
package com.google.android.gms.internal.ads;

public interface Parser {
}
