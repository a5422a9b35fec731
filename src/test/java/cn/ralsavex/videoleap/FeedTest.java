/*
 * Drives the video feed end to end against a MockWebServer. MainActivity, opened with the "post"
 * extra, loads the first page; a pull down reloads page 0, a pull up after scrolling loads the
 * next page with the maxtime from the last answer, and tapping an item starts VideoStartAct with
 * its position and maxtime. VideoStartAct is checked to fetch pages until it reaches the requested
 * position, and both screens are checked against a server that is down. The helpers build answers,
 * check each query, fake drag gestures and poll the main looper.
 */
package cn.ralsavex.videoleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import cn.ralsavex.videoleap.act.VideoStartAct;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * There is one server per test instance; the fixed port 8089 must be where the app's feed
     * requests go, since the app is never given the server's address.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // The server starts before each test so that the request the activity sends during setup
        // finds a listener.
        server.start(8089);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A feed answer of n items numbered from first, anchored at maxtime. */
    private static MockResponse page(int first, int n, String maxtime) {
        StringBuilder list = new StringBuilder();
        for (int i = first; i < first + n; i++) {
            // The comma goes before every item except the first, which keeps the JSON array valid.
            list.append(i == first ? "" : ",").append("{\"text\":\"v").append(i)
                    .append("\",\"videouri\":\"http://h/").append(i).append(".mp4\"}");
        }
        return new MockResponse().setBody("{\"info\":{\"count\":99,\"maxtime\":\"" + maxtime + "\"},\"list\":[" + list + "]}");
    }

    private void assertAsked(String page, String maxtime) throws Exception {
        // takeRequest waits up to five seconds and returns null on timeout, so assertNotNull
        // separates no request from wrong parameters. Requests come out in the order they were
        // sent, so each call checks the next one.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/api/api_open.php", request.getRequestUrl().encodedPath());
        assertEquals("list", request.getRequestUrl().queryParameter("a"));
        assertEquals("data", request.getRequestUrl().queryParameter("c"));
        assertEquals("41", request.getRequestUrl().queryParameter("type"));
        assertEquals(page, request.getRequestUrl().queryParameter("page"));
        assertEquals(maxtime, request.getRequestUrl().queryParameter("maxtime"));
    }

    /** Runs the main looper until the condition holds, or fails after five seconds. */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // 250 rounds of 20 ms make the five-second limit. The sleep lets the HTTP client's threads
        // deliver, and idling the looper runs the callbacks they posted to the main thread.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The condition is checked again after the loop, so a timeout fails the test instead of
        // returning quietly.
        assertTrue(condition.call());
    }

    private static void pull(View layout, float fromY, float toY) {
        // All four events share one down time, and the midway move spreads the drag over steps.
        // fromY below toY is a pull down (refresh); fromY above toY is a pull up (load more).
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static String text(RecyclerView recycler, int position) {
        // Binding a fresh holder of view type 0 reads any position, even one off screen, and
        // assumes the item view is itself a TextView.
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().onBindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void feedLoadsRefreshesLoadsMoreAndOpensAnItem() throws Exception {
        server.enqueue(page(0, 20, "T1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("post", "1")).setup().get();
        final RecyclerView recycler = activity.findViewById(R.id.comm_recycle);
        View layout = activity.findViewById(R.id.refreshLayout);
        // The first load asks for page 0 with maxtime 0.
        assertAsked("0", "0");
        await(() -> recycler.getAdapter().getItemCount() == 20);
        assertEquals("v0", text(recycler, 0));

        server.enqueue(page(100, 20, "T2"));
        pull(layout, 100, 300);
        // A second of idling lets the refresh gesture finish before its request is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A refresh asks for page 0 with maxtime 0 again, not the T1 from the first answer. Its
        // answer replaces the list, so item 0 becomes v100 and the count stays 20.
        assertAsked("0", "0");
        await(() -> "v100".equals(text(recycler, 0)));

        server.enqueue(page(120, 5, "T2"));
        // Scrolling to the end makes the following pull up a load-more.
        recycler.scrollBy(0, 100000);
        pull(layout, 300, 100);
        // Load-more asks for page 1 with the maxtime T2 from the refresh answer, and its items are
        // appended: 20 + 5 = 25, the last being v124.
        assertAsked("1", "T2");
        await(() -> recycler.getAdapter().getItemCount() == 25);
        assertEquals("v124", text(recycler, 24));

        // Scrolling and idling lay out a holder for position 24 before it is clicked.
        recycler.scrollToPosition(24);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        recycler.findViewHolderForAdapterPosition(24).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoStartAct.class.getName(), started.getComponent().getClassName());
        // Position and maxtime let VideoStartAct fetch the same pages again.
        assertEquals(24, started.getIntExtra("position", -1));
        assertEquals("T2", started.getStringExtra("maxtime"));
    }

    @Test
    public void playsAnItemPastTheFirstPage() throws Exception {
        server.enqueue(page(0, 20, "T1"));
        server.enqueue(page(20, 20, "T1"));
        // Position 21 lies on the second 20-item page, so the activity must ask for page 0 and
        // then page 1, both with the maxtime it was given.
        Intent intent = new Intent().putExtra("position", 21).putExtra("maxtime", "T1");
        final VideoStartAct activity = Robolectric.buildActivity(VideoStartAct.class, intent).setup().get();
        assertAsked("0", "T1");
        assertAsked("1", "T1");
        final TextView text = activity.findViewById(R.id.tv_text);
        await(() -> "v21".equals(text.getText().toString()));
        VideoView video = activity.findViewById(R.id.video_view);
        assertEquals("http://h/21.mp4", shadowOf(video).getVideoPath());
    }

    @Test
    public void failedRequestsLeaveTheListAndAreReported() throws Exception {
        // With the server down, every request fails with a connection error.
        server.shutdown();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("post", "1")).setup().get();
        // The failure is logged exactly once under the tag "error", and the list stays empty.
        await(() -> ShadowLog.getLogsForTag("error").size() == 1);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.comm_recycle)).getAdapter().getItemCount());

        Robolectric.buildActivity(VideoStartAct.class, new Intent().putExtra("position", 0)
                .putExtra("maxtime", "0")).setup();
        // VideoStartAct reports its failed load with a toast.
        await(() -> ShadowToast.getLatestToast() != null);
    }
}
