/*
 * Purchase flags are stored as ints in one private preferences file, and getAdFreeState combines
 * the lifetime and subscription flags into one answer, which getAdFreeLevel and count return
 * unchanged. Every image helper ends in writePng, which writes into the cache's shared folder
 * under a fixed name per kind. Each new sticker, text sticker or promo therefore overwrites the
 * last one of its kind. shareImage then passes such a file to other apps through a FileProvider
 * URI, using LatinIME.instance as its context, so the keyboard must be running and that field set.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.android.inputmethod.latin.LatinIME;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.utils.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import config.AdConfig;
import stickers.Sticker;

/**
 * The purchases that make the app ad-free, kept as ints (-1 none, 1 bought) in the shared
 * preferences file, and the helpers around ads and sharing: the keyboard's banner, and the images
 * (stickers, text stickers, the promo) that the keyboard shares.
 */
public final class AdFreeState {
    /**
     * All getters and setters here go through this one file, and the keys below hold ints in it.
     */
    static final String PREFS = "com.obdarel.eazytype.hindi_preferences";
    static final String LIFETIME_STATE = "inAppPurchaseState";
    static final String SUBSCRIPTION_STATE = "inAppSubsPurchaseState";
    /**
     * Prefix that shareText and promoText complete with the package name.
     */
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";
    /** The keyboard banner's ad unit (a placeholder, as AppOpenAdManager.AD_UNIT_ID). */
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";

    /** Image types an editor declares when it takes stickers; the strip shows its sticker button there. */
    public static final String[] stickerApps = {"image/png", "image/gif", "image/webp", "image/jpeg", "image/*"};

    /** Background and text colour pairs of the text sticker; each new rendering takes the next pair. */
    static final int[][] STICKER_COLOURS = {
            {Color.rgb(255, 193, 7), Color.BLACK}, {Color.rgb(33, 150, 243), Color.WHITE},
            {Color.rgb(76, 175, 80), Color.WHITE}, {Color.rgb(233, 30, 99), Color.WHITE}, {Color.WHITE, Color.BLACK}};
    /**
     * Index into STICKER_COLOURS that createTextImage advances once per call. It is static, so all
     * callers share one cycle, and it is taken modulo the table length: with five pairs, the sixth
     * rendering reuses the first.
     */
    static int nextColour;

    /**
     * MODE_PRIVATE keeps the file to this app, and every getter reads through here, so it always
     * sees the latest stored value.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * apply() writes to disk in the background, but SharedPreferences updates its in-memory copy
     * first, so a following getPurchaseState in the same process sees the new value at once.
     */
    public static void setLifetimeState(Context context, int state) {
        prefs(context).edit().putInt(LIFETIME_STATE, state).apply();
    }

    /** The lifetime purchase state. */
    public static int getPurchaseState(Context context) {
        // -1 when nothing was ever stored, so a fresh install counts as not bought.
        return prefs(context).getInt(LIFETIME_STATE, -1);
    }

    public static void setSubscriptionState(Context context, int state) {
        prefs(context).edit().putInt(SUBSCRIPTION_STATE, state).apply();
    }

    /** 1 when either the lifetime purchase or the subscription is held, else -1. */
    public static int getAdFreeState(Context context) {
        // Any value other than 1 counts as not held. Example: lifetime -1 and subscription 1 gives
        // 1.
        return getPurchaseState(context) == 1 || prefs(context).getInt(SUBSCRIPTION_STATE, -1) == 1 ? 1 : -1;
    }

    public static int getAdFreeLevel(Context context) {
        return getAdFreeState(context);
    }

    public static int count(Context context) {
        return getAdFreeState(context);
    }

    /**
     * Puts a banner into the keyboard's ad area and shows the area. The banner is kept in
     * AppContext.adConfig, so that the keyboard can destroy it once ads are off.
     */
    public static void showBanner(Context context, LinearLayout adContainerParent) {
        // The ad area is looked up inside the parent, so the parent's layout must contain
        // R.id.adView_container.
        LinearLayout adContainer = adContainerParent.findViewById(R.id.adView_container);
        AdConfig banner = new AdConfig(context);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(BANNER_AD_UNIT_ID);
        // Emptying the area first means a repeated call replaces the old banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(banner);
        adContainerParent.setVisibility(View.VISIBLE);
        ((AppContext) context.getApplicationContext()).adConfig = banner;
        // The request is made after the view is attached and shown, and the load finishes
        // asynchronously.
        banner.loadAd(new AdRequest.Builder().build());
    }

    public static int dpToPx(int dp) {
        // Uses the system density, not the context's. Example: 16 dp at density 2.75 gives
        // round(44.0) = 44 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Width and height of the screen in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** Draws the sticker's image into a PNG file that can be shared. */
    public static File saveSticker(Context context, Sticker sticker) throws IOException {
        Drawable drawable = context.getResources().getDrawable(sticker.resId);
        // A drawable without an intrinsic size reports -1 and falls back to a 128 dp square.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : dpToPx(128);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : dpToPx(128);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bounds must cover the whole bitmap before draw, since the drawable paints only
        // within its bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return writePng(context, "sticker.png", bitmap);
    }

    /** Renders the text as a sticker image, in the next colour pair each time. */
    public static File createTextImage(Context context, String text) throws IOException {
        // The post-increment picks the current index, then advances it. Example: nextColour 7
        // selects pair 7 % 5 = 2, the green one, and leaves nextColour at 8.
        return renderText(context, text, STICKER_COLOURS[nextColour++ % STICKER_COLOURS.length], "text_sticker.png");
    }

    public static File createPromoImage(Context context) throws IOException {
        // Always the first pair, so the promo looks the same each time and does not move the
        // text-sticker cycle.
        return renderText(context, "Quick Hindi Keyboard\nहिंदी में आसानी से लिखें", STICKER_COLOURS[0], "promo.png");
    }

    public static String shareText(Context context) {
        return "Shared with Quick Hindi Keyboard: " + STORE_LINK + context.getPackageName();
    }

    public static String promoText(Context context) {
        return "हिंदी को आसानी से मोबाइल में लिखने के लिए Quick Hindi कीबोर्ड इस्तेमाल करें।\nDownload Link: "
                + STORE_LINK + context.getPackageName();
    }

    /** Starts the share chooser for the image and text, from the running keyboard. */
    public static void shareImage(String title, String text, File image) {
        Context context = LatinIME.instance;
        // The authority must match a FileProvider declared as the package name plus .fileprovider,
        // and that provider's paths must cover the cache's shared folder.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", image);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, text);
        // Lets the receiving app read the content URI without the file being made readable to
        // everyone.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, title);
        // Needed because the context is an input method service, not an activity, and starting an
        // activity from a non-activity context requires a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void sharePromo(String title, String text, File image) {
        shareImage(title, text, image);
    }

    static File renderText(Context context, String text, int[] colours, String fileName) throws IOException {
        // Text wraps at 320 dp less 16 dp on each side, and the image height is the wrapped text's
        // height plus the same padding top and bottom. Example at density 2: the image is 640 px
        // wide, text wraps at 576 px, and a layout 120 px tall gives an image 184 px tall.
        int padding = dpToPx(16);
        int width = dpToPx(320);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dpToPx(24));
        paint.setColor(colours[1]);
        StaticLayout layout = new StaticLayout(text, paint, width - 2 * padding, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        Bitmap bitmap = Bitmap.createBitmap(width, layout.getHeight() + 2 * padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(colours[0]);
        // StaticLayout draws from (0,0), so shifting the origin places the text inside the
        // padding.
        canvas.translate(padding, padding);
        layout.draw(canvas);
        return writePng(context, fileName, bitmap);
    }

    /**
     * An existing file of the same name is truncated and rewritten. The stream is closed in
     * finally, so the descriptor is released even when compress throws; the quality value is
     * ignored for lossless PNG.
     */
    static File writePng(Context context, String fileName, Bitmap bitmap) throws IOException {
        File dir = new File(context.getCacheDir(), "shared");
        dir.mkdirs();
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }
}
