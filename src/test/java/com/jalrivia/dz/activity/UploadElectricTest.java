/*
 * Exercises the charging-station upload screen, its history list and the map position picker under
 * Robolectric, against a local TestBackend that answers each API path with canned JSON. setUp
 * starts the backend, signs in the shared UserInfoEntity and empties the static picture list. Each
 * test then builds activities, clicks their views, waits with TestBackend.idleUntil for
 * asynchronous replies, and checks the screen or the form fields the server recorded. The map and
 * location tests preset static values on GeocodeSearch and LocationManagerProxy, and tearDown
 * clears them so they cannot reach later tests.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;
import com.jalrivia.dz.util.BitmapUtils;
import com.jalrivia.dz.view.XListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** D9 upload a new charging station with a photo and a map-picked position, D10 upload history and editing a rejected entry. */
@RunWith(RobolectricTestRunner.class)
public class UploadElectricTest {

    /**
     * Started fresh in setUp and stopped in tearDown. Tests register answers on it before the
     * request is made and read back what the app posted through b.server.last.
     */
    private TestBackend b;
    /**
     * Static because Robolectric creates AlbumProvider itself, so the provider can reach the
     * test's temp file only through a static field. It must be set before the provider is queried.
     */
    private static File photo;

    /** The picker's side: the album entry's file path in the DATA column. */
    public static class AlbumProvider extends ContentProvider {
        /**
         * Ignores the uri, projection and selection and always returns one row holding photo's
         * path. Any query against the test.album authority therefore resolves to the same file.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {photo.getPath()});
            return c;
        }

        /**
         * Returning true reports the provider as loaded, so setupContentProvider can register it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * The picker flow only reads. The write methods insert nothing and report zero changed
         * rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The syssetting/read answer supplies the header text the upload screen fetches when it opens.
     * The token and mobile number put the shared user singleton into a signed-in state.
     * BitmapUtils.images is static, so it is cleared here; otherwise pictures from an earlier test
     * would break the size check.
     */
    @Before
    public void setUp() throws Exception {
        b = TestBackend.start();
        b.answer("api/syssetting/read", "{\"code\":0,\"intro\":\"上传充电点可获能量\"}");
        UserInfoEntity.getInstance().setToken("tok-1");
        UserInfoEntity.getInstance().setMobilephone("13800138000");
        BitmapUtils.images.clear();
    }

    /**
     * Both location helpers hold static values set by single tests. Passing nulls resets them for
     * the next test.
     */
    @After
    public void tearDown() {
        b.stop();
        GeocodeSearch.setRegeocodeAddress(null, null, null);
        LocationManagerProxy.setLocation(null);
    }

    /**
     * Covers the full new-entry path: the validation toast on an empty address, expanding the
     * optional rows, adding a photo through the album popup, and a successful submit whose posted
     * fields are checked.
     */
    @Test
    public void stationWithAlbumPhotoReachesTheServer() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A real 40×30 PNG is written so the app can decode the picked file. Registering
        // AlbumProvider under test.album makes the content URI returned below resolve to that
        // file.
        photo = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(AlbumProvider.class, "test.album");

        UploadElectricActivity upload = Robolectric.buildActivity(UploadElectricActivity.class).setup().get();
        TextView header = (TextView) upload.findViewById(R.id.header_tv);
        // The header is filled asynchronously from the syssetting/read answer. Waiting for it
        // means the screen has finished its start-up request.
        TestBackend.idleUntil(() -> "上传充电点可获能量".equals(header.getText().toString()));

        // the detail rows and "收起" start hidden; the first "展开更多" tap shows them
        int[] shownByExpand = {R.id.electric_open_row, R.id.electric_parking_row, R.id.electric_charger_row,
                R.id.electric_power_row, R.id.electric_usable_row, R.id.electric_free_row, R.id.collapse_layout};
        for (int id : shownByExpand) {
            assertEquals(View.GONE, upload.findViewById(id).getVisibility());
        }
        upload.findViewById(R.id.expander_layout).performClick();
        for (int id : shownByExpand) {
            assertEquals(View.VISIBLE, upload.findViewById(id).getVisibility());
        }

        // The road field is still empty, so submitting stops at the address check. The only result
        // is this toast.
        upload.findViewById(R.id.electric_submit_button).performClick();
        assertEquals("请输入详细地址信息", Shown.toast());

        ((EditText) upload.findViewById(R.id.electric_road_edit)).setText("科技园路1号");
        ((EditText) upload.findViewById(R.id.electric_number_edit)).setText("4");
        ((RadioGroup) upload.findViewById(R.id.electric_open_radio)).check(R.id.electric_open_yes_radio);
        ((RadioGroup) upload.findViewById(R.id.electric_parking_radio)).check(R.id.electric_parking_ground_radio);
        ((RadioGroup) upload.findViewById(R.id.electric_charger_radio)).check(R.id.electric_charger_dc_radio);

        // add cell -> album -> picked photo
        GridView grid = (GridView) upload.findViewById(R.id.imageGrid);
        // With no photo chosen, position 0 is the add cell. Clicking it opens a popup, and that
        // popup's album button starts an ACTION_PICK for a result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pop_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returning the content URI as the pick result makes the app query AlbumProvider for the
        // DATA path and decode the file. One bitmap is then added to BitmapUtils.images.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.album/images/1")));
        assertEquals(1, BitmapUtils.images.size());

        // Registered only now, so the earlier failed submit could not have reached a success
        // answer.
        b.answer("api/share/upload", "{\"code\":0,\"message\":\"提交成功\"}");
        upload.findViewById(R.id.electric_submit_button).performClick();
        // The activity finishes only after the success reply, so isFinishing marks the end of the
        // round trip.
        TestBackend.idleUntil(() -> upload.isFinishing());
        assertEquals("提交成功", Shown.toast());
        java.util.Map<String, String> sent = b.server.last("api/share/upload").fields;
        assertEquals("tok-1", sent.get("token"));
        assertEquals("科技园路1号", sent.get("road"));
        assertEquals("4", sent.get("number"));
        // The radio choices are posted as codes: the yes button gives open 1 and the DC charger
        // button gives chargertype 2. id is -1 because the screen was opened without an entry to
        // edit.
        assertEquals("1", sent.get("open"));
        assertEquals("2", sent.get("chargertype"));
        assertEquals("-1", sent.get("id"));
        String image = sent.get("imgbase1");
        // imgbase1 must carry the picture's content rather than its location, so it has to be
        // longer than 20 characters and differ from photo's path.
        assertTrue(image != null && image.length() > 20);
        assertNotEquals(photo.getPath(), image);
    }

    /**
     * Follows a rejected entry from the history list back into the upload form. The form must be
     * refilled from the server's copy of that entry.
     */
    @Test
    public void rejectedEntryFromHistoryFillsTheForm() throws Exception {
        // One canned answer serves both the list request and the detail request for id 12. The
        // list fills the history row, where status 2 shows as 审核失败. The share object later fills
        // the form.
        b.answer("api/share/list", "{\"code\":0,\"list\":[{\"id\":12,\"status\":2,\"address\":\"南山区科技园\","
                + "\"createTime\":\"2026-05-01T10:00:00\",\"remark\":\"照片不清楚\"}],"
                + "\"share\":{\"id\":12,\"province\":\"广东省\",\"city\":\"深圳市\",\"county\":\"南山区\","
                + "\"road\":\"科技园路2号\",\"number\":3,\"open\":1,\"parkingtype\":1,\"chargerType\":1,\"power\":1}}");
        // The controller is kept so the edit intent can later be delivered to this same activity
        // through newIntent.
        ActivityController<UploadElectricActivity> upload = Robolectric.buildActivity(UploadElectricActivity.class).setup();
        upload.get().findViewById(R.id.tv_upload_history).performClick();
        Intent toHistory = shadowOf(upload.get()).getNextStartedActivity();

        UploadElectricHistoryActivity history = Robolectric.buildActivity(UploadElectricHistoryActivity.class, toHistory).setup().get();
        XListView rows = (XListView) history.findViewById(R.id.history_list);
        // The first entry row sits at child index 1. The wait also requires its status_text to
        // exist, so the row's views are bound before they are read.
        TestBackend.idleUntil(() -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(R.id.status_text) != null);
        assertEquals("审核失败", ((TextView) rows.getChildAt(1).findViewById(R.id.status_text)).getText().toString());
        assertEquals("照片不清楚", ((TextView) rows.getChildAt(1).findViewById(R.id.remark_text)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.action_layout).performClick();
        Intent edit = shadowOf(history).getNextStartedActivity();
        // The history row's edit intent is handed back to the existing upload activity. That
        // activity then requests entry 12 and fills the form asynchronously.
        upload.newIntent(edit);
        EditText road = (EditText) upload.get().findViewById(R.id.electric_road_edit);
        TestBackend.idleUntil(() -> "科技园路2号".equals(road.getText().toString()));
        // The edit request names the entry by the id carried from the history row.
        assertEquals("12", b.server.last("api/share/list").fields.get("id"));
        assertEquals("3", ((EditText) upload.get().findViewById(R.id.electric_number_edit)).getText().toString());
    }

    @Test
    public void positionPickedOnTheMapFillsTheAddress() {
        // Presets the reverse-geocode result: the full address plus its province and city parts.
        // The upload screen uses these parts to split the address.
        GeocodeSearch.setRegeocodeAddress("广东省深圳市南山区科苑路8号", "广东省", "深圳市");
        UploadElectricActivity upload = Robolectric.buildActivity(UploadElectricActivity.class).setup().get();
        upload.findViewById(R.id.electric_location_row).performClick();
        ShadowActivity.IntentForResult toMap = shadowOf(upload).getNextStartedActivityForResult();
        // The upload screen opens the map picker with request code 4. The same intent is used to
        // route the answer back below.
        assertEquals(4, toMap.requestCode);

        ChooseMapLoactiontActivity map = Robolectric.buildActivity(ChooseMapLoactiontActivity.class, toMap.intent).setup().get();
        // An ACTION_UP on the map view triggers reverse geocoding of the touched point. The result
        // is shown in map_position_TextView.
        map.findViewById(R.id.mapview).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        TestBackend.idleUntil(() -> "广东省深圳市南山区科苑路8号".equals(
                ((TextView) map.findViewById(R.id.map_position_TextView)).getText().toString()));
        map.findViewById(R.id.map_confirm_button).performClick();
        assertTrue(map.isFinishing());

        // Passes the map's result code and intent back to the upload activity as the answer to its
        // request, as the platform would.
        shadowOf(upload).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The label gets the region part and the road field gets the rest. Removing 广东省深圳市南山区 from
        // 广东省深圳市南山区科苑路8号 leaves 科苑路8号.
        assertEquals("广东省深圳市南山区", ((TextView) upload.findViewById(R.id.electric_address_text)).getText().toString());
        assertEquals("科苑路8号", ((EditText) upload.findViewById(R.id.electric_road_edit)).getText().toString());
    }

    /**
     * A location fix with province, city and road but no full address must still fill both the
     * label and the road field from those parts.
     */
    @Test
    public void aFixWithoutAnAddressFillsTheFormFromItsParts() {
        AMapLocation fix = new AMapLocation("lbs");
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setRoad("文一路1号");
        LocationManagerProxy.setLocation(fix);
        UploadElectricActivity upload = Robolectric.buildActivity(UploadElectricActivity.class).setup().get();
        EditText road = (EditText) upload.findViewById(R.id.electric_road_edit);
        TestBackend.idleUntil(() -> "文一路1号".equals(road.getText().toString()));
        // Province plus city gives 浙江省 + 杭州市 = 浙江省杭州市, while the road went to the road field.
        assertEquals("浙江省杭州市", ((TextView) upload.findViewById(R.id.electric_address_text)).getText().toString());
    }
}
