/*
 * Has the driver report a problem on a waybill in status 2 and checks the form's refusals in
 * order: missing photos, the three-photo cap, then a missing description. Photos come from a fake
 * album through the Photos helper. The attachment grid ends with an add tile, so n photos show n+1
 * tiles. The stored report is finally compared with the waybill, the description, the user, and
 * the last three uploaded names.
 */
package com.galvidex.employee.ui.waybill.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvidex.employee.Photos;
import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Native graphics mode lets the generated PNG images be decoded and drawn for real.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaybillAbnormalUploadActivityTest extends ServerTestCase {

    @Test
    public void reportsPhotosAndDescriptionAfterTheCodesChecks() throws Exception {
        signIn("13800000003");
        String me = server.state().user("13800000003").userId;
        State.Waybill w = server.state().waybills().stream().filter(x -> x.driverUserId.equals(me) && x.waybillStatus == 2).findFirst().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaybillAbnormalUploadActivity.class).putExtra("intent_waybill_id_key", w.waybillId);
        WaybillAbnormalUploadActivity activity = Robolectric.buildActivity(WaybillAbnormalUploadActivity.class, intent).setup().get();
        click(activity.findViewById(R.id.btnConfirm));
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = activity.findViewById(R.id.rcvAttachment);
        // On an empty grid the only child is the add tile; backing out of the picker with no image
        // must leave the grid at one tile.
        click(grid.getChildAt(0));
        pickNoImage(activity);
        for (int photos = 1; photos <= 3; photos++) {
            int tiles = photos + 1;
            // The add tile stays last, so the last child opens the picker for the next photo.
            click(grid.getChildAt(grid.getChildCount() - 1));
            Photos.pickFromAlbum(activity, Photos.png("damage" + photos, "X" + photos));
            waitFor(() -> grid.getAdapter().getItemCount() == tiles);
        }
        // Three photos at most.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        click(grid.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("最多可上传3张", ShadowToast.getTextOfLatestToast());
        // Captures the upload names before submitting; the report is expected to hold the last
        // three names in reverse order, newest first.
        List<String> names = new ArrayList<>(server.state().uploads().keySet());
        click(activity.findViewById(R.id.btnConfirm));
        assertEquals("请描述异常情况", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etRemark)).setText("篷布破损，货物淋湿");
        click(activity.findViewById(R.id.btnConfirm));
        waitFor(activity::isFinishing);
        assertEquals("异常上报成功", ShadowToast.getTextOfLatestToast());
        // The newest report is the last entry in the server's list.
        State.Abnormal report = server.state().abnormals().get(server.state().abnormals().size() - 1);
        assertEquals(w.waybillId, report.waybillId);
        assertEquals("篷布破损，货物淋湿", report.description);
        assertEquals(Arrays.asList(names.get(names.size() - 1), names.get(names.size() - 2), names.get(names.size() - 3)), report.images);
        assertEquals(me, report.userId);
    }
}
