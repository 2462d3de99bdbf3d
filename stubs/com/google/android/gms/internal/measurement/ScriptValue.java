// Stand-in for a Play services measurement value.
package com.google.android.gms.internal.measurement;

public class ScriptValue {
}
