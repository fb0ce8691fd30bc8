/*
 * Robolectric tests of MoreMenuPopup, the reader's drop-down menu. Each test builds a fresh popup
 * on a set-up activity, so it starts in day mode with no listener. The tests check the popup's
 * width and touch settings, that clicked entries hand their view ids to the listener, that night
 * mode swaps the container background, text colour, icons and divider lines, and that the bookmark
 * entry's label and icon follow both its state and the current mode. The helpers read colours from
 * ColorDrawable backgrounds and icons from the resource ids that Robolectric records.
 */
package com.selrelio.x.reader.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.selrelio.x.reader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * xhdpi fixes the density at 2, so dp widths become pixel counts that the tests can predict.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MoreMenuPopupTest {
    /**
     * The order matches the icon arrays given to assertLook and the expected order of clicks.
     */
    private static final int[] ENTRIES = {R.id.tv_pop_add_bookmark, R.id.tv_pop_book_detail, R.id.tv_pop_share};

    private Activity activity;
    private MoreMenuPopup popup;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        popup = new MoreMenuPopup(activity);
    }

    @Test
    public void opens110dpWideAndHandsTheClickedEntryToTheListener() {
        popup.showAsDropDown(activity.getWindow().getDecorView());
        assertTrue(popup.isShowing());
        assertEquals(220, popup.getWidth()); // 110dp at xhdpi's density of 2
        assertTrue(popup.isFocusable() && popup.isOutsideTouchable());

        entry(R.id.tv_pop_share).performClick(); // no listener yet: dropped
        List<Integer> clicked = new ArrayList<>();
        // The listener receives the id of the clicked entry's view.
        popup.setOnMenuItemClickListener(clicked::add);
        for (int id : ENTRIES) {
            entry(id).performClick();
        }
        assertEquals(Arrays.asList(R.id.tv_pop_add_bookmark, R.id.tv_pop_book_detail, R.id.tv_pop_share), clicked);
    }

    @Test
    public void nightModeSwitchesBackgroundTextIconsAndLines() {
        int[] dayIcons = {R.mipmap.ic_menu_add_bookmark_day, R.mipmap.ic_menu_bookdetail_day, R.mipmap.ic_menu_share_day};
        assertLook(0xFFFFFFFF, 0xFF333333, 0xFFF3F3F3, dayIcons); // the layout's own look is day
        popup.setNightMode(true);
        // Night values for background, text and lines, then night icons in the order of ENTRIES.
        assertLook(0xFF1E1E1E, 0xFFAFAFAF, 0xFF2F2F2F,
                new int[] {R.mipmap.ic_menu_add_bookmark, R.mipmap.ic_menu_bookdetail, R.mipmap.ic_menu_share});
        // Switching back must restore the exact day values, not leave any night value behind.
        popup.setNightMode(false);
        assertLook(0xFFFFFFFF, 0xFF333333, 0xFFF3F3F3, dayIcons);
    }

    @Test
    public void bookmarkEntryShowsTheStateInTheCurrentMode() {
        popup.updateOpBookmarkState(true);
        assertBookmarkEntry(R.string.delete_bookmark, R.mipmap.ic_menu_del_bookmark_day);
        popup.updateOpBookmarkState(false);
        assertBookmarkEntry(R.string.add_bookmark, R.mipmap.ic_menu_add_bookmark_day);
        // Night mode is set first, so the bookmark updates that follow must pick the night icons.
        popup.setNightMode(true);
        popup.updateOpBookmarkState(true);
        assertBookmarkEntry(R.string.delete_bookmark, R.mipmap.ic_menu_del_bookmark);
        popup.updateOpBookmarkState(false);
        assertBookmarkEntry(R.string.add_bookmark, R.mipmap.ic_menu_add_bookmark);
    }

    private TextView entry(int id) {
        return popup.getContentView().findViewById(id);
    }

    private int iconOf(int id) {
        // Index 0 is the entry's left drawable, and the shadow reports the resource id it was
        // loaded from.
        return shadowOf(entry(id).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private int backgroundOf(int id) {
        // The cast requires each checked background to be a plain ColorDrawable, such as a colour
        // set in code or XML.
        return ((ColorDrawable) popup.getContentView().findViewById(id).getBackground()).getColor();
    }

    private void assertLook(int background, int text, int line, int[] icons) {
        assertEquals(background, backgroundOf(R.id.pop_sharp_container));
        for (int i = 0; i < ENTRIES.length; i++) {
            assertEquals(text, entry(ENTRIES[i]).getCurrentTextColor());
            assertEquals(icons[i], iconOf(ENTRIES[i]));
        }
        assertEquals(line, backgroundOf(R.id.more_pop_line1));
        assertEquals(line, backgroundOf(R.id.more_pop_line2));
    }

    private void assertBookmarkEntry(int label, int icon) {
        assertEquals(activity.getString(label), entry(R.id.tv_pop_add_bookmark).getText().toString());
        assertEquals(icon, iconOf(R.id.tv_pop_add_bookmark));
    }
}
