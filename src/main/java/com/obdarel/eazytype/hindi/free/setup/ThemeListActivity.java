/*
 * Lists theme names as a single-choice grid, with the stored theme checked. A tap saves that
 * position's theme through KeyboardTheme.save. LatinIME applies the new theme when it next starts
 * an input view and finds the theme changed. The toolbar's cart icon is hidden once the ad-free
 * state is at least 1.
 */
package com.obdarel.eazytype.hindi.free.setup;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.obdarel.eazytype.hindi.free.R;
import com.obdarel.eazytype.hindi.free.views.ThemeListGridView;

import app.edge.EdgeToEdgeHelper;
import app.keyboard.view.KeyboardTheme;
import app.setup.BaseActivity;
import app.setup.ThemeListClickListener;
import app.util.AdFreeState;

/** Lists the keyboard themes; the one picked is stored for the keyboard's next input view. */
public class ThemeListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreate and never cleared here.
     */
    public static ThemeListActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.enable(this);
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_theme_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Keyboard Themes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ImageView cart = toolbar.findViewById(R.id.shoping_cart);
        // At an ad-free state of 1 or more the cart is hidden; otherwise it shows an animated
        // image loaded with Glide and opens ThemeListClickListener when tapped.
        if (AdFreeState.getAdFreeState(this) >= 1) {
            cart.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(R.raw.cart_gif2).into(cart);
            cart.setOnClickListener(new ThemeListClickListener());
        }
        ThemeListGridView grid = findViewById(R.id.themeGrid);
        // The single-choice row layout draws a check mark on the item marked checked.
        grid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                KeyboardTheme.THEME_NAMES));
        int themeId = KeyboardTheme.get(this).themeId;
        // Positions in THEMES match those in THEME_NAMES, so only the row whose id equals the
        // stored theme ends up checked.
        for (int i = 0; i < KeyboardTheme.THEMES.length; i++) {
            grid.setItemChecked(i, KeyboardTheme.THEMES[i] == themeId);
        }
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is stored and its name confirmed in a toast; the open keyboard
        // changes only when it next starts an input view.
        KeyboardTheme.save(this, position);
        Toast.makeText(this, KeyboardTheme.THEME_NAMES[position] + " theme applied",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
