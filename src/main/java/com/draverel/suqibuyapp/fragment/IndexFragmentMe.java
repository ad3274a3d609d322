/*
 * Builds the signed-in user's "me" page: it inflates the layout, binds every widget in init, fills
 * them from the locally stored User in fillinData, and wires each row to open another screen.
 * Three network flows share the page: swipe-to-refresh calls RequestTasks.autoLogin with the
 * stored token and refreshHandler saves the first returned user and refills the views; the logout
 * button goes through a confirm dialog to logout, whose logoutHandler clears the user and opens
 * login; the sign-in icon posts to user/signIn and signInHandler shows the server message. The
 * loading and confirm dialogs are created lazily, reused through hide, and dismissed in onDestroy.
 * init must run before fillinData, because fillinData writes into the fields init binds.
 */
package com.draverel.suqibuyapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.draverel.suqibuyapp.R;
import com.draverel.suqibuyapp.DraverelApplication;
import com.draverel.suqibuyapp.account.CustomerServiceActivity;
import com.draverel.suqibuyapp.account.ReferralCodeActivity;
import com.draverel.suqibuyapp.account.UserAddresesActivity;
import com.draverel.suqibuyapp.account.UserCashHistoryActivity;
import com.draverel.suqibuyapp.account.UserDaiChongIndexActivity;
import com.draverel.suqibuyapp.account.UserDataModifiedActivity;
import com.draverel.suqibuyapp.account.UserDataPolicyActivity;
import com.draverel.suqibuyapp.account.UserHelpActivity;
import com.draverel.suqibuyapp.account.UserNoticeActivity;
import com.draverel.suqibuyapp.account.WithdrawActivity;
import com.draverel.suqibuyapp.bean.User;
import com.draverel.suqibuyapp.chongzhi.ChongZhiActivity;
import com.draverel.suqibuyapp.http.RequestTasks;
import com.draverel.suqibuyapp.pinyou.ApplyToBePinZhuActivity;
import com.draverel.suqibuyapp.pinyou.PinYouSuqiAddressActivity;
import com.draverel.suqibuyapp.pinyou.PinyouJoinedGoodsActivity;
import com.draverel.suqibuyapp.pinyou.PinyouNewFormActivity;
import com.draverel.suqibuyapp.pinyou.PinyouZhuanYunOrderListActivity;
import com.draverel.suqibuyapp.pinyou.RealNameAuthInfoActivity;
import com.draverel.suqibuyapp.pinyou.WantToBePinYuanActivity;
import com.draverel.suqibuyapp.pinyou.YaJinInfoActivity;
import com.draverel.suqibuyapp.utils.DialogUtil;
import com.draverel.suqibuyapp.utils.UserUtil;
import com.draverel.suqibuyapp.utils.Utiles;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.xutils.http.RequestParams;

import java.util.ArrayList;

/**
 * Doubles as the SwipeRefreshLayout listener, so onRefresh below starts the refresh request for
 * the layout bound in onCreateView.
 */
public class IndexFragmentMe extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Kept so onActivityResult and refreshHandler can refill the same inflated views after
     * onCreateView has returned.
     */
    private View rootView;
    private SwipeRefreshLayout swipeContainer;
    private TextView versionText;//版本号
    /**
     * Built on first use by showDialogConfirm and reused afterwards; hideDialogConfirm only hides
     * it.
     */
    private Dialog confirmDialog;
    /**
     * Shared by the logout and sign-in requests; showLoading creates it once, and each of those
     * handlers hides it when a reply arrives.
     */
    private Dialog loadingDialog;
    private Button logoutButton;//注销按钮
    private TextView couponNumText;// 优惠券个数
    private TextView nicknameText;// 用户昵称
    private TextView emailText;// 用户邮箱地址
    private TextView groupNameText;
    private TextView newVersionText;//如果有新版本，显示新版本信息
    private TextView creditAmountText;// 积分
    private TextView cashAmountText;// 当前余额
    private CircleImageView profileImage;// 用户头像
    private LinearLayout customerServiceLayout;// 客户服务中心
    private ImageButton profileEditButton;// 编辑用户信息按纽
    private ImageView signInIcon;// 签到按纽
    private ImageView settingIcon;// 设置按纽
    private LinearLayout myMessageLayout;// 我的通知
    private LinearLayout rechargeLayout;// 充   值
    private LinearLayout addressLayout;// 我的地址
    private LinearLayout balanceHistoryLayout;// 余额历史
    private LinearLayout withdrawLayout;// 申请提现 
    private LinearLayout onlineHelpLayout;// 在线帮助
    private LinearLayout proxyRechargeLayout;// 代充充值   
    private LinearLayout referralLayout;// 我要推荐 
    private LinearLayout pinyouSignupLayout;// 注册拼友
    private LinearLayout pinyouAddressLayout;// 拼友收货地址
    private LinearLayout pinyouApplyLayout;// 申请成为拼主
    private LinearLayout pinyouNewFormLayout;// 新建拼单
    private LinearLayout joinedGoodsLayout;// 已参与拼单
    private LinearLayout pinyouOrderLayout;// 转运订单列表
    private LinearLayout depositLayout;// 我的押金
    private LinearLayout realNameLayout;// 实名认证
    /**
     * Set by fillinData when a new version is reported; the version text's click listener reads
     * this field at click time, so a later fillinData call changes which address is opened.
     */
    private String downloadUrl;//新版本下载地址

    private TextView messageCountText;//消息条数

    // 填充个人资料
    public void fillinData(View view) {

        User user = UserUtil.getUser(view.getContext());
        // The logout button shows only when a token is stored, so a user with no token never
        // reaches the logout request.
        if (user != null && user.getUser_token() != null) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }

        if (user != null && user.getDisplayname() != null) {
            nicknameText.setText(user.getDisplayname());
        }

        if (user != null && user.getGroup_name() != null) {
            groupNameText.setText(user.getGroup_name());
        }

        if (user != null && user.getEmail() != null) {
            emailText.setText(user.getEmail());
        }

        if (user != null && user.getCredits_amount() != null) {
            // Html.fromHtml turns the <br/> into a line break, so a credits value of 120 shows
            // "120分" above "积分"; the cash and coupon texts below follow the same two-line pattern.
            creditAmountText.setText(Html.fromHtml(user.getCredits_amount()+"分<br/>积分"));
        }

        if (user != null && user.getRemain_cash() != null) {
            cashAmountText.setText(Html.fromHtml(user.getRemain_cash()+"元<br/>当前余额"));
        }

        if (user != null && user.getCoupon_Count() != null) {
            couponNumText.setText(Html.fromHtml(user.getCoupon_Count()+"张<br/>优惠券"));
        }

        if (user != null && user.getAvatar_url() != null) {
            // init image loader
            ImageLoader imageLoader = ImageLoader.getInstance();
            // ImageLoader is a process-wide singleton and displayImage needs it initialised, so it
            // gets the default configuration only the first time any caller reaches here.
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
            }

            // init headImage
            imageLoader.displayImage(user.getAvatar_url(), profileImage);
        }

        if (user != null && user.getNew_msg_count() != null) {

            try {
                // A count of 150 becomes "99+", a count of 5 shows as "5", and zero or a negative
                // count leaves messageCountStr null so the label is not touched; a non-numeric
                // value is caught below and changes nothing.
                int messageCount = Integer.parseInt(user.getNew_msg_count());
                String messageCountStr = null;

                if (messageCount > 99) {
                    messageCountStr = "99+";
                } else if (messageCount > 0) {
                    messageCountStr = user.getNew_msg_count();
                }

                if (messageCountStr != null) {
                    messageCountText.setText("我的通知"+"（"+messageCountStr+"）");
                }
            } catch (NumberFormatException e) {
                // not a number
            }

        }
        // With a new version the label reads "( 新：v " + new version + " )" and becomes clickable
        // if an address came with it; otherwise the label is emptied but left visible.
        if (user != null && user.isHas_new_ver()) {
            newVersionText.setText("( 新：v " + user.getNew_verion() + " )");

            downloadUrl = user.getUrl();
            if (downloadUrl != null) {
                // The listener is attached only when an address is present; it is not removed on
                // later calls.
                newVersionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToDownloadNewVerion(downloadUrl);
                    }
                });
            }
        } else {
            newVersionText.setText("");
            newVersionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ACTION_VIEW with the parsed address lets the system choose which installed app opens it.
     */
    public void goToDownloadNewVerion(String downloadUrl) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(downloadUrl));
        startActivity(i);
    }

    public void goToHelp() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), UserHelpActivity.class);
        startActivity(intent);
        // overridePendingTransition must follow startActivity directly to replace the default
        // transition for this launch with the slide-in animation.
        getActivity().overridePendingTransition(R.anim.left_animation_in, R.anim.alpha_not_change);
    }

    /**
     * hide rather than dismiss keeps the dialog object so showLoading can show it again without
     * rebuilding it.
     */
    public void hideDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    public void hideDialogConfirm() {
        if (confirmDialog != null) {
            confirmDialog.hide();
        }
    }

    /**
     * Binds every view field and sets all click handlers; fillinData and onCreateView depend on
     * these fields being non-null, so this has to run first after inflation.
     */
    public void init(View view) {
        versionText = (TextView) view.findViewById(R.id.version_code);
        newVersionText = (TextView) view.findViewById(R.id.new_version_info);

        couponNumText = (TextView) view.findViewById(R.id.coupon_num);
        nicknameText = (TextView) view.findViewById(R.id.nickname);
        emailText = (TextView) view.findViewById(R.id.email_address);
        groupNameText = (TextView) view.findViewById(R.id.group_name);

        creditAmountText = (TextView) view.findViewById(R.id.credit_amount);
        cashAmountText = (TextView) view.findViewById(R.id.cash_amount);

        profileImage = (CircleImageView) view.findViewById(R.id.profile_image);
        customerServiceLayout = (LinearLayout) view.findViewById(R.id.customer_service_line);
        profileEditButton = (ImageButton) view.findViewById(R.id.profile_edit_icon);
        signInIcon = (ImageView) view.findViewById(R.id.signIcon);
        settingIcon = (ImageView) view.findViewById(R.id.setting_icon);
        myMessageLayout = (LinearLayout) view.findViewById(R.id.listMyMsg);// 我的通知
        rechargeLayout = (LinearLayout) view.findViewById(R.id.listCongZhi);// 充值
        addressLayout = (LinearLayout) view.findViewById(R.id.listMyAddress);// 我的地址
        balanceHistoryLayout = (LinearLayout) view.findViewById(R.id.listBalanceHistory);// 余额历史
        withdrawLayout = (LinearLayout) view.findViewById(R.id.listWithDraw);// 申请提现
        onlineHelpLayout = (LinearLayout) view.findViewById(R.id.listCsOnline);//在线帮助
        proxyRechargeLayout = (LinearLayout) view.findViewById(R.id.listDcOnline);// 代充充值
        referralLayout = (LinearLayout) view.findViewById(R.id.listReferral);// 我要推荐
        pinyouSignupLayout = (LinearLayout) view.findViewById(R.id.listPybm);// 注册拼友
        pinyouAddressLayout = (LinearLayout) view.findViewById(R.id.listPyzyckdz);// 拼友收货地址
        pinyouApplyLayout = (LinearLayout) view.findViewById(R.id.listPYPZ);// 申请成为拼主
        pinyouNewFormLayout = (LinearLayout) view.findViewById(R.id.listPTFY);// 新建拼单
        joinedGoodsLayout = (LinearLayout) view.findViewById(R.id.listPYCK);// 已参与拼单
        pinyouOrderLayout = (LinearLayout) view.findViewById(R.id.listPYDD);// 转运订单列表
        depositLayout = (LinearLayout) view.findViewById(R.id.listWDYJ);// 我的押金
        realNameLayout = (LinearLayout) view.findViewById(R.id.listSMRZ);// 实名认证
        messageCountText = (TextView) view.findViewById(R.id.list_msg_icon);

        logoutButton = (Button) view.findViewById(R.id.logout_btn);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出确认对话框
                showDialogConfirm();
            }
        });//注销

        // The avatar, the edit button and the settings icon all open the same profile editing
        // screen with request code 3; onActivityResult reacts to result code 3, not to this
        // request code.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserDataModifiedActivity.class);
                startActivityForResult(intent, 3);
            }
        });//头像

        profileEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserDataModifiedActivity.class);
                startActivityForResult(intent, 3);
            }
        });

        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserDataModifiedActivity.class);
                startActivityForResult(intent, 3);
            }
        });

        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserAddresesActivity.class);
                startActivity(intent);
            }
        });

        myMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The unread count is cleared from the label before the notices screen opens;
                // fillinData only restores it when a later refresh reports a positive count.
                messageCountText.setText("我的通知");
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserNoticeActivity.class);
                startActivity(intent);
            }
        });

        balanceHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserCashHistoryActivity.class);
                startActivity(intent);
            }
        });

        proxyRechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserDaiChongIndexActivity.class);
                startActivity(intent);
            }
        });

        rechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ChongZhiActivity.class);
                startActivity(intent);
            }
        });

        // Goes through goToHelp so this row gets the custom slide-in animation the other rows do
        // not use.
        onlineHelpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHelp();
            }
        });

        customerServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CustomerServiceActivity.class);
                startActivity(intent);
            }
        });

        withdrawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WithdrawActivity.class);
                startActivity(intent);
            }
        });

        referralLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ReferralCodeActivity.class);
                startActivity(intent);
            }
        });

        pinyouSignupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WantToBePinYuanActivity.class);
                startActivity(intent);
            }
        });

        pinyouAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PinYouSuqiAddressActivity.class);
                startActivity(intent);
            }
        });

        pinyouApplyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ApplyToBePinZhuActivity.class);
                startActivity(intent);
            }
        });

        pinyouNewFormLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PinyouNewFormActivity.class);
                startActivity(intent);
            }
        });

        joinedGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PinyouJoinedGoodsActivity.class);
                startActivity(intent);
            }
        });

        pinyouOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PinyouZhuanYunOrderListActivity.class);
                startActivity(intent);
            }
        });

        depositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), YaJinInfoActivity.class);
                startActivity(intent);
            }
        });

        realNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), RealNameAuthInfoActivity.class);
                startActivity(intent);
            }
        });

        // The sign-in request is sent by signInSave, which first checks the login state.
        signInIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInSave();
            }
        });

        // This row is looked up directly instead of being kept in a field, since nothing else in
        // the class refers to it.
        view.findViewById(R.id.user_data_policy_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserDataPolicyActivity.class));
            }
        });
    }

    /**
     * A Handler built without a Looper argument binds to the Looper of the thread that constructs
     * the fragment, so replies from RequestTasks.logout run on that thread and may touch views.
     */
    private final Handler logoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The reply can arrive after the fragment has left its activity; returning early skips
            // every toast and activity call that would need a context, including hideDialog.
            if (getActivity() == null) {
                return;
            }

            switch (msg.what) {
                // Codes -3 and -1 both carry an "error_msg" string in the message bundle and are
                // shown the same way.
                case -3:
                case -1:
                    String errorMessage = msg.getData().getString("error_msg");
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                    break;
                // On 291 the stored user is removed, the login screen is started and the hosting
                // activity is closed, so the user cannot navigate back to a logged-in page.
                case 291:

                    // 更新UI；
                    UserUtil.clearUser(getActivity());

                    // 退出登录成功后
                    Toast.makeText(getActivity(),
                            R.string.logout_successfully,
                            Toast.LENGTH_SHORT).show();
                    UserUtil.startLoginActivity(getActivity());
                    getActivity().finish();
                    break;
            }

            // Runs for every code, including any code not listed above, so the loading dialog
            // never stays up after a reply.
            hideDialog();

        }
    };


    /**
     * Expects a stored user. With a token, the loading dialog is shown and logoutHandler finishes
     * the flow; without one, no request is sent and the login screen opens directly.
     */
    public void logout(Context context) {

        User user = UserUtil.getUser(context);
        String userToken = null;
        if (user.getUser_token() != null) {
            userToken = user.getUser_token();
            showLoading();
            RequestTasks.logout(context, logoutHandler, userToken);
        } else {

            UserUtil.startLoginActivity(context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 with "is_modified" set to true triggers a refill; the refill reads
        // the stored user again rather than anything in the returned Intent, and a result with
        // code 3 must carry an Intent.
        if (resultCode == 3) {
            Boolean isChanged = data.getBooleanExtra("is_modified", false);
            if (isChanged) {
                // 触发修改信息
                fillinData(rootView);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.index_fg_me, container, false);

        // 初始化控件
        init(rootView);

        // Fills the views from the stored user at once, so the page shows cached data before any
        // refresh completes.
        fillinData(rootView);

        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(this);
        // The four colours are cycled by the refresh spinner while a refresh runs.
        swipeContainer.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);

        // The installed app version is written here once; fillinData only handles the separate
        // new-version label.
        String version = Utiles.getVersion(rootView.getContext());
        versionText.setText(version);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dismiss, unlike the hide used elsewhere, removes the dialog windows so they do not
        // outlive the activity they were built for.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so the analytics library can time how
        // long the page is shown.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onRefresh() {

        // When logged in, the spinner keeps running until refreshHandler handles the reply; when
        // not logged in, there is nothing to reload, so the spinner stops at once.
        if (UserUtil.checkLogin(getActivity())) {

            User user = UserUtil.getUser(getActivity());
            RequestTasks.autoLogin(getActivity(), refreshHandler, user.getUser_token());

        } else {
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Handles replies to the autoLogin refresh; unlike the other two handlers it stops the spinner
     * instead of hiding the loading dialog, and does so only for the codes listed below.
     */
    private final Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that comes after the fragment has left its activity is dropped without
            // stopping the spinner.
            if (getActivity() == null) {
                return;
            }

            switch (msg.what) {
                case -1:
                    String errorMessage = msg.getData().getString("error_msg");
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                    swipeContainer.setRefreshing(false);

                    break;
                case -3:
                    String error = msg.getData().getString("error_msg");
                    Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                    swipeContainer.setRefreshing(false);

                    break;
                // Code 2 carries the refreshed user as a parcelable list under "list". Only the
                // first entry is used, so the list must hold at least one user; it is saved first
                // so that fillinData, which reads from storage, shows the new values.
                case 2:

                    Bundle bundle = msg.getData();
                    ArrayList<User> users = bundle.getParcelableArrayList("list");

                    // 刷新
                    User user = users.get(0);
                    UserUtil.saveUser(getActivity(), user);
                    fillinData(rootView);
                    swipeContainer.setRefreshing(false);

                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    /**
     * Builds the confirm dialog only once; later calls show the same instance with the same
     * listeners.
     */
    public void showDialogConfirm() {
        // 确认框
        if (confirmDialog == null) {

            View.OnClickListener confirmButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons hide the dialog first, so it is closed before logout shows the
                    // loading dialog or starts the login screen.
                    hideDialogConfirm();

                    // 退出登录
                    // logout
                    logout(getActivity());
                }
            };

            // 取消切换
            View.OnClickListener cancelButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideDialogConfirm();
                }
            };

            DraverelApplication application = (DraverelApplication) getActivity().getApplication();
            // The dialog spans the width reported by the application and is 127 dp tall, converted
            // to pixels for this device by Utiles.dip2px.
            int width = application.getWidth();
            int height = Utiles.dip2px(getActivity(), 127.0f);
            confirmDialog = DialogUtil.DialogConfirmTwoOptionWithParams(getActivity(), confirmButtonListener, cancelButtonListener, width, height, getString(R.string.do_you_really_want_to_logout));
        }

        confirmDialog.show();
    }

    /**
     * Creates the loading dialog on first use and shows it; logoutHandler and signInHandler are
     * responsible for hiding it again.
     */
    public void showLoading() {

        if (loadingDialog == null) {
            loadingDialog = DialogUtil.CreateLoadingDialog(getActivity());
        }

        loadingDialog.show();
    }

    /**
     * Handles replies to the sign-in post from signInSave; like logoutHandler, it returns early
     * when the fragment has no activity.
     */
    final private Handler signInHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case -3:
                case -1:
                    // 请求错误
                    String errorMessage = msg.getData().getString("error_msg");
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    break;
                // On 291 the raw reply text is parsed as JSON and its "message" field is shown;
                // text that fastjson cannot parse shows the generic parse-error string instead.
                case 291:

                    String result = msg.getData().getString("result");
                    try {
                        JSONObject jsonResult = JSON.parseObject(result);
                        String message = jsonResult.getString("message");

                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {

                        Toast.makeText(getActivity(), R.string.parse_data_error_try_again, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

            // Called after every handled or unhandled code, closing the dialog that signInSave
            // opened.
            hideDialog();
        }
    };

    /**
     * When not logged in, only a toast is shown and no request or loading dialog is started.
     */
    public void signInSave() {

        if (UserUtil.checkLogin(getActivity())) {

            showLoading();

            User user = UserUtil.getUser(getActivity());

            // The endpoint is the shared request domain plus "user/signIn"; both the app's
            // api_token and the stored user's token go in the POST body, and signInHandler
            // receives the reply.
            String url = RequestTasks.getRequestDomain() + "user/signIn";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("api_token", RequestTasks.getApiToken(getActivity()));
            params.addBodyParameter("user_token", user.getUser_token());

            RequestTasks.normalPost(url, params, getActivity(), signInHandler);

        } else {
            Toast.makeText(getActivity(), R.string.not_login, Toast.LENGTH_SHORT).show();
        }
    }
}
