/*
 * Signs in the staff user, opens the message list from the main screen's message button, and
 * checks its RecyclerView against the test server's seeded messages. Pages hold 20 items: the
 * first load shows 20, scrolling to the end appends the second page, and pulling down at the top
 * reloads back to 20. The row helper finds a message's view by its title, and the pull helper
 * fakes a downward drag gesture on the refresh layout.
 */
package com.galvidex.employee.ui.message.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.model.bean.MessageInfoBean;
import com.galvidex.employee.ui.home.activity.MainActivity;
import com.galvidex.employee.ui.message.adapter.MessageListAdapter;

import org.junit.Test;

import java.util.List;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageListActivityTest extends ServerTestCase {

    private static final String STAFF = "13800000001";

    @Test
    public void pagesRefreshesAndExpandsTheBodies() {
        signIn(STAFF);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btnMessage));
        // The click only records the intent; the test builds the activity from it itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_content);
        // Waits for the full first page and for laid-out rows, because the row lookups below need
        // child views.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        assertEquals("消息中心", activity.getTitle().toString());

        // A seeded body of five lines is shown cut; its toggle opens and shuts it.
        View row = row(list, "安全提醒");
        TextView body = row.findViewById(R.id.expandable_text);
        TextView toggle = row.findViewById(R.id.expand_collapse);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // Three lines is the collapsed limit; opening raises it to Integer.MAX_VALUE so the whole
        // body shows, and a second click restores 3.
        assertEquals(3, body.getMaxLines());
        click(toggle);
        assertEquals("收起", toggle.getText().toString());
        assertEquals(Integer.MAX_VALUE, body.getMaxLines());
        click(toggle);
        assertEquals(3, body.getMaxLines());
        // The row titled 系统通知 gets no toggle at all.
        assertEquals(View.GONE, row(list, "系统通知").findViewById(R.id.expand_collapse).getVisibility());

        // Scrolling to the end loads the second page, the rest of the user's messages.
        String userId = server.state().user(STAFF).userId;
        // Counts this user's messages on the server; after the second page the list holds min(40,
        // mine), so 27 messages would give 27 and 55 would give 40.
        long mine = server.state().messages().stream().filter(m -> m.userId.equals(userId)).count();
        // A scroll far longer than the list reaches its end, which triggers the next-page load.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(40, mine));

        // Pulling down from the top reloads the first page.
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        // With more than 20 messages the list grew past one page, so dropping back to exactly 20
        // shows the refresh replaced the data instead of appending to it.
        assertTrue(mine > 20);
        pull(activity.findViewById(R.id.srl_content), 100, 600);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertFalse(activity.findViewById(R.id.layout_no_data).isShown());
        assertTrue(list.isShown());
    }

    /** The row of the first message with this title, scrolled into view. */
    private static View row(RecyclerView list, String title) {
        // Searches the adapter data rather than the visible children, because the wanted row may
        // be off screen.
        List<MessageInfoBean> data = ((MessageListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (title.equals(data.get(i).getTitle())) {
                int position = i;
                list.scrollToPosition(position);
                // The view holder exists only after a layout pass following scrollToPosition,
                // hence the wait.
                waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("no message " + title);
    }

    /**
     * Sends a down event, five moves and an up event at x=100 over 60 ms. For a drag from 100 to
     * 600 the moves land at y 200, 300, 400, 500 and 600.
     */
    private static void pull(View layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
