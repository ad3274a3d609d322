/*
 * Drives the parcel forecast form under Robolectric. Each test signs in, builds the form, fills
 * the express company through the picker screen and the text fields, and submits. It then reads
 * the saved record back from ApiServer's packages table to check what reached the server.
 * pickExpress hands the picker's result back to the form by hand, because Robolectric only records
 * started activities and does not run them. saved clicks submit and returns the dialog shown after
 * the save. The tests cover both choices in that dialog, the order of required-field messages, a
 * rejected token and a photo upload.
 */
package com.draverel.suqibuyapp.daishou;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draverel.suqibuyapp.PickExpressCompanyActivity;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.TestSupport;
import com.draverel.suqibuyapp.bean.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DaishouCreateTest extends TestSupport {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks an express company through the picker screen, as the form's express field opens it. */
    private static void pickExpress(DaishouCreateActivity form, int position) {
        // Clicking the express field only records an intent. The test takes that intent from the
        // shadow and builds the picker activity from it.
        form.findViewById(R.id.express_id).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        PickExpressCompanyActivity picker = Robolectric.buildActivity(PickExpressCompanyActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.list_express);
        // The picker's adapter appears only after its data loads, so clicking a row earlier would
        // find nothing.
        waitFor(() -> list.getAdapter() != null);
        // The same number is passed as the row position and as the id. Row 1 is the company the
        // first test then expects in the express field.
        list.performItemClick(null, position, position);
        // The picker's result code and intent are delivered to the form as if
        // startActivityForResult had returned. Without this step the express field stays empty.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static Dialog saved(DaishouCreateActivity form) {
        form.findViewById(R.id.submit_btn).performClick();
        // The wait requires a dialog that has the dialog_no button. Any other dialog that
        // getLatestDialog might return first is not taken.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void forecastAParcelThenGoToThePendingList() throws Exception {
        // The returned user supplies the id that the saved record must carry.
        User user = signedIn();
        DaishouCreateActivity form = Robolectric.buildActivity(DaishouCreateActivity.class).setup().get();
        pickExpress(form, 1);
        assertEquals("圆通速递", ((EditText) form.findViewById(R.id.express_id)).getText().toString());
        type(form, R.id.express_no, "YT9001");
        type(form, R.id.product_name, "羊毛衫");
        type(form, R.id.product_attribute_color, "红");
        type(form, R.id.product_attribute_qty, "2");
        // Answering dialog_no means no further parcel. The form then starts the pending list and
        // finishes, which the last two assertions check.
        saved(form).findViewById(R.id.dialog_no).performClick();
        // The record is looked up by its express number, so the checks cover what the server
        // stored rather than what the form shows.
        JSONObject parcel = ApiServer.find("packages", "package_express_no", "YT9001");
        assertEquals(user.getUser_id(), parcel.getString("user_id"));
        assertEquals("圆通速递", parcel.getString("company_name"));
        // The quantity typed as "2" comes back as the string "2" on the first entry of the items
        // array.
        assertEquals("2", parcel.getJSONArray("items").getJSONObject(0).getString("item_qty"));
        assertEquals(DaishouPendingActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void continueAfterSavingClearsTheForm() {
        signedIn();
        DaishouCreateActivity form = Robolectric.buildActivity(DaishouCreateActivity.class).setup().get();
        pickExpress(form, 0);
        type(form, R.id.express_no, "SF1002");
        type(form, R.id.product_name, "鞋");
        // dialog_yes keeps the form for another parcel. The empty express number and the form not
        // finishing show it was reset, not closed.
        saved(form).findViewById(R.id.dialog_yes).performClick();
        assertEquals("", ((EditText) form.findViewById(R.id.express_no)).getText().toString());
        assertFalse(form.isFinishing());
    }

    @Test
    public void requiredFieldsAndServerFailure() {
        User user = signedIn();
        DaishouCreateActivity form = Robolectric.buildActivity(DaishouCreateActivity.class).setup().get();
        // With nothing filled in, each click reports the first missing field in a fixed order:
        // express company, then express number, then product name. Each step fills one field and
        // checks the next message.
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.please_select_your_express_company), ShadowToast.getTextOfLatestToast());
        pickExpress(form, 0);
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.please_enter_express_no), ShadowToast.getTextOfLatestToast());
        type(form, R.id.express_no, "SF1003");
        form.findViewById(R.id.submit_btn).performClick();
        assertEquals(form.getString(R.string.please_enter_product_name), ShadowToast.getTextOfLatestToast());
        type(form, R.id.product_name, "书");
        // Dropping the token from USERS_BY_TOKEN makes the server refuse an otherwise valid
        // request. The reply is awaited because the login toast arrives asynchronously.
        ApiServer.USERS_BY_TOKEN.remove(user.getUser_token());
        form.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addedPhotoIsUploadedAndSavedWithTheParcel() throws Exception {
        signedIn();
        DaishouCreateActivity form = Robolectric.buildActivity(DaishouCreateActivity.class).setup().get();
        form.findViewById(R.id.add_image_btn).performClick();
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        // A three-byte temp file is enough to stand for the picked photo. Its file URI is returned
        // as the gallery result.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // firstImagePath is set only once the photo is handled, so the test waits for it before
        // checking that image_one is visible.
        waitFor(() -> form.firstImagePath != null);
        assertTrue(form.findViewById(R.id.image_one).isShown());
        form.findViewById(R.id.express_id).performClick();
        // A cancelled picker result with a null intent must not leave the loading dialog showing.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(form.loadingDialog.isShowing());
        pickExpress(form, 0);
        type(form, R.id.express_no, "SF1004");
        type(form, R.id.product_name, "相机");
        saved(form);
        // The first item's thumbnail must equal the uploaded path. secondImagePath stays null
        // because only one photo was added.
        assertEquals(form.firstImagePath, ApiServer.find("packages", "package_express_no", "SF1004")
                .getJSONArray("items").getJSONObject(0).getString("item_thumb"));
        assertNull(form.secondImagePath);
    }
}
