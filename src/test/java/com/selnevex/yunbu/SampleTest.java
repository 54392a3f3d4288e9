/*
 * Tests the sample library, the sample details screen and the QR scanner under Robolectric,
 * against the same test server that SampleEditTest uses. Expected lists are computed from the
 * server's stored rows, newest SampleID first, just as the library shows them. Screens started by
 * an activity are built from the intent it started, and their results are handed back with
 * receiveResult. The static helpers here also serve SampleEditTest. They add a sample and its
 * photos straight into the server, make PNG and QR images, and read tile names, texts and rows
 * from views.
 */
package com.selnevex.yunbu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selnevex.yunbu.adapter.yangpin.YangPinKuAdapter;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.erweima.CaptureCxActivity;
import com.selnevex.yunbu.ui.erweima.camera.FrameSource;
import com.selnevex.yunbu.ui.yangpin.ActivityShowImage2;
import com.selnevex.yunbu.ui.yangpin.SampleDetailsActivity;
import com.selnevex.yunbu.ui.yangpin.SampleCxActivity;
import com.selnevex.yunbu.ui.yangpin.SearchCpActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SampleTest {

    /** 工作 → 产品库: ten a page, the next page on scrolling down, search by text, 分类 and 系列. */
    @Test
    public void libraryPagesAndSearches() throws Exception {
        MainActivity main = login();
        click(main, R.id.radiobutton2);
        settle(200);
        GridView work = (GridView) main.findViewById(R.id.gridview);
        work.performItemClick(null, 0, 0);
        final SampleCxActivity cx = next(main, SampleCxActivity.class);
        assertTrue(waitFor(tileCount(cx, 10)));
        assertEquals(newestNames(10), names(cx));
        // Two pages hold at most twenty samples; with, say, 14 rows in the store, the grid should
        // show 14 tiles after paging, and more than ten are needed for a second page to exist.
        final int twoPages = Math.min(store().rows("samples", 1).size(), 20);
        assertTrue(twoPages > 10);

        // scrolling to the bottom asks for page 2
        scrollToEnd(cx);
        assertTrue(waitFor(tileCount(cx, twoPages)));
        assertEquals(newestNames(twoPages), names(cx));

        // search: text "布", 分类 梭织面料, 系列 经典常规
        cx.findViewById(R.id.topbar).findViewById(R.id.right_image).performClick();
        settle(100);
        Intent toSearch = shadowOf(cx).getNextStartedActivity();
        final SearchCpActivity search = Robolectric.buildActivity(SearchCpActivity.class, toSearch).setup().get();
        final AdapterView<?> levels = (AdapterView<?>) search.findViewById(R.id.gv1);
        final AdapterView<?> series = (AdapterView<?>) search.findViewById(R.id.gv_xi_lie);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The search screen fills its category levels and its series from the server; both
                // must be filled before tapping rows.
                return levels.getAdapter().getCount() > 0 && series.getAdapter().getCount() > 0;
            }
        }));
        type(search, R.id.edittext, "布");
        tapRow(levels, "梭织面料", R.id.tv_mb_name);
        tapRow(series, "经典常规", R.id.tv_mb_name);
        click(search, R.id.tv_sure);
        assertTrue(search.isFinishing());
        // The search screen's result intent carries the filters back to the library, which reloads
        // page 1 with them.
        shadowOf(cx).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // 全棉帆布 10安 and 涤丝纺里布 are 经典常规 with 布 in the name; only the first is 梭织
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return names(cx).equals(expected());
            }
        }));
        assertTrue(names(cx).contains("全棉帆布 10安"));
        assertFalse(names(cx).contains("涤丝纺里布"));

        // pulling down reloads page 1 without the filters
        ((PtrFrameLayout) cx.findViewById(R.id.ptr_frame)).autoRefresh(true);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return names(cx).equals(newestNames(10));
            }
        }));
    }

    /** 首页 rl_1 → library → a tile opens the details with its photos; more → 删除 removes it. */
    @Test
    public void detailsShowSampleAndPhotosAndDeleteRemovesIt() throws Exception {
        // The new sample has the highest SampleID, so it is the first tile.
        final int id = addSample("SampleTest 待删样布", 2).getIntValue("SampleID");
        MainActivity main = login();
        click(main, R.id.rl_1);
        final SampleCxActivity cx = next(main, SampleCxActivity.class);
        assertTrue(waitFor(tileCount(cx, 10)));
        assertEquals("SampleTest 待删样布", names(cx).get(0));
        AbsListView grid = (AbsListView) cx.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        Intent toDetails = shadowOf(cx).getNextStartedActivity();
        assertEquals(id, toDetails.getIntExtra("SAMPLEID", 0));
        final SampleDetailsActivity details = Robolectric.buildActivity(SampleDetailsActivity.class, toDetails).setup().get();
        assertTrue(waitFor(textIs(details, R.id.pinming, "SampleTest 待删样布")));
        assertEquals("ST-" + id, text(details, R.id.bianhao));
        assertEquals("棉  60%\n涤纶  40%", text(details, R.id.chengfen));
        assertEquals("斜纹  3/1斜纹", text(details, R.id.zuzhi));
        assertEquals("梭织面料-全棉-斜纹", text(details, R.id.txt_fenlei));
        assertEquals("经典常规", text(details, R.id.txt_samplecatogory));
        assertEquals("一号仓库 A区", text(details, R.id.cunfangweizhi));
        assertEquals("卡其", text(details, R.id.yanse));
        // The leading spaces come from how the details screen joins the two finishes.
        assertEquals("  磨毛  预缩", text(details, R.id.zhengli));
        assertEquals("季节", ((TextView) listRow(details, R.id.lv_params, 0).findViewById(R.id.tv_add_param)).getText().toString());
        assertEquals("四季", ((TextView) listRow(details, R.id.lv_params, 0).findViewById(R.id.tv_param)).getText().toString());
        // 经纱纱支 is not among the account's visible fields
        assertEquals(View.GONE, details.findViewById(R.id.ll_qs_sz).getVisibility());
        assertEquals(2, ((ViewPager) details.findViewById(R.id.viewpager)).getAdapter().getCount());

        // full screen: both photos, served by the server as images
        click(details, R.id.img_biger);
        Intent big = shadowOf(details).getNextStartedActivity();
        ArrayList<String> urls = big.getStringArrayListExtra("data");
        assertEquals(2, urls.size());
        // Building the full-screen viewer checks that it starts with this intent; each URL must
        // then load as an image from the server.
        Robolectric.buildActivity(ActivityShowImage2.class, big).setup();
        for (String url : urls) {
            assertNotNull(ImageIO.read(new URL(url)));
        }

        // more → 删除
        details.findViewById(R.id.topbar).findViewById(R.id.right_image).performClick();
        // Once the deletion succeeds, the details screen finishes. Its result makes the library
        // reload, and the page is filled back up to ten tiles.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_action));
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return details.isFinishing();
            }
        }));
        assertEquals("删除成功", toast());
        assertNull(store().find("samples", "SampleID", id));
        shadowOf(cx).receiveResult(toDetails, shadowOf(details).getResultCode(), null);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !names(cx).contains("SampleTest 待删样布") && names(cx).size() == 10;
            }
        }));
    }

    /** 首页 → 扫一扫: a code holding SampleID=N opens that sample; other codes are refused. */
    @Test
    public void scanOpensSampleByQrCodeFromCameraAndPicture() throws Exception {
        MainActivity main = login();
        click(main, R.id.ll_capture);
        CaptureCxActivity scan = next(main, CaptureCxActivity.class);
        // A frame with a QR code is fed to the camera source; the scanner reads the SampleID from
        // it and starts the details screen for that sample.
        FrameSource.get().feed(qrBitmap("http://yunbu.example/Sample/Detail?SampleID=3"));
        Intent opened = waitForStart(scan);
        assertEquals(SampleDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("SAMPLEID", 0));
        final SampleDetailsActivity details = Robolectric.buildActivity(SampleDetailsActivity.class, opened).setup().get();
        assertTrue(waitFor(textIs(details, R.id.pinming, store().find("samples", "SampleID", 3).getString("SampleName"))));

        // scanning resumes after two seconds; a code of another kind
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        FrameSource.get().feed(qrBitmap("https://www.example.com/shop?id=3"));
        assertTrue(waitFor(toastIs("二维码类别错误")));
        assertNull(shadowOf(scan).getNextStartedActivity());
        // the label of a sample no longer in the library: the server refuses it
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        FrameSource.get().feed(qrBitmap("http://yunbu.example/Sample/Detail?SampleID=99999"));
        // The scanner still starts the details screen for an unknown id; that screen's request is
        // refused by the server, which shows 样品不存在.
        Robolectric.buildActivity(SampleDetailsActivity.class, waitForStart(scan)).setup();
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("样品不存在");
            }
        }));
        // SampleID followed by a tail that is not a number
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        FrameSource.get().feed(qrBitmap("http://yunbu.example/Sample/Detail?SampleID=3&f=wx"));
        assertTrue(waitFor(toastIs("二维码类别错误")));
        assertNull(shadowOf(scan).getNextStartedActivity());

        // a picture from the gallery
        shadowOf(scan.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(scan, R.id.tv_photo);
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked picture comes back as a file Uri; decoding a code with SampleID=5 starts
        // details for sample 5.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrFile("SampleID=5")));
        Intent fromPicture = shadowOf(scan).getNextStartedActivity();
        assertEquals(5, fromPicture.getIntExtra("SAMPLEID", 0));
        // a picture without a code
        click(scan, R.id.tv_photo);
        pick = shadowOf(scan).getNextStartedActivity();
        // A picture without a code gives a toast and starts nothing.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrFile(null)));
        assertTrue(ShadowToast.showedToast("无法解析该文件"));
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    // ---------- helpers ----------

    /** What the search should show: page 1 of the account's samples matching 布, 梭织面料 (1) and 经典常规 (3). */
    private static List<String> expected() throws Exception {
        List<String> out = new ArrayList<String>();
        // Only samples with 布 in the name, a CategoryPath under 1 and series 3 are kept, capped at
        // ten to match page 1. Wrapping the ids in commas matches whole ids only, so "2,3" becomes
        // ",2,3," and matches, while "13" does not. String.valueOf turns a missing field into
        // "null" rather than failing.
        for (JSONObject s : newest()) {
            if (String.valueOf(s.getString("SampleName")).contains("布")
                    && String.valueOf(s.getString("CategoryPath")).startsWith("1-")
                    && ("," + s.getString("SampleCategoryID") + ",").contains(",3,") && out.size() < 10) {
                out.add(s.getString("SampleName"));
            }
        }
        return out;
    }

    /** The account's samples, newest first, as the library lists them. */
    private static List<JSONObject> newest() throws Exception {
        List<JSONObject> rows = store().rows("samples", 1);
        Collections.sort(rows, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                // Ordering by b minus a gives descending SampleID, the newest sample first.
                return b.getIntValue("SampleID") - a.getIntValue("SampleID");
            }
        });
        return rows;
    }

    private static List<String> newestNames(int n) throws Exception {
        List<String> out = new ArrayList<String>();
        for (JSONObject s : newest()) {
            if (out.size() < n) {
                out.add(s.getString("SampleName"));
            }
        }
        return out;
    }

    /** A sample of the seeded account, stored straight in the server, with n photos. */
    static JSONObject addSample(String name, int photos) throws Exception {
        // JSONObject(true) keeps the fields in insertion order.
        JSONObject s = new JSONObject(true);
        s.put("AccountID", 1);
        s.put("UserID", 1);
        s.put("SampleName", name);
        s.put("SampleDate", "2026-12-01");
        s.put("CategoryPath", "1-11-112");
        s.put("SampleCategoryID", "3");
        s.put("ClothCotentIdStr", "1,2");
        s.put("ClothCotentValueStr", "60%,40%");
        s.put("ClothTissueID", 2);
        s.put("ClothTissueTypeID", 7);
        s.put("Weights", "240");
        s.put("Lunghezza", "150厘米");
        s.put("Trim", "1,7");
        s.put("SamplePrice", "16元/m");
        s.put("WarehouseID", 1);
        s.put("WarehouseAreaID", 1);
        s.put("Color", "卡其");
        s.put("IsToTa", "false");
        s.put("SampleExtensionFieldStr", "1&四季");
        store().insert("samples", "SampleID", s);
        // SampleNo uses the SampleID that insert set on the object, so it can only be built after
        // the insert.
        s.put("SampleNo", "ST-" + s.getIntValue("SampleID"));
        for (int i = 0; i < photos; i++) {
            JSONObject pic = new JSONObject(true);
            pic.put("SampleID", s.getIntValue("SampleID"));
            pic.put("AccountID", 1);
            // Each photo gets a path under the sample's own folder, and its PNG bytes go into the
            // file map under "/" plus that path. Red is 0x80 + 40 * i, which gives 128 and then
            // 168.
            pic.put("PicSrc", "Upload/Sample/" + s.getIntValue("SampleID") + "/test" + i + ".png");
            store().insert("samplePics", "PicId", pic);
            store().files.put("/" + pic.getString("PicSrc"), png(new java.awt.Color(0x80 + 40 * i, 0x70, 0x50)));
        }
        return s;
    }

    static byte[] png(java.awt.Color c) throws Exception {
        // A 32 by 32 image filled with the one colour, encoded as PNG bytes.
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    /** A camera frame showing a QR code of text. */
    static Bitmap qrBitmap(String text) throws Exception {
        // Module (x, y) of the 240 by 240 matrix goes to pixel index y * width + x, black when
        // set, white otherwise.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                px[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
        return b;
    }

    /** A PNG file holding a QR code of text, or a plain white picture when text is null. */
    static Uri qrFile(String text) throws Exception {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // With null text there is no matrix, so every pixel is written white.
        BitMatrix m = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                img.setRGB(x, y, m != null && m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File f = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", f);
        return Uri.fromFile(f);
    }

    static Intent waitForStart(final Activity a) throws Exception {
        // A one-element array lets the anonymous callback hand the last intent it polled back to
        // the caller.
        final Intent[] got = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                got[0] = shadowOf(a).getNextStartedActivity();
                return got[0] != null;
            }
        });
        return got[0];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Callable<Boolean> textIs(final Activity a, final int id, final String value) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return value.equals(text(a, id));
            }
        };
    }

    /** Row i of a list, drawn by its adapter. */
    static View listRow(Activity a, int listId, int i) {
        AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
        return list.getAdapter().getView(i, null, list);
    }

    static YangPinKuAdapter tiles(Activity a) {
        // The grid's adapter may be a wrapper, for example around headers or footers, so it is
        // unwrapped to reach the library's own adapter.
        ListAdapter ad = ((AbsListView) a.findViewById(R.id.gridview)).getAdapter();
        if (ad instanceof WrapperListAdapter) {
            ad = ((WrapperListAdapter) ad).getWrappedAdapter();
        }
        return (YangPinKuAdapter) ad;
    }

    static List<String> names(Activity a) {
        List<String> out = new ArrayList<String>();
        YangPinKuAdapter ad = tiles(a);
        for (int i = 0; i < ad.getCount(); i++) {
            out.add(ad.getItem(i).getSampleName());
        }
        return out;
    }

    /**
     * The count must match exactly, so waiting for ten tiles is not satisfied by a grid that
     * already holds more.
     */
    static Callable<Boolean> tileCount(final Activity a, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return tiles(a).getCount() == n;
            }
        };
    }

    /** The grid scrolled to its last row: its scroll listener hears it as a user's scroll would tell it. */
    static void scrollToEnd(Activity a) throws Exception {
        AbsListView grid = (AbsListView) a.findViewById(R.id.gridview);
        // AbsListView keeps its scroll listener in a private field, so it is read by reflection
        // and called directly.
        Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        AbsListView.OnScrollListener l = (AbsListView.OnScrollListener) f.get(grid);
        int total = grid.getAdapter().getCount();
        // The last four rows are reported visible: with total 10, the first visible row is 6 and
        // rows 6 to 9 are shown. Math.max keeps the first visible row at 0 when there are fewer
        // than four rows.
        l.onScroll(grid, Math.max(0, total - 4), 4, total);
        l.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Taps the view id in the row of an adapter view whose text is label. */
    static void tapRow(AdapterView<?> list, String label, int id) {
        // Unlike tapIn, the tap lands on the label view itself; only the first match is tapped,
        // and the test fails when none matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            View v = row.findViewById(id);
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                tap(v);
                return;
            }
        }
        fail("no row " + label);
    }
}
