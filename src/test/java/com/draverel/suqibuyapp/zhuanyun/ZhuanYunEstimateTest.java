/*
 * Robolectric test of the freight estimate screen, stepping through its input checks in order:
 * country first, then the category radio buttons, then weight. The country comes from
 * PickCountryActivity, which is built from the captured intent, filtered and clicked, and whose
 * result is relayed back. The final query is checked as the exact url extra passed to
 * YunFeiChaXunResultActivity, and that screen is built to confirm that it opens.
 */
package com.draverel.suqibuyapp.zhuanyun;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.draverel.suqibuyapp.PickCountryActivity;
import com.draverel.suqibuyapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZhuanYunEstimateTest extends ZhuanYunSupport {

    @Test
    public void freightEstimatePicksACountryAndOpensTheResult() {
        signedIn();
        YunFeiChaXunActivity estimate = Robolectric.buildActivity(YunFeiChaXunActivity.class).setup().get();
        estimate.findViewById(R.id.calculate).performClick();
        assertEquals(estimate.getString(R.string.please_select_your_country), ShadowToast.getTextOfLatestToast());

        estimate.findViewById(R.id.select_country_id).performClick();
        Intent open = shadowOf(estimate).getNextStartedActivity();
        PickCountryActivity pick = Robolectric.buildActivity(PickCountryActivity.class, open).setup().get();
        ListView countries = pick.findViewById(R.id.list_country);
        // Eight countries load; filtering on 日 leaves one, and clicking it puts 日本 in the country
        // field.
        waitFor(() -> rows(countries) == 8);
        ((EditText) pick.findViewById(R.id.filter_val)).setText("日");
        pick.findViewById(R.id.filter_btn).performClick();
        waitFor(() -> rows(countries) == 1);
        countries.performItemClick(null, 0, 0);
        shadowOf(estimate).receiveResult(open, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("日本", ((EditText) estimate.findViewById(R.id.country_id)).getText().toString());

        // The first category option is refused with a toast and the second stays checked, so
        // calculate still stops, now at the missing weight.
        estimate.findViewById(R.id.yijifelei).performClick();
        assertEquals(estimate.getString(R.string.yi_ji_fen_lei_forbited), ShadowToast.getTextOfLatestToast());
        assertTrue(((RadioButton) estimate.findViewById(R.id.erjifelei)).isChecked());
        estimate.findViewById(R.id.calculate).performClick();
        assertEquals(estimate.getString(R.string.please_enter_package_weight), ShadowToast.getTextOfLatestToast());

        // With the last category, a weight of 2.5 and a length of 30, calculate goes through;
        // width, height and daigouamount go into the query as empty values rather than being
        // dropped.
        estimate.findViewById(R.id.wujifenlei).performClick();
        ((EditText) estimate.findViewById(R.id.weight)).setText("2.5");
        ((EditText) estimate.findViewById(R.id.size_length_fee)).setText("30");
        estimate.findViewById(R.id.calculate).performClick();
        Intent result = shadowOf(estimate).getNextStartedActivity();
        assertEquals(YunFeiChaXunResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("group_id=1&country_id=5&thing_cat_str=5&weight=2.5&length=30&width=&high=&daigouamount=", result.getStringExtra("url"));
        assertTrue(screenText(Robolectric.buildActivity(YunFeiChaXunResultActivity.class, result).setup().get()).contains("运费查询结果"));
    }
}
