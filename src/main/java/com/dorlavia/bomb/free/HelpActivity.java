/*
 * Builds the help screen in code. It assembles three sections of StringTable text, the first two
 * with titles and the third without, and lays each section out as a table inside a scroll view.
 * Each item becomes a row shaped by its type: an image beside the text, a fixed-width title beside
 * the text, or the text alone. The finished layout becomes the centre of a GameLayout, ads are
 * enabled, and the game listener is told the layout is ready. A scaled image is kept in helpBitmap
 * so that destroy can recycle it.
 */
package com.dorlavia.bomb.free;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.Dimens;
import unnamed.GameLayout;
import unnamed.HelpItem;
import unnamed.LabelFactory;
import unnamed.LabelStyle;
import unnamed.Section;
import unnamed.StringTable;

public class HelpActivity extends BaseActivity {

    /**
     * Paddings in units passed to Dimens.toPixels; imageIndent also sets the title cell's start
     * padding and part of its minimum width.
     */
    public int itemPaddingY = 5, itemPaddingX = 15, imageIndent = 15, titlePaddingY = 10, titlePaddingX = 5;

    public GameLayout helpView;

    public Bitmap helpBitmap;

    @Override
    public final void onCreate() {
        this.helpView = new GameLayout(this);
        this.setContentView(helpView);
        LabelStyle style = LabelFactory.defaultStyle;
        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setGravity(Gravity.CENTER);

        String sectionTitle;
        LinearLayout scrollviewLayout = new LinearLayout(this);
        scrollviewLayout.setOrientation(LinearLayout.VERTICAL);
        scrollviewLayout.setGravity(Gravity.CENTER);

        ScrollView sv = new ScrollView(this);
        ArrayList<Section> sections = new ArrayList<Section>();
        Section section1 = new Section(StringTable.getString("help", "android-util"));
        section1.addItem(new HelpItem(StringTable.getString("help.0", "structure")));
        section1.addItem(new HelpItem(StringTable.getString("help.1", "structure")));
        sections.add(section1);
        Section section2 = new Section(StringTable.getString("tricks", "structure"));
        section2.addItem(new HelpItem(StringTable.getString("trick.0", "structure")));
        sections.add(section2);
        Section section3 = new Section(null);
        section3.addItem(new HelpItem(StringTable.getString("trick.1", "structure"), "1"));
        section3.addItem(new HelpItem(StringTable.getString("trick.2", "structure"), "2"));
        section3.addItem(new HelpItem(StringTable.getString("trick.3", "structure"), "3"));
        sections.add(section3);
        if (!sections.isEmpty()) {
            TableLayout table;
            TableRow row;
            TextView titleView, contentView;
            Bitmap bitmap;
            ImageView imageView;
            int drawableId;
            for (final Section itemSection : sections) {
                // create table
                table = new TableLayout(this);
                // title
                sectionTitle = itemSection.title;
                // Untitled sections, such as the third, add no title label, so their table follows
                // the previous one directly.
                if (sectionTitle != null && sectionTitle.length() > 0) {
                    titleView = LabelFactory.createTitleLabel(this);
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setText(sectionTitle);
                    titleView.setPadding(Dimens.toPixels(titlePaddingX), Dimens.toPixels(titlePaddingY), Dimens.toPixels(titlePaddingX), Dimens.toPixels(titlePaddingY));
                    scrollviewLayout.addView(titleView);
                }
                // items
                final ArrayList<HelpItem> items = itemSection.items;
                // A null or empty item list still adds an empty table for the section.
                if (items != null && !items.isEmpty()) {
                    for (final HelpItem itemHelp : items) {
                        contentView = LabelFactory.createLabel(this);
                        // Every item gets the same text label; the switch only decides what sits
                        // beside it.
                        contentView.setPadding(Dimens.toPixels(itemPaddingX), Dimens.toPixels(itemPaddingY), Dimens.toPixels(itemPaddingX), Dimens.toPixels(itemPaddingY));
                        contentView.setText(itemHelp.text);
                        switch (itemHelp.type) {
                            case IMAGE:
                                // image
                                imageView = new ImageView(this);
                                // Only left padding, matching the indent of the title rows.
                                imageView.setPadding(Dimens.toPixels(imageIndent), 0, 0, 0);

                                Resources resources = this.getResources();
                                drawableId = 0;
                                int width = Dimens.toPixels(itemHelp.width), height = Dimens.toPixels(itemHelp.height);
                                bitmap = BitmapFactory.decodeResource(resources, drawableId);
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                                // The source is recycled right after scaling, leaving the scaled
                                // copy as the one shown.
                                bitmap.recycle();
                                helpBitmap = scaledBitmap;
                                imageView.setImageBitmap(scaledBitmap);

                                row = new TableRow(this);
                                row.setGravity(Gravity.CENTER_VERTICAL);
                                row.addView(imageView);

                                row.addView(contentView);
                                // Column 1 holds the text, so long text wraps instead of pushing
                                // the row wider than the screen.
                                table.setColumnShrinkable(1, true);
                                table.addView(row);
                                break;
                            case TITLE:
                                // title
                                titleView = new TextView(this);
                                // Styled from keys rather than by the title-label factory used for
                                // section titles.
                                LabelFactory.applyStyle(titleView, "style.text.size", "style.text.title.color");
                                String title = itemHelp.title;
                                // An empty or null title leaves the view blank, but the row is
                                // still added.
                                if (title != null && title.length() > 0)
                                    titleView.setText(title);
                                titleView.setGravity(Gravity.CENTER);
                                titleView.setPadding(Dimens.toPixels(imageIndent), 0, 0, 0);
                                // The minimum width covers the indent plus the item's width, so a
                                // title cell roughly matches an image cell of the same width; e.g.
                                // 15 plus 40 gives 55 units before conversion.
                                int titleWidth = Dimens.toPixels(imageIndent + itemHelp.width);
                                titleView.setMinWidth(titleWidth);

                                row = new TableRow(this);
                                row.setGravity(Gravity.CENTER);
                                row.addView(titleView);

                                row.addView(contentView);
                                table.setColumnShrinkable(1, true);
                                table.addView(row);
                                break;
                            case ITEM:
                                // content
                                row = new TableRow(this);
                                row.addView(contentView);
                                // With a single column, column 0 is the one that must shrink for
                                // the text to wrap.
                                table.setColumnShrinkable(0, true);
                                table.addView(row);
                                break;
                        }
                    }
                }
                // Added after its title label, so each section reads as title, then rows.
                scrollviewLayout.addView(table);
            }
        }
        sv.addView(scrollviewLayout);
        mainLayout.addView(sv);
        this.helpView.setCenter(mainLayout);
        // Ads are enabled and the listener notified only after the whole layout is in place.
        this.setAdsEnabled(true);
        if (this.gameListener != null) this.gameListener.onLayoutReady(helpView);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Null when no image item was built; clearing the field avoids recycling the same bitmap
        // twice.
        if (this.helpBitmap != null) {
            this.helpBitmap.recycle();
            this.helpBitmap = null;
        }
    }
}
