/*
 * Drives the goods detail screen against the test server. Each test opens the screen for an order
 * and waits for its order number, then either checks the shown fields or walks a quote from the
 * price sheet (outPriceDialog) through confirmDialog. Server state is read before and after, so a
 * stored quote can be checked field by field and a refused one shown to store nothing. The driver
 * is signed in before every test, and each bid is matched to that user's id.
 */
package com.galvidex.employee.ui.goods.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galvidex.employee.R;
import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.server.State;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GoodsDetailActivityTest extends ServerTestCase {

    /**
     * Phone used to sign in; its user in server state is the one whose bids the tests look up.
     */
    private static final String OUTSIDER = "13800000004";

    /**
     * Set from server state right after signing in; compared with bid.userId to find this driver's
     * quotes.
     */
    private State.User driver;

    @Before
    public void signInDriver() {
        signIn(OUTSIDER);
        driver = server.state().user(OUTSIDER);
    }

    /**
     * Passes the order's id as the "intent_key_id" extra. The wait on tvOrderNo holds later
     * assertions until the detail has arrived, not just the empty layout.
     */
    private GoodsDetailActivity open(State.Order order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("intent_key_id", order.orderId);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> order.orderNo.equals(activity.tvOrderNo.getText().toString()));
        return activity;
    }

    @Test
    public void detailShowsTheOrderAndTheBidButtonsState() {
        State.Order order = server.state().orders().get(0);
        GoodsDetailActivity a = open(order);

        assertEquals(order.loadingCity + "·" + order.loadingAddress, a.tvLoading.getText().toString());
        assertEquals(order.unloadCity + "·" + order.unloadAddress, a.tvUnload.getText().toString());
        // Weights use Locale.ROOT with two decimals, so a freightWeight of 30.5 must show as
        // "总量：30.50吨".
        assertEquals(String.format(Locale.ROOT, "总量：%.2f吨", order.freightWeight), a.tvFreightWeight.getText().toString());
        assertEquals(String.format(Locale.ROOT, "剩余：%.2f吨", order.surplusWeight), a.tvSurplusFreightWeight.getText().toString());
        assertEquals(order.productName, a.productNameTxt.getText().toString());
        assertEquals(order.loadingName, a.loadingNameTxt.getText().toString());
        assertEquals(order.unloadName, a.unloadNameTxt.getText().toString());
        // settlementMethod 1 maps to "票前"; any other value maps to "票后".
        assertEquals(order.settlementMethod == 1 ? "票前" : "票后", a.settlementMethodTxt.getText().toString());
        assertEquals("报价", a.bottomBtnOutPrice.getText().toString());
        assertTrue(a.bottomBtnOutPrice.isEnabled());

        // The loop overwrites, so the last bid by this driver wins. If the driver has no bid,
        // quoted stays null and orderById throws.
        String quoted = null;
        for (State.Bid b : server.state().bids()) if (b.userId.equals(driver.userId)) quoted = b.orderId;
        GoodsDetailActivity q = open(orderById(quoted));
        assertEquals("已报价", q.bottomBtnOutPrice.getText().toString());
        assertFalse(q.bottomBtnOutPrice.isEnabled());
    }

    @Test
    public void bidThroughSheetAndConfirmIsStoredAndShownAsQuoted() {
        State.Order order = server.state().orders().get(2);
        GoodsDetailActivity a = open(order);

        // Tapping the quote button opens the price sheet; nothing is sent yet.
        click(a.bottomBtnOutPrice);
        EditText price = a.outPriceDialog.findViewById(R.id.etPrice);
        ((EditText) a.outPriceDialog.findViewById(R.id.etGoodsName)).setText("钢材");
        // MoneyTextWatcher keeps two decimals and drops the leading zero.
        int whole = (int) (order.maxPrice / 2);
        // With a maxPrice of 3000, whole is 1500: "01500.555" is typed and the watcher leaves
        // "1500.55".
        price.setText("0" + whole + ".555");
        assertEquals(whole + ".55", price.getText().toString());
        click(a.outPriceDialog.findViewById(R.id.submitOutPrice));

        // Submitting the sheet only opens confirmDialog, which repeats the goods name and the
        // amount.
        assertTrue(a.confirmDialog.isShowing());
        assertEquals("钢材", ((TextView) a.confirmDialog.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals(String.format(Locale.ROOT, "报价金额：%d.55元", whole),
                ((TextView) a.confirmDialog.findViewById(R.id.tvBiddingCost)).getText().toString());
        click(a.confirmDialog.findViewById(R.id.btnConfirm));

        // The bid reaches the server asynchronously, so the button text is the signal to wait on
        // before the toast and dialog checks.
        waitFor(() -> "已报价".equals(a.bottomBtnOutPrice.getText().toString()));
        assertFalse(a.bottomBtnOutPrice.isEnabled());
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        assertFalse(a.outPriceDialog.isShowing());
        assertFalse(a.confirmDialog.isShowing());
        // The new bid is taken as the last one in the list.
        State.Bid bid = server.state().bids().get(server.state().bids().size() - 1);
        assertEquals(order.orderId, bid.orderId);
        assertEquals(driver.userId, bid.userId);
        assertEquals("钢材", bid.latelyProductName);
        // The 0.001 tolerance absorbs rounding in the double sum whole + 0.55.
        assertEquals(whole + 0.55, bid.biddingCost, 0.001);
    }

    @Test
    public void sheetAsksForPriceThenGoodsNameAndShowsTheServersRefusal() {
        State.Order order = server.state().orders().get(3);
        GoodsDetailActivity a = open(order);
        // Count taken before submitting, so equality after the refusal proves nothing was stored.
        int bids = server.state().bids().size();

        click(a.bottomBtnOutPrice);
        TextView submit = a.outPriceDialog.findViewById(R.id.submitOutPrice);
        // On an empty sheet the price is checked before the goods name.
        click(submit);
        assertEquals("请填写报价", ShadowToast.getTextOfLatestToast());

        ((EditText) a.outPriceDialog.findViewById(R.id.etPrice)).setText(String.valueOf((int) order.maxPrice + 100));
        click(submit);
        assertEquals("请填写最近运输货物", ShadowToast.getTextOfLatestToast());

        ((EditText) a.outPriceDialog.findViewById(R.id.etGoodsName)).setText("煤炭");
        click(submit);
        click(a.confirmDialog.findViewById(R.id.btnConfirm));

        // The refusal quotes maxPrice with two decimals, e.g. "报价不能高于最高价3000.00元".
        String refusal = String.format(Locale.ROOT, "报价不能高于最高价%.2f元", order.maxPrice);
        waitFor(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(bids, server.state().bids().size());
        // After a refusal the sheet stays open and the button stays enabled, so the driver can try
        // again.
        assertTrue(a.outPriceDialog.isShowing());
        assertTrue(a.bottomBtnOutPrice.isEnabled());
    }

    /** Quoted while the order's detail is missing (here it never comes): the quote names the opened order. */
    @Test
    public void quoteBeforeTheDetailHasComeGoesOutForTheOpenedOrder() {
        // No order has this id, so loading the detail ends in the "订单不存在" toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("intent_key_id", "withdrawn");
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so the later wait needs a fresh toast, not the one from loading.
        ShadowToast.reset();
        click(a.bottomBtnOutPrice);
        ((EditText) a.outPriceDialog.findViewById(R.id.etPrice)).setText("100");
        ((EditText) a.outPriceDialog.findViewById(R.id.etGoodsName)).setText("煤炭");
        click(a.outPriceDialog.findViewById(R.id.submitOutPrice));
        click(a.confirmDialog.findViewById(R.id.btnConfirm));
        // The same refusal coming back for the quote shows it was sent with the id from the
        // intent.
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Linear search over server orders; throws with the id as its message when nothing matches.
     */
    private State.Order orderById(String id) {
        for (State.Order o : server.state().orders()) if (o.orderId.equals(id)) return o;
        throw new AssertionError(id);
    }
}
