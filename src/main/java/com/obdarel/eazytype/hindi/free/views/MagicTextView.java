/*
 * Text view that draws each frame as a colored outline under a filled copy of the text, using a
 * stroke and fill color pair picked at random from a theme list built in the constructor. It also
 * routes text through emoji support: a lazily created emoji helper supplies the transformation
 * wrapper applied in the constructor and after setAllCaps, and the input filter added by
 * setFilters. The transformation paths skip null and password methods and never wrap twice, and
 * setFilters never adds a second emoji filter.
 */
package com.obdarel.eazytype.hindi.free.views;

import support.ColorThemeAppender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.ColorTheme;

import widget.TextViewHelper;

import emoji.EmojiInputFilter;
import emoji.EmojiTransformationMethod;
import emoji.EmojiTextViewHelper;

import java.util.ArrayList;

public class MagicTextView extends AppCompatTextView {
   public EmojiTextViewHelper emojiHelper;
   /**
    * Filled once in the constructor with 29 stroke and fill pairs and read by onDraw; the #000000
    * on #F08080 pair appears twice, so it is picked twice as often as the others.
    */
   public final ArrayList colorThemes = new ArrayList();

   public MagicTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      TextView textView = this.getEmojiTextViewHelper().helper.textView;
      TransformationMethod transformationMethod = textView.getTransformationMethod();
      // A null method is left alone, password masking is not wrapped, and an existing emoji
      // wrapper is reused rather than nested inside another.
      if (transformationMethod != null && !(transformationMethod instanceof PasswordTransformationMethod)) {
         textView.setTransformationMethod(!(transformationMethod instanceof EmojiTransformationMethod)
                 ? new EmojiTransformationMethod(transformationMethod) : transformationMethod);
      }

      // Each helper call stores the filled theme in the list and hands back a fresh one.
      ColorTheme theme = new ColorTheme();
      theme.strokeColor = Color.parseColor("#C2185B");
      theme.fillColor = Color.parseColor("#F8BBD0");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#FFFFFF");
      theme.fillColor = Color.parseColor("#C2185B");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#000000");
      theme.fillColor = Color.parseColor("#ffffff");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#212121");
      theme.fillColor = Color.parseColor("#BDBDBD");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#000000");
      theme.fillColor = Color.parseColor("#F08080");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#3F51B5");
      theme.fillColor = Color.parseColor("#FFFFFF");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#FBC02D");
      theme.fillColor = Color.parseColor("#000000");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#000000");
      theme.fillColor = Color.parseColor("#FBC02D");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#000000");
      theme.fillColor = Color.parseColor("#FFA000");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#FFA000");
      theme.fillColor = Color.parseColor("#795548");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#795548");
      theme.fillColor = Color.parseColor("#FFA000");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#3e2723");
      theme.fillColor = Color.parseColor("#ffffa8");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#1a237e");
      theme.fillColor = Color.parseColor("#a5d6a7");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#388E3C");
      theme.fillColor = Color.parseColor("#C8E6C9");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#000000");
      theme.fillColor = Color.parseColor("#C8E6C9");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#C8E6C9");
      theme.fillColor = Color.parseColor("#000000");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#7B1FA2");
      theme.fillColor = Color.parseColor("#FFFFFF");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#7B1FA2");
      theme.fillColor = Color.parseColor("#fce4ec");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#000000");
      theme.fillColor = Color.parseColor("#F08080");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#870000");
      theme.fillColor = Color.parseColor("#fbe9e7");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#1a237e");
      theme.fillColor = Color.parseColor("#e3f2fd");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#e3f2fd");
      theme.fillColor = Color.parseColor("#1a237e");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#006064");
      theme.fillColor = Color.parseColor("#e0f7fa");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#7f0000");
      theme.fillColor = Color.parseColor("#ffebee");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#ffebee");
      theme.fillColor = Color.parseColor("#7f0000");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#009624");
      theme.fillColor = Color.parseColor("#c8e6c9");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#e8f5e9");
      theme.fillColor = Color.parseColor("#009624");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#3e2723");
      theme.fillColor = Color.parseColor("#ffd600");
      theme = ColorThemeAppender.addAndCreate(this.colorThemes, theme);
      theme.strokeColor = Color.parseColor("#f5f5f5");
      theme.fillColor = Color.parseColor("#212121");
      // The last theme is added directly because no further fresh theme is needed, giving 28
      // helper calls plus this one, 29 entries in all.
      this.colorThemes.add(theme);
   }

   /**
    * Created on first call; since the field has no initializer, a helper made while the superclass
    * constructor runs is kept afterwards rather than reset.
    */
   private EmojiTextViewHelper getEmojiTextViewHelper() {
      if (this.emojiHelper == null) {
         this.emojiHelper = new EmojiTextViewHelper(this);
      }

      return this.emojiHelper;
   }

   // Draws the text twice with a randomly picked theme: a thick outline first, then the fill on top.
   @Override
   public final void onDraw(Canvas canvas) {
      // This first pass draws with whatever color and paint state were current before this frame's
      // theme is applied.
      super.onDraw(canvas);
      ArrayList themes = this.colorThemes;
      // Math.random() is below 1, so with 29 themes the index runs 0 to 28, for example 0.5 gives
      // 14; the list is never empty after construction. One index serves both passes so outline
      // and fill match, and a new one is picked every time the view redraws.
      int index = (int) (Math.random() * themes.size());
      this.setTextColor(((ColorTheme) themes.get(index)).strokeColor.intValue());
      // A 10 px stroke is centered on the glyph edges; the fill pass drawn afterwards covers its
      // inner half, leaving a visible outline around the letters.
      this.getPaint().setStrokeWidth(10.0F);
      this.getPaint().setStyle(Paint.Style.STROKE);
      super.onDraw(canvas);
      this.setTextColor(((ColorTheme) themes.get(index)).fillColor.intValue());
      // Resetting width and style leaves the paint in plain fill state for the next frame and its
      // first pass above.
      this.getPaint().setStrokeWidth(0.0F);
      this.getPaint().setStyle(Paint.Style.FILL);
      super.onDraw(canvas);
   }

   @Override
   public void setAllCaps(boolean allCaps) {
      super.setAllCaps(allCaps);
      TextViewHelper helper = this.getEmojiTextViewHelper().helper;
      if (allCaps) {
         TextView textView = helper.textView;
         TransformationMethod transformationMethod = textView.getTransformationMethod();
         // super.setAllCaps(true) installs its own transformation method, replacing any emoji
         // wrapper, so it is wrapped again here; turning caps off needs nothing extra.
         if (transformationMethod != null && !(transformationMethod instanceof PasswordTransformationMethod)) {
            textView.setTransformationMethod(!(transformationMethod instanceof EmojiTransformationMethod)
                    ? new EmojiTransformationMethod(transformationMethod) : transformationMethod);
         }
      }

   }

   // Appends the emoji input filter unless one is already present.
   @Override
   public void setFilters(InputFilter[] filters) {
      TextViewHelper helper = this.getEmojiTextViewHelper().helper;
      // filters must be non-null. The loop stops at the first emoji filter and passes the array on
      // unchanged; otherwise it copies into an array one longer. For two plain filters, index
      // reaches 2 and the emoji filter goes into slot 2 of a three-element array; an empty array
      // becomes just the emoji filter.
      int length = filters.length;
      int index = 0;

      while (true) {
         if (index >= length) {
            InputFilter[] extended = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, extended, 0, length);
            // The cast throws if the helper's filter is not an EmojiInputFilter.
            extended[length] = (EmojiInputFilter) helper.inputFilter;
            filters = extended;
            break;
         }

         if (filters[index] instanceof EmojiInputFilter) {
            break;
         }

         ++index;
      }

      super.setFilters(filters);
   }
}
