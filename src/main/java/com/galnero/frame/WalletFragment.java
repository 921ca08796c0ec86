/*
 * Shows the wallet screen and routes its tiles to other screens. onCreateView inflates the layout,
 * reads the stored login data into loginRes and binds the views with ButterKnife. onViewCreated
 * then fills in the monthly commission and a grade label from that data. initListener wires each
 * tile to open an activity or a web page. Several click handlers and share read loginRes, so they
 * rely on onCreateView having run first, and the binding is released in onDestroyView.
 */
package com.galnero.frame;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galnero.jianyuefumer.AddcustomerActivity;
import com.galnero.jianyuefumer.LoadUrlActivity;
import com.galnero.jianyuefumer.MyCustomerActivity;
import com.galnero.jianyuefumer.ProfitActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.jianyuefumer.SearchOrderActivity;
import com.galnero.model.LoginResModel;
import com.galnero.net.HttpSender;
import com.galnero.sharedsdk.onekeyshare.OnekeyShare;
import com.galnero.util.SetUtil;
import com.galnero.views.HelpDialog;

public class WalletFragment extends BaseFragment {
    /**
     * Holds the binding made in onCreateView. onDestroyView calls unbind on it, which sets every
     * bound view field below back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_search_order)
    LinearLayout llSearchOrder;
    @BindView(R.id.ll_profit)
    LinearLayout llProfit;
    @BindView(R.id.ll_customer)
    LinearLayout llCustormer;
    @BindView(R.id.ll_add_customer)
    LinearLayout llAddCustomer;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_level_up_now)
    TextView tvLevelUpNow;
    @BindView(R.id.ll_bai_jin_dai)
    LinearLayout llBaiJinDai;
    @BindView(R.id.ll_miao_you_che)
    LinearLayout llMiaoYouChe;
    @BindView(R.id.ll_credit_card)
    LinearLayout llCreditCard;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * User data read once in onCreateView from SetUtil. It supplies the money and grade text,
     * every promotion URL and the share link.
     */
    private LoginResModel loginRes;

    /**
     * 使View变大
     *
     * @param view
     */
    private void enlargeView(final View view) {
        // Scales from 0.8 up to 1 over 200 ms, the reverse of reduceView. Each frame writes the
        // same value to X and Y, so the view keeps its proportions. It always starts at 0.8
        // whatever the current scale is, so a release 100 ms into reduceView (scale near 0.9)
        // first jumps to 0.8.
        ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                view.setScaleX(animatedValue);
                view.setScaleY(animatedValue);
            }
        });
        animator.start();
    }

    /**
     * 使View变小
     *
     * @param view
     */
    private void reduceView(final View view) {
        // Shrinks the view to 80% over 200 ms. A fresh animator is built on each call, so a
        // repeated press starts again from full scale.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.8f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                view.setScaleX(animatedValue);
                view.setScaleY(animatedValue);
            }
        });
        animator.start();
    }

    /**
     * Press feedback: it shrinks the view on ACTION_DOWN and restores it on ACTION_UP or
     * ACTION_CANCEL, so a gesture taken over by a parent still restores the size. Returning true
     * consumes every event it receives, so the view's own onTouchEvent is not called for them.
     */
    private class AnimOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    reduceView(v);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    enlargeView(v);
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Four tiles open fixed activities, the help text opens a dialog, and the last four tiles
        // open LoadUrlActivity with a title and a URL extra.
        llSearchOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(getActivity(), SearchOrderActivity.class));
            }
        });
        llProfit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(getActivity(), ProfitActivity.class));
            }
        });
        llCustormer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(getActivity(), MyCustomerActivity.class));
            }
        });
        llAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(getActivity(), AddcustomerActivity.class));
            }
        });
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDialog helpDialog = new HelpDialog();
                helpDialog.setOnShareClickListener(new HelpDialog.onShareClickListener() {
                    @Override
                    public void shareClick() {
                        share();
                    }
                });
                // The child fragment manager ties the dialog to this fragment, under the tag Help.
                // Its share callback runs share below.
                helpDialog.show(getChildFragmentManager(), "Help");
            }
        });
        tvLevelUpNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title is passed under the key title and the address under loadUrl. This
                // URL comes from HttpSender, while the next three tiles take theirs from loginRes
                // at click time.
                Intent intent = new Intent(getActivity(), LoadUrlActivity.class);
                intent.putExtra("title", "升级规则");
                intent.putExtra("loadUrl", HttpSender.getRuleUrl());
                startActivity(intent);
            }
        });
        llBaiJinDai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoadUrlActivity.class);
                intent.putExtra("title", "百金贷");
                intent.putExtra("loadUrl", loginRes.getBjdPromotionUrl());
                startActivity(intent);
            }
        });
        llMiaoYouChe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoadUrlActivity.class);
                intent.putExtra("title", "妙优车");
                intent.putExtra("loadUrl", loginRes.getBycPromotionUrl());
                startActivity(intent);
            }
        });
        llCreditCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoadUrlActivity.class);
                intent.putExtra("title", "申请信用卡");
                intent.putExtra("loadUrl", loginRes.getCreditPromotionUrl());
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_wallet, container, false);
        // This is loaded before binding, so loginRes is already set when onViewCreated and the
        // click handlers read it.
        loginRes = SetUtil.getUserdata();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so no references to the destroyed views remain. A
        // second unbind call would throw IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle("钱包");
        tvMoney.setText(loginRes.getTotalMonthComm());
        // The default label covers any grade other than the three checked values. For example,
        // BEST maps to 高级用户, while INIT or an unknown grade both give 初级用户.
        String level = "初级用户";
        if (loginRes.getGrade().equals("INIT")) {
            level = "初级用户";
        } else if (loginRes.getGrade().equals("BETTER")) {
            level = "中级用户";
        } else if (loginRes.getGrade().equals("BEST")) {
            level = "高级用户";
        }
        tvLevel.setText(level);
    }

    /**
     * Builds a one-key share of an invitation. The title link and the target URL are both the
     * user's share URL with the customer number appended as the pno query parameter. For example,
     * share URL S and customer number 1001 give S?pno=1001. The image comes from HttpSender and
     * the site name from the app name string.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("邀请开通商户");
        oks.setTitleUrl(loginRes.getShareUrl() + "?pno=" + loginRes.getCustomerNo());
// text是分享文本
        oks.setText("简约付商户版");
        oks.setImageUrl(HttpSender.getShareImgUrl());
        oks.setUrl(loginRes.getShareUrl() + "?pno=" + loginRes.getCustomerNo());
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// 启动分享GUI
        oks.show(getActivity());

    }


}
