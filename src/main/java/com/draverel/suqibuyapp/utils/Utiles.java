/*
 * Static helpers for an Android app: dp/pixel conversion, date formatting, permission and version
 * lookups, reading SharedPreferences, dismissing a progress dialog, and coloring status TextViews
 * from server status strings. Each status method maps an exact, case-sensitive status string to
 * one of a few color resources and applies it as a text or background color. Unmatched statuses
 * usually leave the view untouched, but setZhunYunOrderStatusColor falls back to a default color.
 * Two static fields are shared state: the Toast is created once and reused by every getToast call,
 * and dateFormat is replaced on every format call.
 */
package com.draverel.suqibuyapp.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.draverel.suqibuyapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utiles {

    /**
     * Created on the first getToast call with that call's context, then reused; later calls only
     * change its text.
     */
    public static Toast toast;
    /**
     * Reassigned on each format call, so it holds the formatter for whichever pattern was used
     * last.
     */
    public static DateFormat dateFormat;

    /**
     *
     * 根据分辨率将dp转换为像素值
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: at density
        // 2.75, 10dp gives 27.5 + 0.5 = 28.0, so 28px. Negative inputs are truncated toward zero
        // instead.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     *
     * 根据分辨率将像素值转换为dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28px at density 2.75 is about 10.18, and adding 0.5 then
        // truncating gives 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取日期时间字符串
     * @return String
     */
    public static String getDateTime(Date date) {
        // Zero-padded fields on a 24-hour clock; like format, it returns an empty string if
        // formatting fails.
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 格式化日期和时间
     * @return String
     */
    public static String format(Date date, String pattern){
        // Returned unchanged if the pattern is invalid or the date is null, because the catch
        // swallows the exception.
        String dateTime = "";
        try {
            // A new SimpleDateFormat with the default locale is built on each call and stored in
            // the shared static field.
            dateFormat = new SimpleDateFormat(pattern);
            dateTime = dateFormat.format(date);
        } catch (Exception e) {
        }
        return dateTime;
    }

    public static boolean hasPermission(Context cxt,String permission)
    {
        // Grants count whether the check is made for this app's own code or for an IPC caller it
        // is serving.
        if(cxt.checkCallingOrSelfPermission(permission)== PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }

    public static Toast getToast(Context cxt,String txt)
    {
        // Only the first call's context is kept by the Toast; contexts passed on later calls are
        // ignored.
        if(Utiles.toast==null)
        {
            toast=Toast
                    .makeText(cxt, txt,
                            Toast.LENGTH_SHORT);
        }
        // The loop runs once at most, because both the success path and the catch break. If
        // setText throws, the error is logged and the Toast is returned with its previous text.
        for(;;)
        {
            try
            {
                toast.setText(txt);
                break;
            }
            catch(Exception e)
            {
                e.printStackTrace();
                break;
            }
        }
        // The Toast is never shown here; the caller must call show().
        return toast;
    }
    public static String getVersion(Context cxt)
    {
        try
        {
            PackageInfo pi;

            // Flags 0 requests only basic package info, which is enough to read versionName.
            pi = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);

            return pi.versionName;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any lookup failure, such as the package not being found, yields an empty string
            // rather than null.
            return "";
        }
    }
    public static void dismissProgress(ProgressDialog mProgress)
    {
        // Null or already hidden dialogs are ignored, so repeated calls are harmless.
        if(mProgress!=null)
        {
            if(mProgress.isShowing())
                mProgress.dismiss();
        }
    }
    public static Float getFloat(Context context,String key) {
        // Reads the private preferences file named after the app's package; getInt uses the same
        // file.
        SharedPreferences sharedPref =
                context.getSharedPreferences(
                        context.getPackageName(),
                        Context.MODE_PRIVATE);

        // A missing key yields 0. A key stored under another type makes getFloat throw
        // ClassCastException. The boxed result is never null.
        Float value = sharedPref.getFloat(key, 0);

        return value;
    }

    public static int getInt(Context context,String key) {
        SharedPreferences sharedPref =
                context.getSharedPreferences(
                        context.getPackageName(),
                        Context.MODE_PRIVATE);

        // A missing key yields 0, so a stored 0 and an absent key cannot be told apart.
        int value = sharedPref.getInt(key, 0);

        return value;
    }

    public static void setDaiChongStatusColor(String status, TextView statusView,Context cxt)
    {

        // Stays -1 for unknown statuses, so the second switch matches nothing and the view keeps
        // its color.
        int flag = -1;

        // A null status throws NullPointerException, since a Java string switch calls hashCode on
        // it.
        switch (status) {
            case "pendding":
                flag = 0;
                break;

            case "waiting_payment_confirm":
                flag = 1;
                break;
            case "complete":
                flag = 2;
                break;

            case "canceled":
                flag = 3;
                break;

        }
        // Flags map 0 to waiting-payment, 1 to during-purchase, 2 to finished and 3 to canceled
        // colors.
        switch (flag) {
            case 0:
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_waiting_payment_color));
                break;

            case 1:
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_during_purchase_color));
                break;
            case 2:
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_finished_color));
                break;
            case 3:
                statusView
                        .setTextColor(cxt.getResources().getColor(R.color.item_text_status_canceled_color));
                break;

        }
    }

    public static void setDaiChongStatusBgColor(String status, TextView statusView,Context cxt)
    {

        // Same status-to-flag mapping as setDaiChongStatusColor, but the color is applied as the
        // background.
        int flag = -1;

        switch (status) {
            case "pendding":
                flag = 0;
                break;

            case "waiting_payment_confirm":
                flag = 1;
                break;
            case "complete":
                flag = 2;
                break;

            case "canceled":
                flag = 3;
                break;

        }
        switch (flag) {
            case 0:
                statusView.setBackgroundColor(cxt.getResources().getColor(R.color.order_waiting_payment_color));
                break;

            case 1:
                statusView.setBackgroundColor(cxt.getResources().getColor(R.color.order_during_purchase_color));
                break;
            case 2:
                statusView.setBackgroundColor(cxt.getResources().getColor(R.color.order_finished_color));
                break;

            case 3:
                statusView
                        .setBackgroundColor(cxt.getResources().getColor(R.color.item_text_status_canceled_color));
                break;

        }
    }

    public static void setChongZhiStatusColor(String status, TextView statusView, Context cxt)
    {
        // Fall-through lets several statuses share one color: "pendding" and "paid_less" both get
        // the waiting-payment color. Unmatched statuses leave the background as it was.
        switch (status) {
            case "pendding":
            case "paid_less":
                statusView.setBackgroundColor(cxt.getResources().getColor(R.color.order_waiting_payment_color));
                break;
            case "waiting_confirm":
                statusView.setBackgroundColor(cxt.getResources().getColor(R.color.order_during_purchase_color));
                break;
            case "paid_confirmed":
            case "finished":
                statusView.setBackgroundColor(cxt.getResources().getColor(R.color.order_finished_color));
                break;
            case "failed":
            case "overdue":
            case "canceled":
                statusView
                        .setBackgroundColor(cxt.getResources().getColor(R.color.item_text_status_canceled_color));
                break;

        }

    }

    /**
     * Text-color counterpart of setChongZhiStatusColor, with the same status groups and colors.
     */
    public static void setChongZhiStatusTextColor(String status, TextView statusView, Context cxt)
    {
        switch (status) {
            case "pendding":
            case "paid_less":
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_waiting_payment_color));
                break;
            case "waiting_confirm":
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_during_purchase_color));
                break;
            case "paid_confirmed":
            case "finished":
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_finished_color));
                break;
            case "failed":
            case "overdue":
            case "canceled":
                statusView
                        .setTextColor(cxt.getResources().getColor(R.color.item_text_status_canceled_color));
                break;

        }

    }

    /**
     * 设置订单状态颜色
     * @param status 订单状态
     * @param statusView 显示状态的view
     */
    public static void setOrderStatusColor(String status, TextView statusView,Context cxt) {
        // Matches "pending" here, not "pendding" as the other methods do, and gives it its own
        // order_pendding_color, separate from waiting_payment.
        switch (status) {
            case "pending":
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_pendding_color));
                break;
            case "waiting_payment":
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_waiting_payment_color));
                break;
            // Eight in-progress statuses fall through to the single during-purchase color.
            case "waiting_payment_confirm":
            case "payment_confirmed":
            case "yixinyiqueren":
            case "queshaobufenxinxi":
            case "during_purchase":
            case "purchase_completed":
            case "waiting_for_goods":
            case "picked_goods":
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_during_purchase_color));
                break;
            case "finished":
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_finished_color));
                break;
            case "canceled":
                statusView
                        .setTextColor(cxt.getResources().getColor(R.color.item_text_status_canceled_color));
                break;

        }
    }

    public static void setUserCashHistoryAmountTypeBgColor(String status, TextView statusView, Context cxt) {

        // Stays -1 for unmatched statuses, which reach the empty default branch and leave the
        // background unchanged.
        int flag = -1;

        switch (status) {
            case "increase":
                flag = 0;
                break;

            case "decrease":
                flag = 1;
                break;
            case "nochange":
                flag = 2;
                break;

        }

        switch (flag) {
            case 0:
                statusView.setBackgroundColor(cxt.getResources().getColor(R.color.type_increase));
                break;

            case 1:
                statusView.setBackgroundColor(cxt.getResources().getColor(R.color.type_decrease));
                break;

            // "nochange" reuses the canceled status color rather than having its own resource.
            case 2:
                statusView
                        .setBackgroundColor(cxt.getResources().getColor(R.color.item_text_status_canceled_color));
                break;
            default:
                break;

        }
    }


    public static void setZhunYunOrderStatusColor(String status, TextView statusView,Context cxt) {

        int flag = -1;

        // Flag 2 is never assigned. Flags 3 to 11 have no case below, so they reach the default
        // branch along with -1.
        switch (status) {
            case "pendding":
                flag = 0;
                break;

            case "daifukuan":
                flag = 1;
                break;
            case "waiting_payment_confirm":
                flag = 3;
                break;
            case "confirm_weightsize":
                flag = 4;
                break;
            case "recalculate_total":
                flag = 5;
                break;
            case "holded":
                flag = 6;
                break;
            case "paid_less":
                flag = 7;
                break;
            case "waiting_paid":
                flag = 8;
                break;
            case "waiting_paid_confirmed":
                flag = 9;
                break;
            case "paid_confirmed":
                flag = 10;
                break;
            case "shipping":
                flag = 11;
                break;
            case "complete":
                flag = 12;
                break;
            case "canceled":
                flag = 13;
                break;

        }

        // Any flag not listed, including -1 for unknown statuses, gets the during-purchase color.
        // For example, "shipping" maps to 11 and lands in default. Unlike the other status
        // methods, the view therefore always gets a color.
        switch (flag) {
            case 0:
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_pendding_color));
                break;

            case 1:
                statusView.setTextColor(cxt.getResources().getColor(R.color.order_waiting_payment_color));
                break;

            case 13:
                statusView
                        .setTextColor(cxt.getResources().getColor(R.color.item_text_status_canceled_color));
                break;
            case 12:
                statusView
                        .setTextColor(cxt.getResources().getColor(R.color.order_finished_color));
                break;
            default:
                statusView
                        .setTextColor(cxt.getResources().getColor(R.color.order_during_purchase_color));
                break;

        }
    }

    public static String generateZhunYunOrderStatusColor(String status, String statusContent, Boolean statusTextShow, Context cxt) {

        // Builds an HTML fragment string. When statusTextShow is false, the result is only the
        // font tag; a null Boolean throws on unboxing.
        String orderStatus = statusTextShow ? cxt.getString(R.string.order_status_label) : "";

        switch (status) {
            case "pendding":
            case "daifukuan":
                // Colors here are inline hex literals, not color resources, so editing colors.xml
                // does not change this output.
                orderStatus += "<font color=\"#f10808\">"+statusContent+"</font>";
                break;
            case "canceled":
                orderStatus += "<font color=\"#d9dada\">"+statusContent+"</font>";
                break;

            case "complete":
                orderStatus += "<font color=\"#83d79b\">"+statusContent+"</font>";
                break;

            default:
                // Every other status, known or unknown, gets this color.
                orderStatus += "<font color=\"#008000\">"+statusContent+"</font>";
                break;


        }

        return orderStatus;

    }

    /**
     * 动态设置ListView的高度
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter, the layout params are left untouched.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is inflated fresh because convertView is null, so the cost grows with the
            // number of items.
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 for both specs measures with MeasureSpec.UNSPECIFIED, so rows whose height
            // depends on the parent width, such as wrapping text, may measure shorter than their
            // laid-out height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted only between rows: three 50px rows with 2px dividers give 150 + 2 ×
        // 2 = 154px.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
