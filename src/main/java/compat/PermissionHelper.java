package compat;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the voice panel uses: checkSelfPermission gives 0 when granted. */
public final class PermissionHelper extends ContextCompat {
}
