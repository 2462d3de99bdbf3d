// Stand-in for the protobuf-lite default parser.
package com.google.android.gms.internal.ads;

public class DefaultInstanceBasedParser implements Parser {
}
