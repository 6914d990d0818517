/*
 * Covers typing a pile code in the scanner, the intro screen, starting, following and stopping a
 * charge, paying and the summary screen. Each runs against a TestBackend whose reply for a path is
 * set before the click that sends that request. scanAndType drives the scanner's typed-code path
 * and returns the intent it starts, so tests differ only in the pile reply set beforehand.
 * charging builds ChargingActivity for charger 55 directly. Each test then checks the started
 * intents' classes and extras, the shown texts, dialogs and toasts, and the id field of the last
 * request to each path.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.testing.TestBackend;
import com.jalrivia.dz.third.jpush.ExampleApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/** B16/B17 scan or type a pile code, intro, start; B9 intro rules; B19 progress; B20 stop; B21 pay; B22 summary. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    /**
     * Scan reply for charger id 55. Its 13-character code "PILE000123456" appears on the intro as
     * its last six characters, "123456".
     */
    static final String PILE = "{\"code\":0,\"message\":\"\",\"charger\":{\"id\":\"55\",\"code\":\"PILE000123456\","
            + "\"name\":\"East Gate 3\",\"eleType\":\"1\",\"power\":\"7000\",\"eleOutput\":\"32\"}}";

    TestBackend b;
    /**
     * Per-test reply for api/record/scan. JUnit builds a new test object for every test, so a
     * change made by one test never reaches another.
     */
    String pileReply = PILE;

    @Before
    public void setUp() throws Exception {
        // Clears any user left by another test before signing in.
        UserInfoEntity.setInstance(null);
        TerminalDetailsTest.signIn();
        b = TestBackend.start();
        // phone on silent: the scanner plays no beep (no media player under Robolectric)
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    @After
    public void tearDown() {
        b.stop();
    }

    /** Centre button -> scanner -> input tab -> typed code; the reply opens the intro. */
    Intent scanAndType() throws Exception {
        ScanQRCode scan = Robolectric.buildActivity(ScanQRCode.class).setup().get();
        // The reply is set before submitting so that the scan request finds it.
        b.answer("api/record/scan", pileReply);
        scan.findViewById(R.id.rl_input_mode).performClick();
        EditText input = (EditText) scan.findViewById(R.id.et_input_mode);
        input.setText("PILE000123456");
        scan.findViewById(R.id.ll_input_submit).performClick();
        // Waits until the scanner starts an activity. Peeking leaves the intent in place for
        // getNextStartedActivity below.
        TestBackend.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals("PILE000123456", b.server.last("api/record/scan").fields.get("code"));
        // The input field is emptied once the code has been sent.
        assertEquals("", input.getText().toString());
        return shadowOf(scan).getNextStartedActivity();
    }

    @Test
    public void typedCodeOpensTheIntroWhichStartsTheCharge() throws Exception {
        // With a positive energy balance the store button sends the start request; with "0"
        // another test gets a recharge prompt instead.
        UserInfoEntity.getInstance().setEnergy("10");
        Intent intro = scanAndType();
        assertEquals(ElectricizeIntroActivity.class.getName(), intro.getComponent().getClassName());
        ElectricizeIntroActivity a = Robolectric.buildActivity(ElectricizeIntroActivity.class, intro).setup().get();
        assertEquals("East Gate 3", ((TextView) a.findViewById(R.id.activity_electricizeintro_nametextview)).getText().toString());
        assertEquals("123456", ((TextView) a.findViewById(R.id.activity_electricizeintro_codetextview)).getText().toString());

        // the rules button names the pile
        a.findViewById(R.id.activity_electricizeintro_chargingrulebutton).performClick();
        Intent rules = shadowOf(a).getNextStartedActivity();
        // The rules intent carries the charger id 55 from the scan reply and the type "OPEN_ELE".
        assertEquals("55", rules.getStringExtra("ID"));
        assertEquals("OPEN_ELE", rules.getStringExtra("type"));

        b.answer("api/record/electricize", "{\"code\":0,\"message\":\"\",\"mode\":\"0\"}");
        Thread.sleep(850); // taps within 800 ms are ignored
        a.findViewById(R.id.activity_electricizeintro_storebutton).performClick();
        TestBackend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The start request sends the same charger id.
        assertEquals("55", b.server.last("api/record/electricize").fields.get("id"));
        Intent charging = shadowOf(a).getNextStartedActivity();
        assertEquals(ChargingActivity.class.getName(), charging.getComponent().getClassName());
        // The mode from the electricize reply reaches ChargingActivity as the "mode" extra.
        assertEquals("0", charging.getStringExtra("mode"));
        // The charger id is also kept in the user as the int 55.
        assertEquals(55, UserInfoEntity.getInstance().getElectricizeId());
        // opened from the scanner (mode 2): no "返回首页"
        ChargingActivity c = Robolectric.buildActivity(ChargingActivity.class, charging).setup().get();
        assertFalse(c.findViewById(R.id.charging_home_button).isShown());
    }

    @Test
    public void theRulesButtonWaitsForTheCharger() {
        // A reply with no charger object, given straight as the scanInfoResult extra instead of
        // through the scanner.
        Intent intro = new Intent().putExtra("scanInfoResult", "{\"code\":3,\"message\":\"\"}");
        ElectricizeIntroActivity a = Robolectric.buildActivity(ElectricizeIntroActivity.class, intro).setup().get();
        a.findViewById(R.id.activity_electricizeintro_chargingrulebutton).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void noEnergyAsksForARechargeAndAnUnreadablePictureSaysSo() throws Exception {
        UserInfoEntity.getInstance().setEnergy("0");
        ElectricizeIntroActivity a = Robolectric.buildActivity(ElectricizeIntroActivity.class, scanAndType()).setup().get();
        a.findViewById(R.id.activity_electricizeintro_storebutton).performClick();
        // With energy "0", the store button shows the recharge prompt and sends no start request.
        assertNotNull(Shown.inDialog("能量块不足，请先充值！"));
        assertEquals(null, b.server.last("api/record/electricize"));

        ScanQRCode scan = Robolectric.buildActivity(ScanQRCode.class).setup().get();
        // Request code 2 with an image uri that cannot be read as a code here; the scanner answers
        // with a toast.
        scan.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals("二维码无法识别，请重试", Shown.toast());
    }

    ChargingActivity charging(String userType) {
        // ChargingActivity gets charger 55 through the user rather than the intent. The app mode
        // is fixed at 0, accessPageType 1 is passed, and userType goes in as the "mode" extra.
        UserInfoEntity.getInstance().setElectricizeId(55);
        ExampleApplication.getInstance().setMode(0);
        Intent intent = new Intent().putExtra("accessPageType", 1).putExtra("mode", userType);
        return Robolectric.buildActivity(ChargingActivity.class, intent).setup().get();
    }

    @Test
    public void followsAndStopsACharge() throws Exception {
        b.answer("api/record/eleingNotify", "{\"code\":0,\"useTime\":75,\"ygzdd\":3.5,\"energy\":2.0,\"chstatus\":\"1\"}");
        ChargingActivity a = charging("0");
        // Opened with accessPageType 1, the home button is shown, unlike the scanner path in the
        // first test.
        assertTrue(a.findViewById(R.id.charging_home_button).isShown());
        TextView time = (TextView) a.findViewById(R.id.charging_menu_electric_duration_text);
        TestBackend.idleUntil(() -> time.getText().length() > 0);
        assertEquals("55", b.server.last("api/record/eleingNotify").fields.get("id"));
        // useTime 75 counts minutes: 75 is 1 h 15 min, shown with two-digit fields as "01 H 15
        // Min".
        assertEquals("01 H 15 Min", time.getText().toString());
        // ygzdd 3.5 is shown with its unit as "3.5 Kw·h".
        assertEquals("3.5 Kw·h", ((TextView) a.findViewById(R.id.charging_menu_electric_energy_text)).getText().toString());

        b.answer("api/record/close", "{\"code\":0,\"message\":\"\",\"timeStr\":\"75分钟\",\"energy\":\"3.5\","
                + "\"mileage\":\"20\",\"amount\":\"12.00\"}");
        a.findViewById(R.id.charging_control_image_button).performClick();
        // Stopping asks first; only the dialog's "确定" sends the close request.
        assertNotNull(Shown.inDialog("确定要停止充电吗？"));
        Shown.inDialog("确定").performClick();
        TestBackend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("55", b.server.last("api/record/close").fields.get("id"));
        Intent end = shadowOf(a).getNextStartedActivity();
        assertEquals(EleEndInfoOperActivity.class.getName(), end.getComponent().getClassName());

        EleEndInfoOperActivity e = Robolectric.buildActivity(EleEndInfoOperActivity.class, end).setup().get();
        // The summary screen shows timeStr and amount from the close reply unchanged.
        assertEquals("75分钟", ((TextView) e.findViewById(R.id.activity_ele_end_passthe)).getText().toString());
        assertEquals("12.00", ((TextView) e.findViewById(R.id.activity_ele_end_totalelectricitytextview)).getText().toString());
        e.findViewById(R.id.titlebar_back_button).performClick();
        // Runs the looper so that work queued by the back press finishes before MainActivity is
        // expected.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void underOneMinuteCannotStop() throws Exception {
        // With useTime 0, under a minute, the stop button only shows a toast.
        b.answer("api/record/eleingNotify", "{\"code\":0,\"useTime\":0,\"ygzdd\":0.0,\"energy\":0.0,\"chstatus\":\"1\"}");
        ChargingActivity a = charging("0");
        TextView time = (TextView) a.findViewById(R.id.charging_menu_electric_duration_text);
        TestBackend.idleUntil(() -> time.getText().length() > 0);
        a.findViewById(R.id.charging_control_image_button).performClick();
        assertEquals("充电不足1分钟，暂不能停止", Shown.toast());
    }

    @Test
    public void aFinishedChargeIsConfirmedForPayment() throws Exception {
        b.answer("api/record/eleingNotify", "{\"code\":0,\"useTime\":75,\"ygzdd\":3.5,\"energy\":2.0,\"chstatus\":\"1\"}");
        ChargingActivity a = charging("1");
        TextView time = (TextView) a.findViewById(R.id.charging_menu_electric_duration_text);
        TestBackend.idleUntil(() -> time.getText().length() > 0);
        // Code 14 shows the reply's message in a dialog whose "确定" sends api/record/gathering.
        b.answer("api/record/close", "{\"code\":14,\"message\":\"请确认支付\"}");
        a.findViewById(R.id.charging_control_image_button).performClick();
        Shown.inDialog("确定").performClick();
        TestBackend.idleUntil(() -> b.server.last("api/record/close") != null);
        TestBackend.idleUntil(() -> Shown.inDialog("请确认支付") != null);

        b.answer("api/record/gathering", "{\"code\":0,\"message\":\"\",\"timeStr\":\"75分钟\",\"energy\":\"3.5\","
                + "\"mileage\":\"20\",\"amount\":\"12.00\"}");
        Shown.inDialog("确定").performClick();
        TestBackend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("55", b.server.last("api/record/gathering").fields.get("id"));
        // The summary intent carries the gathering reply under "commonjson".
        assertTrue(shadowOf(a).getNextStartedActivity().hasExtra("commonjson"));
    }

    @Test
    public void aCodeWithAGroundLockOpensTheLockScreen() throws Exception {
        // Inserts groundMac and groundKey before the name field, and a charger with these fields
        // opens GroundLockActivity instead of the intro.
        pileReply = PILE.replace("\"name\"", "\"groundMac\":\"00:11:22:33:44:55\",\"groundKey\":\"k1\",\"name\"");
        Intent lock = scanAndType();
        assertEquals(GroundLockActivity.class.getName(), lock.getComponent().getClassName());
        // The extras are named "groudMac" and "groudKey" and carry the reply's values unchanged.
        assertEquals("00:11:22:33:44:55", lock.getStringExtra("groudMac"));
        assertEquals("k1", lock.getStringExtra("groudKey"));
    }

    @Test
    public void aFinishedChargeSaysSoAndGoesHome() throws Exception {
        // A useTime of -1 makes the screen show the "充电已完成" dialog instead of a duration.
        b.answer("api/record/eleingNotify", "{\"code\":0,\"useTime\":-1,\"ygzdd\":3.5,\"energy\":2.0,\"chstatus\":\"1\"}");
        ChargingActivity a = charging("1");
        TestBackend.idleUntil(() -> Shown.inDialog("充电已完成") != null);
        // Running 3 seconds of looper time lets the delayed return to MainActivity fire.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPileThatWillNotStopCanBeForced() throws Exception {
        b.answer("api/record/eleingNotify", "{\"code\":0,\"useTime\":75,\"ygzdd\":3.5,\"energy\":2.0,\"chstatus\":\"1\"}");
        ChargingActivity a = charging("1");
        TextView time = (TextView) a.findViewById(R.id.charging_menu_electric_duration_text);
        TestBackend.idleUntil(() -> time.getText().length() > 0);
        // Code 16 shows the reply's message in a dialog whose button labelled R.string.stop_charge
        // sends api/record/closeforce.
        b.answer("api/record/close", "{\"code\":16,\"message\":\"电桩无响应\"}");
        a.findViewById(R.id.charging_control_image_button).performClick();
        Shown.inDialog("确定").performClick();
        TestBackend.idleUntil(() -> Shown.inDialog("电桩无响应") != null);

        b.answer("api/record/closeforce", "{\"code\":0,\"message\":\"\",\"timeStr\":\"75分钟\",\"energy\":\"3.5\","
                + "\"mileage\":\"20\",\"amount\":\"12.00\"}");
        Shown.inDialog(a.getString(R.string.stop_charge)).performClick();
        TestBackend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("55", b.server.last("api/record/closeforce").fields.get("id"));
        // A forced stop ends on the same summary screen as a normal one.
        assertEquals(EleEndInfoOperActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
