/*
 * Robolectric tests that CenterAlertDialog, from either constructor, shows a content view centred
 * in its window with no decor background.
 */
package com.dravara.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;

import com.selrelio.x.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CenterAlertDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsTheLayoutCentredWithoutAFrameOnEveryShow() {
        CenterAlertDialog dialog = new CenterAlertDialog(activity);
        dialog.show();
        // The layout is set after show(), and its views must still be found through the dialog.
        dialog.setView(R.layout.popup_reader_more);
        assertCentredLayout(dialog);
        dialog.dismiss();
        // Checking again after dismiss and a second show() requires the gravity and background to
        // hold on every show, not only the first.
        dialog.show();
        assertCentredLayout(dialog);
    }

    @Test
    public void themedConstructorShowsTheLayoutTheSameWay() {
        CenterAlertDialog dialog = new CenterAlertDialog(activity, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        dialog.show();
        dialog.setView(R.layout.popup_reader_more);
        assertCentredLayout(dialog);
    }

    private static void assertCentredLayout(CenterAlertDialog dialog) {
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tv_pop_share));
        assertEquals(Gravity.CENTER, dialog.getWindow().getAttributes().gravity);
        // A null decor background means no window frame is drawn around the layout.
        assertNull(dialog.getWindow().getDecorView().getBackground());
    }
}
