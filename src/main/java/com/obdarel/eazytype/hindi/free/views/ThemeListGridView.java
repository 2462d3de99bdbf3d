/*
 * A GridView subclass adding no behavior; its constructor only hands context and XML attributes to
 * GridView.
 */
package com.obdarel.eazytype.hindi.free.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ThemeListGridView extends GridView {
   public ThemeListGridView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
