/*
 * Robolectric tests of XActivityQueueManager's stack of activities. Each test pushes Counted
 * subclasses onto the manager and checks their order, lookup by exact class, and which calls only
 * finish an activity and which also remove its entry. Counting finish() calls shows whether a call
 * finishes an activity that is already finishing. Every pushed activity is recorded so the @After
 * method can pop it and leave the manager's stack as the test found it.
 */
package com.dravara.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XActivityQueueManagerTest {
    /** Counts finish() calls, so a second finish of one Activity can be seen. */
    public static class Counted extends Activity {
        int finishes;

        @Override
        public void finish() {
            finishes++;
            super.finish();
        }
    }

    public static class A extends Counted {
    }

    public static class B extends Counted {
    }

    public static class C extends Counted {
    }

    private final XActivityQueueManager manager = XActivityQueueManager.xActivityQueueManager();
    private final List<Activity> pushed = new ArrayList<>();

    /**
     * create() runs onCreate only, so the activity is neither finishing nor added by the
     * framework; the manager sees it only through addActivity.
     */
    private <T extends Counted> T push(Class<T> clazz) {
        T activity = Robolectric.buildActivity(clazz).create().get();
        manager.addActivity(activity);
        pushed.add(activity);
        return activity;
    }

    /**
     * popActivity removes an entry without finishing it, so this undoes only the stack, including
     * for activities a test already removed.
     */
    @After
    public void leaveTheStackAsFound() {
        for (Activity activity : pushed) {
            manager.popActivity(activity);
        }
    }

    @Test
    public void keepsTheStackOfActivities() {
        A a = push(A.class);
        B b = push(B.class);
        assertSame(b, manager.currentActivity());
        assertEquals(0, manager.indexOf(a));
        assertEquals(1, manager.indexOf(b));
        // An activity built but never added gives -1.
        assertEquals(-1, manager.indexOf(Robolectric.buildActivity(C.class).get()));
        assertTrue(manager.existActivity(A.class));
        assertFalse(manager.existActivity(C.class));
        assertFalse(manager.existActivity(Counted.class)); // exact class only

        // Removing the top entry makes the one below current and does not call finish().
        manager.popActivity(b);
        assertSame(a, manager.currentActivity());
        assertFalse(manager.existActivity(B.class));
        assertFalse(b.isFinishing());
    }

    @Test
    public void finishesOneSkippingNullAndAnActivityAlreadyFinishing() {
        A first = push(A.class);
        push(B.class);
        A second = push(A.class);
        // A null argument is accepted without throwing.
        manager.finish((Activity) null);
        manager.finish(A.class); // the first exact match from the bottom, kept in the stack
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        assertEquals(0, manager.indexOf(first));
        // first is already finishing, so its finish() must not run again and the count stays at 1.
        manager.finish(first);
        assertEquals(1, first.finishes);
    }

    @Test
    public void unwindsFromTheTopOrFromTheBottom() {
        A a = push(A.class);
        B b = push(B.class);
        C c = push(C.class);
        // Stack [a, b, c]: only the entries above B are finished and removed, and B stays on top.
        manager.finishToExclude(B.class);
        assertSame(b, manager.currentActivity());
        assertTrue(c.isFinishing());
        assertEquals(-1, manager.indexOf(c));
        assertFalse(a.isFinishing() || b.isFinishing());

        // Stack is now [a, b, top]; finishToInclude(B) finishes and removes from the bottom up
        // through B, leaving top at index 0.
        C top = push(C.class);
        manager.finishToInclude(B.class);
        assertTrue(a.isFinishing() && b.isFinishing());
        assertEquals(-1, manager.indexOf(b));
        assertSame(top, manager.currentActivity());
        assertEquals(0, manager.indexOf(top));
        assertFalse(top.isFinishing());
    }

    @Test
    public void finishToExcludeWithoutThatClassEmptiesTheStack() {
        A a = push(A.class);
        B b = push(B.class);
        // With no C in the stack, every entry is finished and removed.
        manager.finishToExclude(C.class);
        assertTrue(a.isFinishing() && b.isFinishing());
        assertFalse(manager.existActivity(A.class) || manager.existActivity(B.class));
    }

    @Test
    public void finishesManyAndKeepsTheirEntries() {
        A a = push(A.class);
        B b = push(B.class);
        C c = push(C.class);
        // Finishes each activity whose class is not listed, here only c, and keeps all three
        // entries.
        manager.finishExclude(Arrays.asList(A.class, B.class));
        assertTrue(c.isFinishing());
        assertFalse(a.isFinishing() || b.isFinishing());
        manager.finishAllExclude(B.class);
        assertTrue(a.isFinishing());
        assertFalse(b.isFinishing());
        // Only b is newly finished; c keeps index 2 and a single finish() call, so activities
        // already finishing are skipped.
        manager.finishAll();
        assertTrue(b.isFinishing());
        assertEquals(2, manager.indexOf(c));
        assertEquals(1, c.finishes);
    }
}
