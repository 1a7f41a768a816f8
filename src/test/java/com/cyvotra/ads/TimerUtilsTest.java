/*
 * Robolectric tests that drive TimerUtils through start, pause, resume and stop, recording each
 * listener callback in order and comparing the sequence.
 */
package com.cyvotra.ads;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TimerUtilsTest {
    /**
     * Each callback appends a word and a space, so assertions check both order and count of
     * events.
     */
    private final StringBuilder mHeard = new StringBuilder();
    private final TimerUtils mTimer = new TimerUtils(new TimerUtils.OnTimerListener() {
        public void onTimerFail() { mHeard.append("fail "); }
        public void onTimerComplete() { mHeard.append("complete "); }
    });

    @Test
    public void stopReportsOutcome() throws Exception {
        // Stopping before one second is expected to report fail; stopping after 1.5 s, complete.
        mTimer.start(1);
        mTimer.stop();
        mTimer.start(1);
        Thread.sleep(1500);
        mTimer.stop();
        assertEquals("fail complete ", mHeard.toString());
    }

    @Test
    public void pauseHoldsCount() throws Exception {
        mTimer.start(1);
        mTimer.pause();
        // Expects start(0) while paused to leave the paused count intact, so only the resumed
        // count completes.
        mTimer.start(0);
        Thread.sleep(1500);
        mTimer.resume();
        Thread.sleep(1500);
        mTimer.stop();
        assertEquals("complete ", mHeard.toString());
    }

    @Test
    public void startRefusesZero() {
        // Expects a zero duration to log an error under the TimerUtils tag; the first such entry
        // is checked.
        mTimer.start(0);
        mTimer.pause();
        mTimer.stop();
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("TimerUtils").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("计时时间异常", item.msg);
    }
}
