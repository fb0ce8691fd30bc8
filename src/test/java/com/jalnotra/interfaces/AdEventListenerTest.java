/*
 * Robolectric test that AdEventListener's four callbacks reach an implementation in call order and
 * that a listener survives Java serialization. RecordingListener turns each callback into one
 * string so the order and arguments can be checked together, then a round trip through object
 * streams checks that the recorded list comes back equal.
 */
package com.jalnotra.interfaces;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.jalnotra.obj.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdEventListenerTest {
    /**
     * Implements only AdEventListener, so writeObject succeeds only if that interface brings in
     * Serializable; being static, it holds no outer instance to serialize.
     */
    static class RecordingListener implements AdEventListener {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onAdFailed(AdInfo adInfo, String result) {
            heard.add("failed " + result);
        }

        @Override
        public void rotatedAd(Message msg) {
            heard.add("rotated " + msg.what);
        }

        @Override
        public int onNativeStatusChange(int status) {
            heard.add("status " + status);
            // Returns its argument unchanged so the test can check the value passes back through
            // the interface.
            return status;
        }

        @Override
        public void onNativeAdReturned(AdInfo adInfo, List adObj) {
            heard.add("returned " + adObj.size());
        }
    }

    @Test
    public void hearsEachEventAndSurvivesSerialization() throws Exception {
        RecordingListener listener = new RecordingListener();
        AdEventListener events = listener;
        events.onAdFailed(new AdInfo(), "no fill");
        // Message.obtain(null, 7) sets what to 7 with no target handler, so "rotated 7" is
        // expected.
        events.rotatedAd(Message.obtain(null, 7));
        assertEquals(3, events.onNativeStatusChange(3));
        events.onNativeAdReturned(new AdInfo(), Arrays.asList("first", "second"));
        assertEquals(Arrays.asList("failed no fill", "rotated 7", "status 3", "returned 2"), listener.heard);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(events);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // The deserialized copy must carry the same four strings, so the list field is written
            // out with the listener.
            assertEquals(listener.heard, ((RecordingListener) in.readObject()).heard);
        }
    }
}
