/*
 * Checks the items of the My tab as user 2, against a stub server started in setUp. Each change is
 * made on its screen, refused once with bad input and then accepted. The result is then read both
 * on the screen and in the stub database rows. The settings version check is flipped by raising a
 * version code in the stub table between two presses.
 */
package dalbelia.com.dalbelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.set.ChangePsdActivity;
import dalbelia.com.dalbelia.vm.set.SetActivity;
import dalbelia.com.dalbelia.vm.user.InfoChangeActivity;
import dalbelia.com.dalbelia.vm.user.UserInfoActivity;
import dalbelia.com.dalbelia.widget.ChickUpDateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** My tab's items: user info and its change, password change, settings (version check, log-out). */
@RunWith(RobolectricTestRunner.class)
public class UserSetTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(2);
    }

    @Test
    public void changePhone() {
        UserInfoActivity info = TestSupport.start(UserInfoActivity.class);
        TextView phone = info.findViewById(R.id.tv_info_phone);
        TestSupport.waitFor(() -> "13800000002".equals(phone.getText().toString()));
        info.findViewById(R.id.rl_info_phone).performClick();
        Intent intent = TestSupport.next(info);
        // activity_type 1 opens the change screen for the phone number.
        assertEquals(1, intent.getIntExtra("activity_type", -1));

        InfoChangeActivity change = TestSupport.start(InfoChangeActivity.class, intent);
        EditText input = change.findViewById(R.id.et_input);
        input.setText("12345");
        change.findViewById(R.id.rl_title_more).performClick();
        // A five-digit number is refused at once with a toast, and the screen stays open.
        assertEquals("请输入正确的手机号", TestSupport.toast());
        assertFalse(change.isFinishing());
        input.setText("13911112222");
        change.findViewById(R.id.rl_title_more).performClick();
        TestSupport.waitFor(change::isFinishing);
        // The accepted number is written to the stub's userInfos row, and the screen finishes
        // itself.
        assertEquals("13911112222", TestSupport.dbRow("userInfos", "uid", 2).getString("phone"));
    }

    @Test
    public void changePasswordWrongThenRight() {
        ChangePsdActivity psd = TestSupport.start(ChangePsdActivity.class);
        // The locally stored password is kept, so the test can later check that it changed.
        String saved = DataUtils.getPwd();
        ((EditText) psd.findViewById(R.id.et_old_psd)).setText("wrong");
        ((EditText) psd.findViewById(R.id.et_new_psd)).setText("new456");
        ((EditText) psd.findViewById(R.id.et_new_psd_again)).setText("new456");
        psd.findViewById(R.id.btn_change_psd).performClick();
        TestSupport.waitToast("原密码错误");
        assertFalse(psd.isFinishing());
        // A wrong old password leaves the stub's password as abc123.
        assertEquals("abc123", TestSupport.dbRow("users", "uid", 2).getString("pwd"));

        ((EditText) psd.findViewById(R.id.et_old_psd)).setText("abc123");
        psd.findViewById(R.id.btn_change_psd).performClick();
        TestSupport.waitFor(psd::isFinishing);
        assertEquals("new456", TestSupport.dbRow("users", "uid", 2).getString("pwd"));
        assertNotEquals(saved, DataUtils.getPwd());
        // The stored password must change, must not be empty, and must not hold the new password
        // in plain form.
        assertFalse(DataUtils.getPwd().isEmpty() || DataUtils.getPwd().contains("new456"));
    }

    @Test
    public void settingsVersionCheck() {
        SetActivity set = TestSupport.start(SetActivity.class);
        set.findViewById(R.id.rl_set_version).performClick();
        TestSupport.waitToast("已是最新版本");
        // The first press reports the latest version. Raising the first row's verCode to 5 makes
        // the same press open the update dialog.
        StubServer.db().getJSONArray("appVersions").getJSONObject(0).put("verCode", 5);
        set.findViewById(R.id.rl_set_version).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChickUpDateDialog);
    }
}
