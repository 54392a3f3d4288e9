/*
 * Robolectric tests that drive the sample-sharing flows end to end. Each test inserts a sample
 * straight into the test server store and walks from the home screen through the product grid to
 * the sample's details. From there the share board dialog opens either the share screen or the QR
 * label screen. Picker screens for colour, printer and template are built by hand from the intent
 * the parent started, driven, and their result is handed back with receiveResult, because
 * Robolectric only records a started activity and does not run it. Assertions then read the
 * store's sampleShares and printJobs rows for that sample id to confirm what the app sent.
 */
package com.selnevex.yunbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.yangpin.ActivityQrcode;
import com.selnevex.yunbu.ui.yangpin.ColorSelect;
import com.selnevex.yunbu.ui.yangpin.ModelActivity;
import com.selnevex.yunbu.ui.yangpin.PrinterActivity;
import com.selnevex.yunbu.ui.yangpin.SampleCxActivity;
import com.selnevex.yunbu.ui.yangpin.SampleDetailsActivity;
import com.selnevex.yunbu.ui.yangpin.ShareSampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** Details → share → 微信: untick 规格, pick a colour, 分享 stores the share and shares it. */
    @Test
    public void shareStoresChosenFieldsAndSharesToPlatform() throws Exception {
        // The returned id is used later to filter the stored shares, and it is part of the
        // SampleNo built in addSample.
        int id = addSample("ShareTest 分享府绸");
        SampleDetailsActivity details = openDetails(login(), "ShareTest 分享府绸");
        // Index 2 of the board opens ShareSampleActivity here. board() only checks that index 4 is
        // the QR entry, so every index-based click relies on the dialog's item order.
        board(details).clickOnItem(2);
        final ShareSampleActivity share = next(details, ShareSampleActivity.class);
        // the visible fields have arrived: 经纱纱支 is not among them
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return share.findViewById(R.id.ll_qs_sz).getVisibility() == View.GONE;
            }
        }));
        assertEquals("ShareTest 分享府绸", text(share, R.id.pinming));
        // Clicking gui_ge unticks the specification field, which is why the stored share must lack
        // a Specification key at the end.
        click(share, R.id.gui_ge);

        click(share, R.id.ll_yan_se);
        // getNextStartedActivity pops the colour picker's intent. The same intent is passed to
        // receiveResult so the share screen can match the reply to its request.
        Intent toColor = shadowOf(share).getNextStartedActivity();
        final ColorSelect color = Robolectric.buildActivity(ColorSelect.class, toColor).setup().get();
        tapRow((ListView) color.findViewById(R.id.list_color), R.id.txt_arrange, "藏青");
        tap(color.findViewById(R.id.topbar).findViewById(R.id.right_text));
        // Delivers the picker's result code and intent to the share screen, as onActivityResult
        // would on a device.
        shadowOf(share).receiveResult(toColor, shadowOf(color).getResultCode(), shadowOf(color).getResultIntent());
        assertEquals("藏青", text(share, R.id.tv_yan_se));

        // The new share is expected at index before, appended after any rows already stored for
        // this sample.
        int before = shares(id).size();
        tap(share.findViewById(R.id.topbar).findViewById(R.id.right_text));
        // The WEIXIN toast shows that the share was sent to that platform after being stored.
        assertTrue(waitFor(toastIs("WEIXIN")));
        assertEquals(before + 1, shares(id).size());
        JSONObject stored = shares(id).get(before);
        assertEquals("ShareTest 分享府绸", stored.getString("SampleName"));
        assertEquals("藏青", stored.getString("Color"));
        assertEquals("260", stored.getString("Weights"));
        // Lunghezza was seeded as 148 followed by a unit, so this checks that the share keeps only
        // the number.
        assertEquals("148", stored.getString("LunghezzaStr"));
        // ExtValues must begin with the sample's seeded SampleExtensionFieldStr.
        assertTrue(stored.getString("ExtValues").startsWith("1&四季"));
        assertFalse(stored.containsKey("Specification"));
    }

    /** Share board → 二维码: template, printer, copies; 打印 queues the label. */
    @Test
    public void qrLabelIsQueuedWithTemplatePrinterAndCopies() throws Exception {
        int id = addSample("ShareTest 吊牌斜纹");
        SampleDetailsActivity details = openDetails(login(), "ShareTest 吊牌斜纹");
        // Index 4 is the entry board() checks to be the QR one.
        board(details).clickOnItem(4);
        final ActivityQrcode qr = next(details, ActivityQrcode.class);
        chooseTemplate(qr, "样品吊牌 60×40");
        assertEquals("样品吊牌 60×40", text(qr, R.id.txt_model));
        assertEquals(store().account(1).getString("CompanyName"), text(qr, R.id.companyName));
        LinearLayout fields = (LinearLayout) qr.findViewById(R.id.lin_model_item);
        // The chosen template yields six field rows. The first shows the sample number that
        // addSample builds as ST-SH-<id>.
        assertEquals(6, fields.getChildCount());
        assertEquals("ST-SH-" + id, ((TextView) fields.getChildAt(0).findViewById(R.id.value)).getText().toString());
        // the QR image is served
        String img = (String) qr.findViewById(R.id.img_code).getTag();
        assertNotNull(javax.imageio.ImageIO.read(new java.net.URL(img)));

        click(qr, R.id.lin_printer);
        Intent toPrinter = shadowOf(qr).getNextStartedActivity();
        final PrinterActivity printer = Robolectric.buildActivity(PrinterActivity.class, toPrinter).setup().get();
        tapRow((ListView) printer.findViewById(R.id.list_printer), R.id.txt_printer, "一号仓库标签机 TSC-244");
        tap(printer.findViewById(R.id.topbar).findViewById(R.id.right_text));
        shadowOf(qr).receiveResult(toPrinter, shadowOf(printer).getResultCode(), shadowOf(printer).getResultIntent());
        assertEquals("一号仓库标签机 TSC-244", text(qr, R.id.txt_printer));

        // The count starts at 1. Three increments and one decrement give 1 + 3 − 1 = 3, which the
        // Count of the job must match.
        click(qr, R.id.add_num);
        click(qr, R.id.add_num);
        click(qr, R.id.add_num);
        click(qr, R.id.minus);
        assertEquals("3", text(qr, R.id.num));
        tap(qr.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertTrue(waitFor(toastIs("已提交到打印列表")));
        // After queuing, the QR screen finishes itself.
        assertTrue(qr.isFinishing());
        // jobs() keeps only CodeType 1 rows for this sample, so exactly one job means a single
        // print request was sent.
        List<JSONObject> jobs = jobs(id);
        assertEquals(1, jobs.size());
        assertEquals(1, jobs.get(0).getIntValue("CodeType"));
        assertEquals(3, jobs.get(0).getIntValue("Count"));
        // TemplateID and EquipmentID of 1 tie the job to the template and printer rows picked
        // above.
        assertEquals(1, jobs.get(0).getIntValue("TemplateID"));
        assertEquals(1, jobs.get(0).getIntValue("EquipmentID"));
        assertFalse(jobs.get(0).getString("CodeSrc").isEmpty());
    }

    /** 发布到商圈 toasts; the share screen refuses an empty number or name and a deleted sample. */
    @Test
    public void boardButtonAndShareRefusals() throws Exception {
        int id = addSample("ShareTest 退回样布");
        SampleDetailsActivity details = openDetails(login(), "ShareTest 退回样布");
        // Index 5 only shows a toast and opens no screen.
        board(details).clickOnItem(5);
        assertEquals("发布到商圈", toast());

        // Index 0 opens the share screen as well.
        board(details).clickOnItem(0);
        ShareSampleActivity share = next(details, ShareSampleActivity.class);
        // Gives the screen's initial load time to finish before its fields are overwritten.
        settle(300);
        View send = share.findViewById(R.id.topbar).findViewById(R.id.right_text);
        // Each refusal blanks one required field while the others hold values. toast() can be read
        // at once because the check runs on the tap.
        type(share, R.id.bianhao, "");
        tap(send);
        assertEquals("请输入编号", toast());
        type(share, R.id.bianhao, "ST-SH-" + id);
        type(share, R.id.pinming, "");
        tap(send);
        assertEquals("请输入产品名称", toast());
        type(share, R.id.pinming, "ShareTest 退回样布");
        // deleted by someone else meanwhile
        store().remove("samples", "SampleID", id);
        tap(send);
        assertTrue(waitFor(toastIs("样品不存在")));
        assertEquals(0, shares(id).size());
    }

    /** 打印 without a template, then without a printer: the screen's toasts, nothing queued. */
    @Test
    public void printNeedsTemplateAndPrinter() throws Exception {
        int id = addSample("ShareTest 未选打印");
        SampleDetailsActivity details = openDetails(login(), "ShareTest 未选打印");
        board(details).clickOnItem(4);
        ActivityQrcode qr = next(details, ActivityQrcode.class);
        View print = qr.findViewById(R.id.topbar).findViewById(R.id.right_text);
        // With no template chosen, the print tap is refused before the printer is checked.
        tap(print);
        settle(200);
        assertEquals("请选择打印模板", toast());
        // the template list refuses 确定 with nothing chosen
        click(qr, R.id.lin_model);
        // This template list is confirmed with nothing selected and must stay open. It is then
        // left alone, and chooseTemplate starts a fresh one.
        ModelActivity none = Robolectric.buildActivity(ModelActivity.class, shadowOf(qr).getNextStartedActivity()).setup().get();
        tap(none.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertEquals("请选择模板", toast());
        assertFalse(none.isFinishing());
        chooseTemplate(qr, "样品吊牌 简版");
        tap(print);
        settle(200);
        assertEquals("请选择打印机", toast());
        assertFalse(qr.isFinishing());
        // After both refusals, no CodeType 1 job exists for the sample.
        assertEquals(0, jobs(id).size());
    }

    // ---------- helpers ----------

    /** A sample of the seeded account, stored straight in the server; returns its id. */
    private static int addSample(String name) throws Exception {
        // The true argument makes fastjson keep the keys in insertion order.
        JSONObject s = new JSONObject(true);
        s.put("AccountID", 1);
        s.put("UserID", 1);
        s.put("SampleName", name);
        s.put("SampleDate", "2026-12-02");
        s.put("CategoryPath", "1-11-112");
        s.put("SampleCategoryID", "3");
        s.put("ClothCotentIdStr", "1");
        s.put("ClothCotentValueStr", "100%");
        s.put("ClothTissueID", 2);
        s.put("ClothTissueTypeID", 7);
        s.put("Specification", "40×40");
        s.put("Density", "133×72");
        s.put("Weights", "260");
        s.put("Lunghezza", "148厘米");
        s.put("Trim", "1");
        s.put("SamplePrice", "21元/m");
        s.put("WarehouseID", 1);
        s.put("WarehouseAreaID", 1);
        s.put("Color", "本白");
        s.put("IsToTa", "false");
        s.put("SampleExtensionFieldStr", "1&四季");
        // The generated SampleID is read back from s after the insert.
        store().insert("samples", "SampleID", s);
        // The ST-SH-<id> pattern is the number the QR and refusal tests expect to see.
        s.put("SampleNo", "ST-SH-" + s.getIntValue("SampleID"));
        return s.getIntValue("SampleID");
    }

    /** 首页 → 产品库 → the newest tile (the sample just added) → its details, loaded. */
    private static SampleDetailsActivity openDetails(MainActivity main, final String name) throws Exception {
        // rl_1 on the home screen opens the product list.
        click(main, R.id.rl_1);
        SampleCxActivity cx = next(main, SampleCxActivity.class);
        final AbsListView grid = (AbsListView) cx.findViewById(R.id.gridview);
        // The grid's adapter may be wrapped, for example with headers, so it is unwrapped first.
        // The wait ends only when the first tile is the sample just added, which relies on the
        // list being newest first.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ListAdapter tiles = grid.getAdapter();
                if (tiles instanceof WrapperListAdapter) {
                    tiles = ((WrapperListAdapter) tiles).getWrappedAdapter();
                }
                return tiles != null && tiles.getCount() > 0
                        && name.equals(((SampleModel) tiles.getItem(0)).getSampleName());
            }
        }));
        // Fires the grid's item listener for position 0 with a null view and id 0.
        grid.performItemClick(null, 0, 0);
        final SampleDetailsActivity details = next(cx, SampleDetailsActivity.class);
        // Waits until the details screen has loaded and shows the sample's name.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return name.equals(text(details, R.id.pinming));
            }
        }));
        return details;
    }

    /** The share icon of the details screen opens the share board. */
    private static ShadowAlertDialog board(SampleDetailsActivity details) {
        // The add icon in the details top bar opens the share board.
        tap(details.findViewById(R.id.topbar).findViewById(R.id.add));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Guards the item order that the index-based clicks in the tests depend on.
        assertEquals("qrcode", shadowOf(d).getItems()[4].toString());
        return shadowOf(d);
    }

    /** 模板 → the template list → a row → 确定, handed back to the QR screen; the QR image arrives. */
    private static void chooseTemplate(final ActivityQrcode qr, String template) throws Exception {
        click(qr, R.id.lin_model);
        Intent toModel = shadowOf(qr).getNextStartedActivity();
        assertEquals(ModelActivity.class.getName(), toModel.getComponent().getClassName());
        ModelActivity model = Robolectric.buildActivity(ModelActivity.class, toModel).setup().get();
        tapRow((ListView) model.findViewById(R.id.list_model), R.id.templatename, template);
        tap(model.findViewById(R.id.topbar).findViewById(R.id.right_text));
        shadowOf(qr).receiveResult(toModel, shadowOf(model).getResultCode(), shadowOf(model).getResultIntent());
        // The QR tag is set only once the template result has been handled and the image produced,
        // so callers can assert on it right away.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return qr.findViewById(R.id.img_code).getTag() != null;
            }
        }));
    }

    /** Waits for the list, then taps the lin_item of the row whose textId shows text. */
    private static void tapRow(final ListView list, final int textId, final String text) throws Exception {
        // Waits for a non-empty adapter, then builds each row with getView and no convertView. The
        // first row whose text matches wins. Tapping its lin_item fires that row's own click
        // handler rather than the ListView's item listener. The test fails if no row matches.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        }));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(textId)).getText().toString())) {
                tap(row.findViewById(R.id.lin_item));
                return;
            }
        }
        fail("no row " + text);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<JSONObject> shares(int sampleId) throws Exception {
        return rowsOf("sampleShares", "SampleID", String.valueOf(sampleId));
    }

    /**
     * Keeps only rows with CodeType 1, the type the QR label test asserts.
     */
    private static List<JSONObject> jobs(int sampleId) throws Exception {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject j : rowsOf("printJobs", "ReferID", String.valueOf(sampleId))) {
            if (j.getIntValue("CodeType") == 1) {
                out.add(j);
            }
        }
        return out;
    }

    /**
     * Compares values as strings, so ids stored as numbers or as text both match. Rows without the
     * key give null and are skipped.
     */
    private static List<JSONObject> rowsOf(String table, String key, String value) throws Exception {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray t = store().table(table);
        for (int i = 0; i < t.size(); i++) {
            if (value.equals(t.getJSONObject(i).getString(key))) {
                out.add(t.getJSONObject(i));
            }
        }
        return out;
    }
}
