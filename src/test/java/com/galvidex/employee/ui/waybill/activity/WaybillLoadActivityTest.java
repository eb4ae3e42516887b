/*
 * Drives the load and unload screen for the driver's waybills: a status-1 waybill is loaded and a
 * status-3 waybill is unloaded. A weigh-slip photo is uploaded through the Photos helper, and the
 * weight read from it fills the weight field. Confirming then checks the slip and the weight,
 * submits, moves the server's status up by one, and stores the weight and slip. The unloading case
 * also keeps a screen opened earlier, to show the server refusing a stale submit, and opens
 * another afterwards that refuses at once.
 */
package com.galvidex.employee.ui.waybill.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.Photos;
import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.server.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaybillLoadActivityTest extends ServerTestCase {

    @Before
    public void signInDriver() {
        signIn("13800000003");
    }

    /**
     * Returns the driver's first waybill in this status, or throws NoSuchElementException when
     * there is none.
     */
    private static State.Waybill waybill(int status) {
        String me = server.state().user("13800000003").userId;
        return server.state().waybills().stream().filter(w -> w.driverUserId.equals(me) && w.waybillStatus == status).findFirst().get();
    }

    private static WaybillLoadActivity open(State.Waybill w) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaybillLoadActivity.class).putExtra("intent_waybill_id_key", w.waybillId);
        WaybillLoadActivity activity = Robolectric.buildActivity(WaybillLoadActivity.class, intent).setup().get();
        // A rendered number shows the waybill request has answered, so the button and form reflect
        // the server's status.
        waitFor(() -> w.waybillNo.equals(text(activity, R.id.tvOrderNo)));
        return activity;
    }

    private static String text(WaybillLoadActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the grid's "add" tile, which opens the photo dialog. */
    private static void tapAddTile(WaybillLoadActivity activity) {
        click(((RecyclerView) activity.findViewById(R.id.rcvAttachment)).getChildAt(0));
    }

    /**
     * Name of the most recent upload, going by the order of the server's upload keys.
     */
    private static String lastUpload() {
        List<String> names = new ArrayList<>(server.state().uploads().keySet());
        return names.get(names.size() - 1);
    }

    @Test
    public void loadingTakesTheWeightReadFromTheSlip() throws Exception {
        State.Waybill w = waybill(1);
        WaybillLoadActivity activity = open(w);
        assertEquals("确认装车", text(activity, R.id.btnConfirm));
        tapAddTile(activity);
        // The second argument is the text drawn on the slip, which comes back as the weight 36.25.
        Photos.pickFromAlbum(activity, Photos.png("slip", "36.25"));
        waitFor(() -> !text(activity, R.id.etWeight).isEmpty());
        assertEquals("36.25", text(activity, R.id.etWeight));
        String slip = lastUpload();

        click(activity.findViewById(R.id.btnConfirm));
        waitFor(activity::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, w.waybillStatus);
        // Loading moved the waybill from 1 to 2 and stored the read weight together with the
        // single slip upload.
        assertEquals(36.25, w.loadingWeight, 0.001);
        assertEquals(Collections.singletonList(slip), w.loadingSlip);
    }

    @Test
    public void unloadingMessagesOnAnUnreadSlipAnEmptyWeightAndAMovedStatus() throws Exception {
        State.Waybill w = waybill(3);
        WaybillLoadActivity activity = open(w);
        // A second screen opened while the status is still 3 is kept for the stale-submit check at
        // the end.
        WaybillLoadActivity stale = open(w);
        assertEquals("确认卸车", text(activity, R.id.btnConfirm));
        tapAddTile(activity);
        // Cancelling the first pick must leave the add tile in place for the camera pick.
        pickNoImage(activity);
        tapAddTile(activity);
        Photos.choose(R.id.tv_take_picture);
        Photos.answerPermissions(activity, true);
        // A blank slip has no weight to read, so the screen toasts and leaves the weight for
        // manual entry.
        Photos.answerCamera(activity, Photos.png("blank", ""));
        waitFor(() -> "磅单识别失败，请手动输入重量".equals(ShadowToast.getTextOfLatestToast()));
        String slip = lastUpload();
        click(activity.findViewById(R.id.btnConfirm));
        assertEquals("请上传磅单", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etWeight)).setText(".");
        click(activity.findViewById(R.id.btnConfirm));
        // A lone dot is refused as a malformed weight.
        assertEquals("重量输入有误", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etWeight)).setText("33.4");
        click(activity.findViewById(R.id.btnConfirm));
        waitFor(activity::isFinishing);
        // Unloading moved the waybill from 3 to 4 and stored the typed weight and the uploaded
        // slip.
        assertEquals(4, w.waybillStatus);
        assertEquals(33.4, w.unloadWeight, 0.001);
        assertEquals(Collections.singletonList(slip), w.unloadingSlip);

        // A screen opened before the status moved on is refused by the server; a new one refuses at once.
        ((EditText) stale.findViewById(R.id.etWeight)).setText("30");
        click(stale.findViewById(R.id.btnConfirm));
        waitFor(() -> "运单状态已变化，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        // The refused submit left the stored unload weight unchanged.
        assertEquals(33.4, w.unloadWeight, 0.001);
        WaybillLoadActivity late = open(w);
        assertEquals("订单状态已变化", ShadowToast.getTextOfLatestToast());
        // A screen opened after the move reports the change and shows a disabled button.
        assertEquals("不可操作", text(late, R.id.btnConfirm));
        assertFalse(late.findViewById(R.id.btnConfirm).isEnabled());
    }
}
