/*
 * Fetches the bind info from the server, then opens EditProfileActivity with it. It picks a date
 * in the birthday picker, confirms it, and checks that the stub server stores the date in
 * year-month-day form.
 */
package com.solvotix.lovebirds.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.solvotix.common.component.entity.BindInfo;
import com.solvotix.lovebirds.AppTestBase;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.yuntun.huayuanvideochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rxhttp.wrapper.param.RxHttp;

/** Edit profile, birthday: the date picked in the birthday picker is saved and the server then holds it. */
@RunWith(RobolectricTestRunner.class)
public class EditBirthdayTest extends AppTestBase {

    @Test
    public void savesThePickedBirthday() {
        // As the Me tab does: the bind info first, then the editor.
        BindInfo bindInfo = RxHttp.postEncryptForm("/userEdit/getUserBindInfo").asResponse(BindInfo.class).blockingFirst();
        // bindInfo comes from the blocking call above, so the editor starts with it already
        // loaded.
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class,
                EditProfileActivity.createIntent(RuntimeEnvironment.getApplication(), bindInfo)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.cl_age).performClick();
        // The age row opens a DatePickerDialog, which is taken as the latest dialog shown. The
        // cast fails if some other dialog came later.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 2 is March: 1990, 2, 7 must be stored as 1990-03-07.
        picker.updateDate(1990, 2, 7);
        // The positive button passes the date on to the picker's listener. updateDate alone sets
        // only the picker and saves nothing.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1990-03-07", server.db().accounts.get(me.userId).birthday);
    }
}
