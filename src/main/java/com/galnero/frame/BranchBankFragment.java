/*
 * Searches bank branches by name and returns the tapped one to the calling activity. Typing in the
 * name field stores the trimmed text as key and starts a refresh. The refresh listener resets
 * pageNum to 1 and the load-more listener increments it; both call loadData, which sends request
 * "1018" with the key and page written into requestParam. A response replaces the rows when a
 * refresh is in progress and appends them otherwise, and endRefresh then stops both indicators.
 * setRequestParam must be called before any load, because loadData writes into that map.
 */
package com.galnero.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnero.adapter.BranchBankAdapter;
import com.galnero.adapter.OnRecyclerViewItemClickListener;
import com.galnero.jianyuefumer.R;
import com.galnero.model.BranchBankResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.YSLog;
import com.galnero.views.ClearEdText;
import com.galnero.views.RecyclerViewDivider;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 查询支行界面
 */
public class BranchBankFragment extends BaseFragment {
	@BindView(R.id.branch_bank_etBankName)
	ClearEdText etBankName;
	@BindView(R.id.swipe_target)
	RecyclerView swipeTarget;
	Unbinder unbinder;
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoad;
	/**
	 * Page asked for next: 1 after a refresh, then 2, 3 and so on for each load-more, with no
	 * upper bound checked here.
	 */
	private int pageNum = 1;
	private String key;
	/**
	 * The same list instance the adapter is built with, so clearing or adding to it and calling
	 * notifyDataSetChanged updates the view.
	 */
	private List<BranchBankResModel.BranchItemModel> branchItemModelList;
	private BranchBankAdapter branchBankAdapter;
	/**
	 * Caller-supplied map; loadData overwrites its bankName and pageNum entries on every call, and
	 * any other entries the caller put there are sent as they are.
	 */
	private Map<String,Object> requestParam;

	/**
	 * 结束刷新
	 */
	private void endRefresh(){
		// swipeToLoad is null once unbind has run, and a response can still reach this method
		// after that.
		if (swipeToLoad != null
				&& swipeToLoad.isRefreshing()){
			swipeToLoad.setRefreshing(false);
		}
		if (swipeToLoad != null
				&& swipeToLoad.isLoadingMore()){
			swipeToLoad.setLoadingMore(false);
		}
	}

	/**
	 * 加载数据
	 */
	private void loadData()
	{
		HttpCallBack callBack = new HttpCallBack(getContext()) {
			@Override
			public void onResponse(ResultModel result, int id) {
				try {
					super.onResponse(result, id);
					if (BranchBankFragment.this.errorDeal(result)){
						return;
					}

					BranchBankResModel branchBankResModel = result.decodeResult(BranchBankResModel.class);
					// Only a refresh drops the old rows; a load-more response is appended, e.g. 10
					// rows from page 1 followed by 10 from page 2 gives 20.
					if (swipeToLoad != null
							&& swipeToLoad.isRefreshing()){
						branchItemModelList.clear();
					}
					branchItemModelList.addAll(branchBankResModel.getList());
					branchBankAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					YSLog.e(getClass(), e);
				} finally {
					// Runs even when errorDeal makes the method return early or decoding throws,
					// so no indicator keeps spinning after a response.
					endRefresh();
				}
			}
		};
		callBack.setShowDialog(false);
		requestParam.put("bankName",key);
		requestParam.put("pageNum",pageNum);

		HttpTask httpTask = new HttpTask(getContext(), "1018",
				HttpSender.generateSendMap(requestParam), callBack);
		httpTask.execute();
	}

	@Override
	protected void initListener() {
		super.initListener();
		// Created once per fragment instance; when the view is re-created, the rows already loaded
		// are kept.
		if (branchItemModelList == null){
			branchItemModelList = new LinkedList<>();
		}

		etBankName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String bankName = etBankName.getText().toString().trim();
				// Comparing with the last key skips a new search when an edit leaves the trimmed
				// text unchanged, e.g. adding a trailing space.
				if (!bankName.equals(key)){
					key = bankName;
					// Any running load is stopped first, and the refresh is posted to run after
					// the current input event; the refreshing state also makes the next response
					// replace the old rows.
					endRefresh();
					swipeToLoad.post(new Runnable() {
						@Override
						public void run() {
							swipeToLoad.setRefreshing(true);
						}
					});
				}
			}
		});

		if (branchBankAdapter == null){
			branchBankAdapter = new BranchBankAdapter(branchItemModelList);
			branchBankAdapter.setItemClickListener(new OnRecyclerViewItemClickListener() {
				@Override
				public void onItemClick(View view, Object item) {
					if (item == null){
						return;
					}

					if (item instanceof BranchBankResModel.BranchItemModel){
						Intent intent = new Intent();
						// The same extra key ChDebitCardFragment reads back with
						// getSerializableExtra in onActivityResult.
						intent.putExtra("BRANCH_EXTRA",(BranchBankResModel.BranchItemModel)item);
						getActivity().setResult(Activity.RESULT_OK,intent);
						getActivity().finish();
					}
				}
			});
		}

		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		swipeTarget.setLayoutManager(layoutManager);
		swipeTarget.setAdapter(branchBankAdapter);
		swipeTarget.setHasFixedSize(true);
		swipeTarget.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL));

		swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh restarts from page 1, which matches the list clear done in the response.
				pageNum = 1;
				loadData();
			}
		});

		swipeToLoad.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// Incremented before the request, so the new value is the page asked for.
				pageNum += 1;
				loadData();
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_branch_bank,container,false);

		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the indicators when the fragment leaves the foreground.
		endRefresh();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initBackNaviBtn(R.drawable.naviback);
	}

	public void setRequestParam(Map<String, Object> requestParam) {
		this.requestParam = requestParam;
	}
}
