/*
 * Robolectric tests for shipping goods out through the scanner screens and for printing stock-in,
 * stock-out and return bills and goods labels. A scan is simulated by encoding text into a QR
 * bitmap with ZXing and feeding it to FrameSource, which the capture screens read from. Results
 * appear as started activities or toasts, which the tests poll with waitFor. Picker screens for
 * goods, template and printer are built from the intent the parent started, and their result is
 * handed back with receiveResult. Print jobs and uploaded QR images are checked in the TestSupport
 * store, and list helpers come from StorageTest.
 */
package com.selnevex.yunbu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.erweima.CaptureCkActivity;
import com.selnevex.yunbu.ui.erweima.CaptureCxActivity;
import com.selnevex.yunbu.ui.erweima.CaptureSmActivity;
import com.selnevex.yunbu.ui.erweima.ChukuActivity;
import com.selnevex.yunbu.ui.erweima.OutBoundActivity;
import com.selnevex.yunbu.ui.erweima.SelectOutMenu;
import com.selnevex.yunbu.ui.erweima.camera.FrameSource;
import com.selnevex.yunbu.ui.jinxiaocun.InvenPrintBill;
import com.selnevex.yunbu.ui.jinxiaocun.InvenPrintQr;
import com.selnevex.yunbu.ui.jinxiaocun.InventoryDetailActivity;
import com.selnevex.yunbu.ui.jinxiaocun.ModelActivity;
import com.selnevex.yunbu.ui.jinxiaocun.ProductTypeActivity;
import com.selnevex.yunbu.ui.jinxiaocun.PutStorageDetailActivity;
import com.selnevex.yunbu.ui.jinxiaocun.PutStoragePrintBill;
import com.selnevex.yunbu.ui.jinxiaocun.ReturnPrintBill;
import com.selnevex.yunbu.ui.jinxiaocun.ReturnStorageDetailActivity;
import com.selnevex.yunbu.ui.yangpin.PrinterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static com.selnevex.yunbu.StorageTest.count;
import static com.selnevex.yunbu.StorageTest.row;
import static com.selnevex.yunbu.StorageTest.rowWith;
import static com.selnevex.yunbu.StorageTest.rowsAre;
import static com.selnevex.yunbu.StorageTest.text;
import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Shipping goods out by scanning, and printing inventory bills and labels. */
@RunWith(RobolectricTestRunner.class)
public class ShipOutTest {

    @Test
    public void shipOutPicksAnOpenDocumentThenScansAProduct() throws Exception {
        // Logs in and opens the scan-out hub.
        OutBoundActivity hub = openOutBound();
        click(hub, R.id.ll_xz);
        SelectOutMenu menu = next(hub, SelectOutMenu.class);
        final ListView lv = (ListView) menu.findViewById(R.id.load_more_listview);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count(lv) > 0;
            }
        }));
        // only documents not fully shipped: CK20261210001 has shipped all it planned
        for (int i = 0; i < count(lv); i++) {
            assertNotEquals("2026-12-10", text(row(lv, i), R.id.tv_time));
        }
        // the search panel: dates and text
        StorageTest.search(menu, "销售", 2026, 12, 1, 2026, 12, 5);
        assertTrue(waitFor(rowsAre(lv, 1)));
        assertEquals("2026-12-03", text(row(lv, 0), R.id.tv_time));
        // Tapping the row finishes the menu and opens the capture screen for that document.
        tap(row(lv, 0).findViewById(R.id.ll_inventory));
        assertTrue(menu.isFinishing());
        final CaptureCkActivity ck = next(menu, CaptureCkActivity.class);
        ListView products = (ListView) ck.findViewById(R.id.lv);
        // The document number is read through the decor view using StorageTest's text(View, int).
        assertEquals("CK20261203001", text(ck.getWindow().getDecorView(), R.id.tv_ckd));
        assertEquals(2, count(products));
        assertTrue(text(row(products, 0), R.id.tv_product).startsWith("YB-2101"));
        // a goods label in front of the camera: its put-in record and the product
        scan("m.scanhub.example/api/Storage/GetFinishedStorageByIdForMobile?AccountId=1&PutInID=2&ProductID=3");
        assertTrue(waitFor(started(ck)));
        final ChukuActivity out = next(ck, ChukuActivity.class);
        final View screen = out.getWindow().getDecorView();
        // The product line arrives asynchronously, so the test waits for its prefix before
        // asserting the full text.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(screen, R.id.tv_pro).startsWith("YB-6302");
            }
        }));
        assertEquals("YB-6302  雪纺 75D  酒红", text(screen, R.id.tv_pro));
        assertEquals("2026-11-06", text(screen, R.id.tv_time));
        assertEquals("一号仓库 A区 03排", text(screen, R.id.tv_area));
        // The confirm button only shows a toast, and the test pins that behaviour.
        click(out, R.id.tv_sure);
        assertEquals("正在研发...", toast());
    }

    @Test
    public void shipOutScansADocumentCode() throws Exception {
        OutBoundActivity hub = openOutBound();
        click(hub, R.id.ll_sm);
        CaptureSmActivity sm = next(hub, CaptureSmActivity.class);
        scan("m.scanhub.example/api/Storage/OutboundOrderDetailByPutOutID?AccountId=1&PutOutID=2");
        assertTrue(waitFor(started(sm)));
        final CaptureCkActivity ck = next(sm, CaptureCkActivity.class);
        final ListView products = (ListView) ck.findViewById(R.id.lv);
        // The document's products load after the screen opens, so the test waits for both rows.
        assertTrue(waitFor(rowsAre(products, 2)));
        assertEquals("CK20261208001", text(ck.getWindow().getDecorView(), R.id.tv_ckd));
        assertTrue(text(row(products, 0), R.id.tv_product).startsWith("YB-3205"));
    }

    @Test
    public void scannersRefuseForeignCodesAndUnknownDocuments() throws Exception {
        OutBoundActivity hub = openOutBound();
        click(hub, R.id.ll_sm);
        CaptureSmActivity sm = next(hub, CaptureSmActivity.class);
        // not a document code
        int shown = ShadowToast.shownToastCount();
        // A put-in label code is not a document code, so the outbound scanner must refuse it.
        scan("m.scanhub.example/api/Storage/GetFinishedStorageByIdForMobile?PutInID=2&ProductID=3");
        assertTrue(waitFor(toastAfter(shown, "二维码类别错误")));
        // a document code of another host
        nextScan();
        shown = ShadowToast.shownToastCount();
        scan("http://shop.example.com/api/Order?AccountId=1&PutOutID=2");
        assertTrue(waitFor(toastAfter(shown, "二维码类别错误")));
        // Neither refused scan started an activity. Peeking leaves the started-activity queue
        // untouched.
        assertNull(shadowOf(sm).peekNextStartedActivity());
        // a document the server doesn't hold
        nextScan();
        // The scanner accepts a well-formed code without checking that the document exists. The
        // capture screen opens and then shows the not-found toast.
        scan("m.scanhub.example/api/Storage/OutboundOrderDetailByPutOutID?AccountId=1&PutOutID=999");
        assertTrue(waitFor(started(sm)));
        next(sm, CaptureCkActivity.class);
        assertTrue(waitFor(toastIs("出库单不存在")));
    }

    @Test
    public void printsStockOutAndReturnBills() throws Exception {
        // Logs in for the session. The detail screens are opened directly with open() rather than
        // by navigation.
        login();
        // stock-out detail → its bill
        PutStorageDetailActivity out = open(PutStorageDetailActivity.class, 1);
        final ListView lines = (ListView) out.findViewById(R.id.lv_detail);
        assertTrue(waitFor(rowsAre(lines, 2)));
        // The right image in the top bar opens the bill screen for this document.
        press(out.findViewById(R.id.topbar), R.id.right_image);
        PutStoragePrintBill bill = next(out, PutStoragePrintBill.class);
        assertEquals(2, count((ListView) bill.findViewById(R.id.lv_table)));
        assertEquals("广州白马锦绣服装有限公司", text(bill.getWindow().getDecorView(), R.id.tv_companyName));
        // Waits until the server holds an uploaded QR image whose decoded text equals the given
        // content.
        assertTrue(waitFor(qrStored("http://m.shop.example?CompanyName=杭州云布测试纺织有限公司")));
        pickPrinter(bill, 2);
        // The copy count starts at 1, so one add gives the Count of 2 asserted below.
        click(bill, R.id.add);
        // lastJob compares against the whole printJobs table, so this baseline matches only while
        // every job belongs to account 1.
        int jobs = store().rows("printJobs", 1).size();
        int shown1 = ShadowToast.shownToastCount();
        press(bill.findViewById(R.id.topbar), R.id.right_text);
        assertTrue(waitFor(toastAfter(shown1, "已提交到打印列表")));
        assertTrue(bill.isFinishing());
        JSONObject job = lastJob(jobs);
        // Bills are queued with CodeType 3. For the stock-out bill the ReferID is the document
        // number, while the return bill below uses the numeric id.
        assertEquals(3, job.getIntValue("CodeType"));
        assertEquals("CK20261203001", job.getString("ReferID"));
        assertEquals(2, job.getIntValue("Count"));
        // A newly queued job has PrintStatus 0.
        assertEquals(0, job.getIntValue("PrintStatus"));
        assertEquals(2, job.getIntValue("EquipmentID"));

        // return detail → its bill
        ReturnStorageDetailActivity ret = open(ReturnStorageDetailActivity.class, 16);
        assertTrue(waitFor(rowsAre((ListView) ret.findViewById(R.id.lv_detail), 1)));
        press(ret.findViewById(R.id.topbar), R.id.right_image);
        ReturnPrintBill rbill = next(ret, ReturnPrintBill.class);
        assertEquals(1, count((ListView) rbill.findViewById(R.id.lv_table)));
        assertTrue(StorageTest.allText(rbill.findViewById(R.id.lin_model_item)).contains("TH20261120001"));
        int shown2 = ShadowToast.shownToastCount();
        press(rbill.findViewById(R.id.topbar), R.id.right_text);
        assertTrue(waitFor(toastAfter(shown2, "已提交到打印列表")));
        // jobs + 1 because the stock-out bill already added one row.
        job = lastJob(jobs + 1);
        assertEquals("16", job.getString("ReferID"));
        // With no add click, the default count of 1 is sent.
        assertEquals(1, job.getIntValue("Count"));
    }

    @Test
    public void printsStockInBillAndGoodsLabel() throws Exception {
        login();
        // The put-in record is read so its number can be looked for on the bill.
        JSONObject rec = store().find("putIns", "PutInID", 9);
        final InventoryDetailActivity detail = open(InventoryDetailActivity.class, 9);
        assertTrue(waitFor(rowsAre((ListView) detail.findViewById(R.id.lv_detail), 3)));
        // the print icon offers 打印单据 / 打印货品二维码
        press(detail.findViewById(R.id.topbar), R.id.right_image);
        // In the print dialog, edit_action is the bill choice and delete_action, used later, is
        // the goods label choice.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.edit_action));
        final InvenPrintBill bill = next(detail, InvenPrintBill.class);
        assertEquals(3, count((ListView) bill.findViewById(R.id.lv_table)));
        assertTrue(StorageTest.allText(bill.findViewById(R.id.lin_model_item)).contains(rec.getString("PutInNo")));
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return bill.findViewById(R.id.img_code).getTag() != null;
            }
        }));
        String url = (String) bill.findViewById(R.id.img_code).getTag();
        // The image URL points at the local test server. The part from /Upload on is the key into
        // store().files that decode reads.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        assertEquals("http://m.company.example?CompanyName=杭州云布测试纺织有限公司", decode(url.substring(url.indexOf("/Upload"))));
        // Baseline for lastJob, which must see exactly one new row after the print.
        int jobs = store().rows("printJobs", 1).size();
        int shown3 = ShadowToast.shownToastCount();
        press(bill.findViewById(R.id.topbar), R.id.right_text);
        assertTrue(waitFor(toastAfter(shown3, "已提交到打印列表")));
        assertEquals("9", lastJob(jobs).getString("ReferID"));

        // the goods label: product, template and printer, each picked on its own screen
        press(detail.findViewById(R.id.topbar), R.id.right_image);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_action));
        InvenPrintQr qr = next(detail, InvenPrintQr.class);
        click(qr, R.id.lin_sample);
        // getNextStartedActivityForResult yields the intent used both to build the picker and to
        // hand its result back.
        ShadowActivity.IntentForResult pick = shadowOf(qr).getNextStartedActivityForResult();
        ProductTypeActivity goods = Robolectric.buildActivity(ProductTypeActivity.class, pick.intent).setup().get();
        final ListView gl = (ListView) goods.findViewById(R.id.list_printer);
        assertTrue(waitFor(rowsAre(gl, 3)));
        // Confirming with no goods chosen is refused.
        tap(goods.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertEquals("请选择货品", toast());
        tap(row(gl, 1).findViewById(R.id.lin_item));
        tap(goods.findViewById(R.id.topbar).findViewById(R.id.right_text));
        // RESULT_OK is passed directly, and only the picker's result intent is forwarded.
        shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        // The second goods row is product 13. The label joins its name, its colour and the id,
        // separated by spaces.
        JSONObject p = store().find("putInProducts", "ProductID", 13);
        assertEquals(p.getString("ProductName") + " " + p.getString("Color") + " 13",
                text(qr.findViewById(R.id.lin_sample), R.id.tv_color));

        click(qr, R.id.lin_model);
        pick = shadowOf(qr).getNextStartedActivityForResult();
        ModelActivity model = Robolectric.buildActivity(ModelActivity.class, pick.intent).setup().get();
        final ListView ml = (ListView) model.findViewById(R.id.list_model);
        assertTrue(waitFor(rowsAre(ml, 2)));
        final View tpl = row(ml, 0);
        // Waits until the first template row has its preview QR image before reading its fields.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return tpl.findViewById(R.id.img_code).getTag() != null;
            }
        }));
        assertTrue(StorageTest.allText(tpl.findViewById(R.id.lin_model_item)).contains("YB-2102"));
        tap(model.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertEquals("请选择模板", toast());
        assertFalse(model.isFinishing());
        tap(tpl.findViewById(R.id.lin_item));
        tap(model.findViewById(R.id.topbar).findViewById(R.id.right_text));
        // Reads the chosen TemplateID, defaulting to 0 if it is missing, to compare it with the
        // queued job.
        int template = shadowOf(model).getResultIntent().getIntExtra("TemplateID", 0);
        shadowOf(qr).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(model).getResultIntent());
        assertEquals("货品标签 60×40", text(qr.findViewById(R.id.lin_model), R.id.tv_selsample));
        assertEquals(5, ((LinearLayout) qr.findViewById(R.id.lin_model_item)).getChildCount());
        String label = (String) qr.findViewById(R.id.img_code).getTag();
        assertEquals("m.app.example?CompanyName=examplecorp", decode(label.substring(label.indexOf("/Upload"))));

        pickPrinter(qr, 1);
        // Two adds from the starting count of 1 give the Count of 3 asserted below.
        click(qr, R.id.add);
        click(qr, R.id.add);
        int shown4 = ShadowToast.shownToastCount();
        press(qr.findViewById(R.id.topbar), R.id.right_text);
        assertTrue(waitFor(toastAfter(shown4, "已提交到打印列表")));
        // jobs + 1 because the stock-in bill already added one row.
        JSONObject job = lastJob(jobs + 1);
        assertEquals(3, job.getIntValue("CodeType"));
        assertEquals(3, job.getIntValue("Count"));
        assertEquals(template, job.getIntValue("TemplateID"));
        assertEquals(1, job.getIntValue("EquipmentID"));
    }

    // ---- helpers ----

    /** 首页 → 扫一扫 → 扫描出库. */
    static OutBoundActivity openOutBound() throws Exception {
        MainActivity main = login();
        click(main, R.id.ll_capture);
        CaptureCxActivity cx = next(main, CaptureCxActivity.class);
        click(cx, R.id.ll_ck);
        return next(cx, OutBoundActivity.class);
    }

    /**
     * Starts the screen with the given PutInID extra. setup() takes it through create, start and
     * resume before returning it.
     */
    static <T extends Activity> T open(Class<T> cls, int putInId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        i.putExtra("PutInID", putInId);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** A QR code of the text held in front of the camera. */
    static void scan(String text) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                px[y * m.getWidth() + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap frame = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        frame.setPixels(px, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
        FrameSource.get().feed(frame);
    }

    /** After a result the scanner waits two seconds before it reads again. */
    static void nextScan() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * True only once the toast count has grown past the snapshot and the latest toast's text
     * equals the given text.
     */
    static Callable<Boolean> toastAfter(final int shown, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() > shown && text.equals(toast());
            }
        };
    }

    /**
     * Peeking leaves the intent queued, so next() can still take the started activity afterwards.
     */
    static Callable<Boolean> started(final Activity a) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        };
    }

    /** lin_printer → PrinterActivity: the printer with the given id, confirmed, handed back. */
    static void pickPrinter(Activity screen, int equipmentId) throws Exception {
        click(screen, R.id.lin_printer);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        PrinterActivity printers = Robolectric.buildActivity(PrinterActivity.class, pick.intent).setup().get();
        final ListView pl = (ListView) printers.findViewById(R.id.list_printer);
        assertTrue(waitFor(rowsAre(pl, store().rows("printers", 1).size())));
        View confirm = printers.findViewById(R.id.topbar).findViewById(R.id.right_text);
        tap(confirm);
        assertEquals("请选择打印机", toast());
        String name = store().find("printers", "EquipmentID", equipmentId).getString("EquipmentName");
        tap(row(pl, rowWith(pl, R.id.txt_printer, name)).findViewById(R.id.lin_item));
        tap(confirm);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(printers).getResultIntent());
        assertEquals(name, text(screen.getWindow().getDecorView(), R.id.txt_printer));
    }

    /**
     * Asserts that exactly one row was appended to the whole table since the baseline, and returns
     * that last row.
     */
    static JSONObject lastJob(int before) throws Exception {
        JSONArray t = store().table("printJobs");
        assertEquals(before + 1, t.size());
        return t.getJSONObject(t.size() - 1);
    }

    /**
     * Decodes every stored file under /Upload/qr/ and returns true on the first whose text equals
     * the content. Any exception from decode is passed out of call().
     */
    static Callable<Boolean> qrStored(final String content) {
        return new Callable<Boolean>() {
            public Boolean call() throws Exception {
                for (String path : store().files.keySet()) {
                    if (path.startsWith("/Upload/qr/") && content.equals(decode(path))) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /** The text of a QR image the server keeps. */
    static String decode(String path) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(store().files.get(path)));
        int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        RGBLuminanceSource src = new RGBLuminanceSource(img.getWidth(), img.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(src))).getText();
    }

    /**
     * Taps the child view with the given id inside the parent.
     */
    static void press(View parent, int id) {
        tap(parent.findViewById(id));
    }
}
