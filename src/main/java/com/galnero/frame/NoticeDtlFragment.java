/*
 * Shows one notice's title, time and content. The notice must be given through setNoticeItem
 * before initListener runs, since it is read only there; without it the text views keep their
 * layout defaults.
 */
package com.galnero.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnero.jianyuefumer.R;
import com.galnero.model.NoticeListResModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 公告详情
 */
public class NoticeDtlFragment extends BaseFragment {
    @BindView(R.id.notice_dtl_tvTitle)
    TextView tvTitle;
    @BindView(R.id.notice_dtl_tvTime)
    TextView tvTime;
    @BindView(R.id.notice_dtl_tvContent)
    TextView tvContent;
    Unbinder unbinder;
    private NoticeListResModel.NoticeItem noticeItem;

    @Override
    protected void initListener() {
        super.initListener();
        initTitle("公告详情");
        initBackNaviBtn(R.drawable.naviback);
        // A fragment shown without setNoticeItem simply leaves the views unfilled instead of
        // failing.
        if (noticeItem != null) {
            tvTitle.setText(noticeItem.getTitle());
            tvTime.setText(noticeItem.getCreateTime());
            tvContent.setText(noticeItem.getContent());
        }
    }

    /**
     * Only stores the reference; calling it after initListener does not refresh the views.
     */
    public void setNoticeItem(NoticeListResModel.NoticeItem noticeItem) {
        this.noticeItem = noticeItem;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_dtl, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
