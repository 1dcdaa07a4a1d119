/*
 * Main menu screen: a presentation image, a header with an options button and, in free builds, a
 * free-apps button, and the menu buttons, all inside a GameLayout, after which EngineFactory
 * creates the engine. The menu buttons are rebuilt on each resume, so the level button follows the
 * repository's level count. Enter and exit animations play on resume and pause when transitions
 * are enabled. Menu taps are turned off while a dialog shows or another activity starts, and back
 * on at resume or on dialog cancel.
 */
package com.dorlavia.bomb.free;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorlavia.android.util.loading.PLoadingBackActivity;

import unnamed.BaseActivity;
import unnamed.Dimens;
import unnamed.EngineFactory;
import unnamed.GameLayout;
import unnamed.LevelRepository;
import unnamed.MenuButtonListener;
import unnamed.MenuButtons;
import unnamed.MenuClickListener;
import unnamed.ProgressKeys;
import unnamed.StringTable;
import unnamed.Transitions;

public class MainActivity extends BaseActivity {
    public static final int NONE = 0;

    public GameLayout menuView;
    public ImageView presentationView;
    public FrameLayout rootLayout;

    public FrameLayout centerLayout;
    public Bitmap presentationBitmap;

    public MenuButtons menuButtons;

    /**
     * Walks the view tree recursively and sets the flag only on leaf views; the ViewGroups
     * themselves keep their clickable state.
     */
    public static void setViewsClickable(View v, boolean clickable) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); ++i) {
                setViewsClickable(vg.getChildAt(i), clickable);
            }
        } else {
            v.setClickable(clickable);
        }
    }

    @Override
    public final void resume() {
        super.resume();
        if (menuButtons != null) {
            // The old buttons are removed first; otherwise each resume would append a second set.
            menuButtons.buttonContainer.removeAllViews();
            setupMenuButtons(menuButtons);
        }

        // enter-transition
        View contentView = this.menuView;
        Animation animation;
        // Clearing the fill-after exit animation before starting this one lets the enter animation
        // replace it.
        if (Transitions.isEnabled()) {
            animation = AnimationUtils.loadAnimation(this, Transitions.enterAnim);
            animation.setFillAfter(true);
            animation.reset();
            contentView.clearAnimation();
            contentView.startAnimation(animation);
        }
        // Undoes the disabling done before startActivity or while a dialog showed.
        setViewsClickable(menuView, true);
    }

    @Override
    public final void pause() {
        super.pause();
        // exit-transition
        View contentView = this.menuView;
        Animation animation;
        if (Transitions.isEnabled()) {
            animation = AnimationUtils.loadAnimation(this, Transitions.exitAnim);
            // Fill-after holds the view at the exit animation's end state until resume replaces
            // it.
            animation.setFillAfter(true);
            animation.reset();
            contentView.clearAnimation();
            contentView.startAnimation(animation);
        }

    }

    @Override
    public final void onCreate() {

        // The buttons are built before the layout because the centre GameLayout takes
        // menuButtons.buttonsLayout.
        menuButtons = new MenuButtons(this);
        menuButtons.textSizeKey = "style.menu.button.text.size";
        menuButtons.textColorKey = "style.menu.button.text.color";
        setupMenuButtons(menuButtons);

        menuView = new GameLayout(this);
        setContentView(menuView);
        setAdsEnabled(true);
        if (this.gameListener != null) this.gameListener.onLayoutReady(menuView);

        this.rootLayout = new FrameLayout(this);
        this.centerLayout = new FrameLayout(this);

        // Recycles any bitmap already held before a new one is decoded.
        if (this.presentationBitmap != null) {
            this.presentationBitmap.recycle();
            this.presentationBitmap = null;
        }
        presentationView = new ImageView(this);
        // Caps the image at a quarter of the screen height before it is laid out.
        updatePresentationSize();
        presentationView.setAdjustViewBounds(true);
        presentationView.setPadding(0, Math.max(Dimens.toPixels(10), 0), 0, 0);
        int drawableId = R.drawable.presentation;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        // No density scaling and full 32-bit colour: the image decodes at its stored pixel size,
        // and maxHeight with adjusted bounds then limits it.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId, options);

        this.presentationBitmap = bitmap;
        presentationView.setImageBitmap(bitmap);
        // The image takes the top slot; the menu fills the centre slot further down.
        this.menuView.setTop(presentationView);

        int buttonPadding = Dimens.toPixels(15), innerPadding = Dimens.toPixels(15), iconSize = Dimens.toPixels(30);
        LinearLayout.LayoutParams headerButtonLayoutParams;

        LinearLayout header = new LinearLayout(this);
        // header
        header.setGravity(Gravity.CENTER_VERTICAL);

        // options button
        headerButtonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Width is the icon plus start and inner padding, height the icon plus padding on both
        // sides; both paddings are 15 converted units, so the button is square.
        headerButtonLayoutParams.width = iconSize + buttonPadding + innerPadding;
        headerButtonLayoutParams.height = iconSize + buttonPadding + buttonPadding;
        drawableId = R.drawable.ic_action_pref;
        View optionsButton = new ImageView(this);
        ((ImageView) optionsButton).setImageResource(drawableId);
        optionsButton.setLayoutParams(headerButtonLayoutParams);
        optionsButton.setOnClickListener(new MenuClickListener(this, 2));
        optionsButton.setPadding(buttonPadding, buttonPadding, innerPadding, buttonPadding);
        header.addView(optionsButton);

        // space
        LinearLayout space = new LinearLayout(this);
        // Weight 1 makes the spacer take the free width, pushing the apps button to the right
        // edge.
        space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(space);

        // free apps
        final String packageName = getPackageName();
        // Only package names ending in .free get the free-apps button; otherwise appsButton is
        // null and no view is added.
        boolean allowFreeApps = packageName.endsWith(".free");
        View freeAppsButton = null;
        if (allowFreeApps) {
            headerButtonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            headerButtonLayoutParams.width = iconSize + buttonPadding + innerPadding;
            headerButtonLayoutParams.height = iconSize + buttonPadding + buttonPadding;
            drawableId = R.drawable.ic_action_apps;
            freeAppsButton = new ImageView(this);
            ((ImageView) freeAppsButton).setImageResource(drawableId);
            freeAppsButton.setLayoutParams(headerButtonLayoutParams);
            freeAppsButton.setOnClickListener(new MenuClickListener(this, 1));
        }
        this.appsButton = freeAppsButton;
        if (appsButton != null) {
            // Mirrors the options button: the inner padding faces the middle of the header.
            this.appsButton.setPadding(innerPadding, buttonPadding, buttonPadding, buttonPadding);
            header.addView(this.appsButton);
        }
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // center
        final GameLayout gameLayout = new GameLayout(this);
        gameLayout.setTop(header);
        gameLayout.setCenter(this.menuButtons.buttonsLayout);
        this.centerLayout.addView(gameLayout);
        this.centerLayout.setPadding(0, 0, 0, 0);
        this.rootLayout.addView(centerLayout);

        // rootLayout wraps centerLayout, which wraps the header-and-buttons GameLayout, placed
        // below the presentation image.
        this.menuView.setCenter(rootLayout);

        EngineFactory.create(this);
    }

    @Override
    public final void destroy() {
        super.destroy();
        if (this.presentationBitmap != null) {
            this.presentationBitmap.recycle();
            this.presentationBitmap = null;
        }
    }

    /**
     * Buttons are created in the order start, level choice, score, help.
     */
    public final void setupMenuButtons(MenuButtons menuButtons) {
        Button menuButton;

        // Main menu
        menuButton = menuButtons.createButton();
        menuButton.setText(StringTable.getString("start", "android-util"));
        menuButton.setOnClickListener(new MenuButtonListener(this, 0));

        // Levels
        boolean showLevelButton = LevelRepository.open(this, ProgressKeys.forActivity(this)).getCount() > 1L;
        if (showLevelButton) {
            menuButton = menuButtons.createButton();
            menuButton.setText(StringTable.getString("specific.level", "structure"));
            menuButton.setOnClickListener(new MenuButtonListener(this, 1));
        }

        // Score
        menuButton = menuButtons.createButton();
        menuButton.setOnClickListener(new MenuButtonListener(this, 2));
        menuButton.setText(StringTable.getString("score.menu", "android-game"));

        // Help
        menuButton = menuButtons.createButton();
        menuButton.setOnClickListener(new MenuClickListener(this, 0));
        menuButton.setText(StringTable.getString("help", "android-util"));
    }

    @Override
    public final void onBackPressed() {
        // Back asks "are you sure?" first: yes leaves the app through the exit screen.
        showDialog(0);
    }

    @Override
    public final void leaveGame() {
        // Opens the exit screen and then finishes, so this menu is not left behind it.
        super.leaveGame();
        startActivity(new Intent(this, PLoadingBackActivity.class));
        finish();
    }

    @Override
    public final void finish() {
        if (Transitions.isEnabled()) {
            overridePendingTransition(Transitions.enterAnim, Transitions.exitAnim);
        }
        super.finish();
    }

    public final void updatePresentationSize() {
        DisplayMetrics metrics = Dimens.metrics;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // Refreshes the shared metrics and screen size so that other users of Dimens see the
        // current display.
        defaultDisplay.getMetrics(metrics);
        Point size = Dimens.screenSize;
        size.x = metrics.widthPixels;
        size.y = metrics.heightPixels;
        // Percent of the screen height; e.g. a screen 1920 px tall gives a 480 px cap.
        final int maxHeight = 25;
        this.presentationView.setMaxHeight(size.y * maxHeight / 100);
        this.presentationView.invalidate();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // A rotation changes the screen height, so the cap is recomputed.
        updatePresentationSize();
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Menu taps stay disabled while the dialog shows; closing it without "yes" turns them on again.
        setViewsClickable(this.menuView, false);
        Dialog dialog = super.onCreateDialog(id);
        // Cancel covers back and touches outside the dialog; a plain dismiss does not trigger it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface cancelled) {
                setViewsClickable(menuView, true);
            }
        });
        return dialog;
    }

    @Override
    public final void startActivity(Intent intent) {
        // Taps stay off during the launch so that a second tap cannot start another activity;
        // resume turns them back on.
        setViewsClickable(this.menuView, false);
        super.startActivity(intent);
    }
}
