/*
 * Lists notices in a vertical RecyclerView with dividers; tapping one opens NoticeDtlActivity with
 * that item as an extra. The adapter wraps this fragment's own dataList, so each response to
 * request code "1009" refills that list in place and then notifies the adapter. Data loads once
 * when listeners are set up and again each time the fragment is shown after being hidden.
 */
package com.galnero.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnero.adapter.NoticeAdapter;
import com.galnero.adapter.OnRecyclerViewItemClickListener;
import com.galnero.jianyuefumer.NoticeDtlActivity;
import com.galnero.jianyuefumer.R;
import com.galnero.model.NoticeListResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.views.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 公告
 */
public class NoticeFragment extends BaseFragment {
    @BindView(R.id.notice_rvList)
    RecyclerView rvList;
    Unbinder unbinder;
    /**
     * Shared with the adapter by reference, so it must be changed in place and never reassigned,
     * or the adapter would keep the old list.
     */
    private List<NoticeListResModel.NoticeItem> dataList = new ArrayList<>();
    private NoticeAdapter noticeAdapter;

    @Override
    protected void initListener() {
        super.initListener();
        initTitle("公告");
        noticeAdapter = new NoticeAdapter(dataList);
        noticeAdapter.setItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Object data) {
                Intent intent = new Intent(getActivity(), NoticeDtlActivity.class);
                // The cast relies on the adapter passing the clicked NoticeItem as the data
                // argument.
                intent.putExtra(NoticeDtlActivity.NOTICE_DTL, (NoticeListResModel.NoticeItem) data);
                startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        rvList.setAdapter(noticeAdapter);
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        HttpCallBack callBack = new HttpCallBack(getContext()) {
            @Override
            public void onResponse(ResultModel result, int id) {
                super.onResponse(result, id);
                // On an error the previous list stays on screen.
                if (errorDeal(result)) return;
                NoticeListResModel resModel = result.decodeResult(NoticeListResModel.class);
                // The list is cleared before the null checks, so a response without bulletins
                // empties the screen.
                dataList.clear();
                if (resModel != null && resModel.getBulletins() != null) {
                    dataList.addAll(resModel.getBulletins());
                }
                noticeAdapter.notifyDataSetChanged();
            }
        };
        // Refreshes run without the progress dialog.
        callBack.setShowDialog(false);
        Map<String, Object> map = new ArrayMap<>();
        map.put("customerNo", SetUtil.getUserdata().getCustomerNo());
        new HttpTask(getContext(), "1009", HttpSender.generateSendMap(map), callBack).execute();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
