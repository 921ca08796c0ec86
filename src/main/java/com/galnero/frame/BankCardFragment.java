/*
 * Shows the signed-in customer's bound bank cards as a paged list with pull-to-refresh and
 * load-more. Each time the fragment resumes it starts a refresh. The refresh listener waits 500
 * ms, resets pageNum to 1 and calls loadData, whose callback fills dataList, the same list the
 * adapter displays, and then stops the indicators. Load-more increments pageNum, so results are
 * appended. A bank colour table is read once through AssetArayTask and handed to the adapter.
 * Tapping the row just past the last card opens BankCardAddFragment.
 */
package com.galnero.frame;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnero.adapter.AssetArayTask;
import com.galnero.adapter.BankCardDelAdapter;
import com.galnero.adapter.OnRecyclerViewItemClickListener;
import com.galnero.jianyuefumer.R;
import com.galnero.model.BindCardListResModel;
import com.galnero.model.LoginResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;
import com.galnero.views.SpliteDecoration;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BankCardFragment extends BaseFragment{
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    Unbinder unbinder;

    private BankCardDelAdapter bankCardAdapter;
    private LoginResModel resModel;
    /**
     * This is the same list instance passed to BankCardDelAdapter, so it is changed in place and
     * the adapter is then told to redraw with notifyDataSetChanged.
     */
    private List<BindCardListResModel.BindCardListItemModel> dataList = new LinkedList<>();
    /**
     * The page number starts at 1. A refresh sets it back to 1 and load-more raises it by one
     * before each request.
     */
    private int pageNum = 1;

    private List<Map<String,Object>> bankColors;

    /**
     * Both checks guard against a view that has been unbound, because unbind sets
     * swipeToLoadLayout to null. Only the indicator that is currently active is turned off.
     */
    private void endRefresh(){
        if(swipeToLoadLayout != null){
            if(swipeToLoadLayout.isRefreshing()){
                swipeToLoadLayout.setRefreshing(false);
            }
            if(swipeToLoadLayout.isLoadingMore()){
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    private void loadData(){
        HttpCallBack httpCallBack = new HttpCallBack(getContext()){
            @Override
            public void onResponse(ResultModel resultModel, int id) {
                try {
                    super.onResponse(resultModel, id);
                    if(!errorDeal(resultModel)){
                        BindCardListResModel resModel = resultModel.decodeResult(BindCardListResModel.class);
                        // The list is cleared only for a refresh, so load-more keeps earlier
                        // pages. For example, a refresh returning 10 cards gives 10 rows, and a
                        // later page 2 with 4 cards gives 14.
                        if(swipeToLoadLayout != null && swipeToLoadLayout.isRefreshing()){
                            dataList.clear();
                        }
                        if(resModel != null && !StringUtils.isListEmpty(resModel.getBanks())){
                            dataList.addAll(resModel.getBanks());
                        }
                        // This runs even when the response holds no banks. After a refresh that
                        // returns nothing, the cleared, empty list is redrawn.
                        bankCardAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    YSLog.e(getClass(),e);
                }finally{
                    // This sits in finally so the spinner stops on a server error, on an
                    // exception, and on success alike.
                    endRefresh();
                }
            }
        };
        // The spinner of the swipe layout already shows progress, so no blocking dialog is shown.
        httpCallBack.setShowDialog(false);

        Map<String,Object> reqMap = new ArrayMap<>();
        // resModel is filled in initListener, which runs from onViewCreated, before the first
        // refresh can fire.
        reqMap.put("customerNo",resModel.getCustomerNo());
        reqMap.put("pageNum",pageNum);
        reqMap.put("pageSize",10);

        HttpTask httpTask = new HttpTask(getContext(), "1013",HttpSender.generateSendMap(reqMap),httpCallBack);
        httpTask.execute();
    }

    @Override
    protected void initListener(){
        super.initListener();

        // The user data and the adapter are kept when the view is recreated. They are built only
        // when null, so dataList and its adapter survive.
        if(resModel == null){
            resModel = SetUtil.getUserdata();
        }

        if(bankCardAdapter == null){
            bankCardAdapter = new BankCardDelAdapter(dataList);
            bankCardAdapter.setItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, Object itemData) {
                    if(itemData != null){
                        // The click payload is the adapter position, boxed as an Object.
                        int pos = (int)itemData;
                        // A position equal to dataList.size() is the row after the last card. With
                        // 3 cards, position 3 opens the add screen and positions 0 to 2 do nothing
                        // here.
                        if(pos == dataList.size()){ // 添加银行卡
                            changeFragment(new BankCardAddFragment(),true);
                        }
                    }
                }
            });
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(bankCardAdapter);
        swipeTarget.addItemDecoration(new SpliteDecoration(getResources().getDimensionPixelOffset(R.dimen.order_item_divide), ContextCompat.getColor(getContext(), R.color.windowBackground)));

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms after the pull gesture, on the thread that created the
                // Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadData();
                    }
                },500);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is raised before the request. For example, after page 1
                        // the next load asks for page 2.
                        pageNum++;
                        loadData();
                    }
                },500);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_card,container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls swipeTarget and swipeToLoadLayout. This is why endRefresh and the
        // loadData callback check the layout for null.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pending indicator is stopped when the screen leaves the foreground.
        endRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The colour table is loaded only once per fragment instance. Its result is pushed into
        // the adapter when the task finishes.
        if(bankColors == null){
            new AssetArayTask(getContext()){
                @Override
                protected void onPostExecute(List<Map<String, Object>> listMapList) {
                    super.onPostExecute(listMapList);
                    bankColors = listMapList;
                    bankCardAdapter.setBankColors(bankColors);
                }
            }.execute("bankcolor");
        }

        // A refresh starts only if the layout exists and is neither refreshing nor loading more.
        // It is posted so that it runs after layout. setRefreshing(true) then drives the refresh
        // listener, which calls loadData.
        if(!(swipeToLoadLayout == null || swipeToLoadLayout.isRefreshing() || swipeToLoadLayout.isLoadingMore())){
            swipeToLoadLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeToLoadLayout.setRefreshing(true);
                }
            });
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBackNaviBtn(R.drawable.naviback);
        initTitle("银行卡管理");
    }
}
