/*
 * Edits the card that receives payments, starting from the saved card in debitcardResModel, which
 * must be set before initListener runs. Province and city come from two asset lists matched
 * against the saved codes, the bank from a list fetched with request "1017", and the branch from
 * SelBranchActivity's result. A bank, province or city goes into its sel* field only when its
 * dialog's sure button is pressed, and a branch only when a result arrives. sureClick validates
 * the typed fields and sends request "1016", using the saved card's value for any bank, branch,
 * province or city not picked again.
 */
package com.galnero.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.galnero.adapter.AssetArayTask;
import com.galnero.adapter.AssetMapTask;
import com.galnero.jianyuefumer.R;
import com.galnero.jianyuefumer.SelBranchActivity;
import com.galnero.model.BankListResModel;
import com.galnero.model.BranchBankResModel;
import com.galnero.model.DebitcardResModel;
import com.galnero.model.LoginResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;
import com.galnero.views.ClearEdText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 修改收款卡
 */
public class ChDebitCardFragment extends BaseFragment {
	@BindView(R.id.ch_debit_card_tvArea)
	TextView tvArea;
	@BindView(R.id.ch_debit_card_tvBank)
	TextView tvBank;
	@BindView(R.id.ch_debit_card_btnSure)
	Button btnSure;
	Unbinder unbinder;
	@BindView(R.id.ch_debit_card_etName)
	ClearEdText etName;
	@BindView(R.id.ch_debit_card_etCardNum)
	ClearEdText etCardNum;
	@BindView(R.id.ch_debit_card_etPhone)
	ClearEdText etPhone;
	@BindView(R.id.ch_debit_card_tvBranchBank)
	TextView tvBranchBank;
	/**
	 * Province entries, each a map with "code" and "name" strings; their order is the order of the
	 * province wheel.
	 */
	private List<Map<String, Object>> provinceList;
	/**
	 * Maps a province code to that province's list of city maps, each with "code" and "name".
	 */
	private Map<String,Object> cityMaps;
	private Map<String, Object> selProvince;
	private Map<String, String> selCity;
	/**
	 * Bank wheel index, kept between dialog openings and applied to bankList only by the sure
	 * button.
	 */
	private int selBankTag = 0;
	private List<BankListResModel.Bank> bankList;
	/**
	 * Province and city wheel indexes, kept between dialog openings; the city index goes back to 0
	 * whenever the province wheel moves.
	 */
	private int selproTag = 0;
	private int selCityTag = 0;
	private int pageNum = 0;
	private DebitcardResModel debitcardResModel;
	private BankListResModel.Bank selBank;
	/**
	 * Cities of the province the wheel currently shows; it follows the wheel while scrolling, so
	 * it can belong to another province than selProvince until sure is pressed.
	 */
	private List<Map<String, String>> selProCitys;
	/**
	 * Null until a branch comes back from SelBranchActivity, and set back to null whenever a bank
	 * is confirmed.
	 */
	private BranchBankResModel.BranchItemModel selBranch;
	private String realName;
	private String cardNo;
	private String phoneNo;

	private void initArea()
	{
		if (selProvince!=null && selCity !=null)
		{
			String province = (String) selProvince.get("name");
			String city = selCity.get("name");
			// Names are joined without a separator, e.g. province "X" and city "Y" show as "XY";
			// nothing is shown until both are chosen.
			tvArea.setText(province + city);
		}
	}

	/**
	 * 省市
	 */
	private void initProvinceCity()
	{
		// Each asset task calls this method again when its own list is loaded and the other is
		// already present, so whichever finishes second runs the matching below. E.g. provinces
		// finish first while cityMaps is null, so no call; then cities finish, see provinceList
		// set, and call back in with both ready. With both supplied through the setters, no task
		// starts.
		if (provinceList == null) {
			new AssetArayTask(getContext()) {
				@Override
				protected void onPostExecute(List<Map<String, Object>> result) {
					super.onPostExecute(result);

					provinceList = result;
					selproTag = 0;
					if (cityMaps != null) {
						initProvinceCity();
					}
				}
			}.execute("province");
		}

		if (cityMaps == null) {
			new AssetMapTask(getContext()) {
				@Override
				protected void onPostExecute(Map<String, Object> result) {
					super.onPostExecute(result);

					cityMaps = result;
					if (provinceList != null) {
						initProvinceCity();
					}
				}
			}.execute("city");
		}

		// Nothing to match until both lists and the saved card exist.
		if (provinceList == null || cityMaps == null || debitcardResModel == null) {
			return;
		}

		//省
		selProCitys = (List<Map<String,String>>)cityMaps.get(debitcardResModel.getProvince());

		// Finds the saved province by code; if none matches, selProvince keeps its previous value.
		for (int i = 0; i < provinceList.size(); i++) {
			Map<String, Object> tmp = provinceList.get(i);
			String code = (String) tmp.get("code");
			if (code.equals(debitcardResModel.getProvince())) {
				selproTag = i;
				selProvince = tmp;
				break;
			}
		}

		//市
		for (int i = 0;i < selProCitys.size();i++){
			Map<String,String> city = selProCitys.get(i);
			if (city.get("code").equals(debitcardResModel.getCity())){
				selCityTag = i;
				selCity = city;
				break;
			}
		}

		initArea();
	}

	/**
	 * 选择区域
	 */
	private void selArea()
	{
		final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
		bottomSheetDialog.setContentView(R.layout.popup_sel_city);

		TextView tvCancel = bottomSheetDialog.findViewById(R.id.popup_sel_city_tvCancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				bottomSheetDialog.cancel();
			}
		});

		TextView tvSure = bottomSheetDialog.findViewById(R.id.popup_sel_city_tvSure);

		final WheelPicker wpSelCity = bottomSheetDialog.findViewById(R.id.popup_sel_city_wpCity);
		WheelPicker wpSelProvince = bottomSheetDialog.findViewById(R.id.popup_sel_city_wpProvince);

		// The wheel shows names only, and a picked position is mapped back to provinceList by
		// index, so both lists keep the same order.
		List<String> proList = new ArrayList<>(provinceList.size());
		for (Map<String, Object> map : provinceList) {
			String proName = (String) map.get("name");
			proList.add(proName);
		}

		wpSelProvince.setData(proList);
		wpSelProvince.setSelectedItemPosition(selproTag);
		wpSelProvince.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
			@Override
			public void onItemSelected(WheelPicker picker, Object data, int position) {
				// The index is stored before the bounds check, so the sure button checks it again
				// before using it.
				selproTag = position;
				if (provinceList != null
						&& provinceList.size() > position) {
					Map<String, Object> province = provinceList.get(position);

					// The city wheel is rebuilt from the new province's code and moved to its
					// first city, because the old index may lie past the end of the new list.
					selProCitys = (List<Map<String,String>>)cityMaps.get(province.get("code"));

					List<String> temList = new ArrayList<>(selProCitys.size());

					for (Map<String,String> map: selProCitys) {
						String name = map.get("name");
						temList.add(name);
					}

					wpSelCity.setData(temList);
					selCityTag = 0;
					wpSelCity.setSelectedItemPosition(selCityTag);
				}
			}
		});

		// The city wheel opens on selProCitys at selCityTag, as left by the matching or the last
		// wheel movement.
		List<String> cityList = new ArrayList<>(selProCitys.size());
		for (Map<String,String> map : selProCitys) {
			String cityName = map.get("name");
			cityList.add(cityName);
		}

		wpSelCity.setData(cityList);
		wpSelCity.setSelectedItemPosition(selCityTag);
		wpSelCity.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
			@Override
			public void onItemSelected(WheelPicker picker, Object data, int position) {
				selCityTag = position;
			}
		});
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The bounds checks keep the previous selection when an index no longer fits its
				// list.
				if (provinceList != null
						&& provinceList.size() > selproTag) {
					selProvince = provinceList.get(selproTag);
				}

				if (selProCitys != null
						&& selProCitys.size() > selCityTag) {
					selCity = selProCitys.get(selCityTag);
				}
				// Cancel leaves selProvince and selCity unchanged, though the wheel indexes keep
				// whatever was scrolled.
				initArea();
				bottomSheetDialog.cancel();
			}
		});

		bottomSheetDialog.show();

	}

	/**
	 * 显示银行
	 */
	private void selBank()
	{
		// Once a non-empty list has been received, later taps reuse it without a request.
		if (!StringUtils.isListEmpty(bankList)) {
			showSelBank();
			return;
		}

		HttpCallBack callBack = new HttpCallBack(getContext()) {
			@Override
			public void onResponse(ResultModel result, int id) {
				try {
					super.onResponse(result, id);

					if (ChDebitCardFragment.this.errorDeal(result)){
						return;
					}

					BankListResModel bankListResModel = result.decodeResult(BankListResModel.class);
					// A missing or empty list leaves bankList unset and shows no dialog, so the
					// next tap requests again.
					if (bankListResModel == null) {
						return;
					}
					List<BankListResModel.Bank> bankList = bankListResModel.getList();
					if (StringUtils.isListEmpty(bankList)){
						return;
					}

					ChDebitCardFragment.this.bankList = bankList;
					showSelBank();
				} catch (Exception e) {
					YSLog.e(getClass(),e);
				}
			}
		};

		// The map passed for request "1017" has no entries.
		Map<String,Object> map = new ArrayMap<>();

		HttpTask task = new HttpTask(getContext(), "1017",
				HttpSender.generateSendMap(map), callBack);
		task.execute();
	}

	/**
	 * 查询支行
	 */
	private void selBranchBank()
	{
		Intent intent =new Intent(getContext(), SelBranchActivity.class);
		Bundle bundle = new Bundle();
		// Falls back to the saved card's bank and city when none was picked here, the same codes
		// sureClick would submit.
		bundle.putString("bankCode",selBank!=null?selBank.getBankCode():debitcardResModel.getBankCode());
		bundle.putString("city",selCity!=null?selCity.get("code"):debitcardResModel.getCity());
		bundle.putString("pageSize","15");
		intent.putExtra("BRANCH_EXTRA",bundle);
		// The chosen branch comes back in onActivityResult with this request code.
		startActivityForResult(intent,SelBranchActivity.SEL_BRANCH);
	}

	private void showSelBank()
	{
		final BottomSheetDialog bottomDialog = new BottomSheetDialog(getContext());
		bottomDialog.setContentView(R.layout.popup_sel_bank);

		TextView tvCancel = bottomDialog.findViewById(R.id.popup_sel_bank_tvCancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				bottomDialog.cancel();
			}
		});

		TextView tvSure = bottomDialog.findViewById(R.id.popup_sel_bank_tvSure);
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!StringUtils.isListEmpty(bankList)
						&& bankList.size() > selBankTag) {
					selBank = bankList.get(selBankTag);
					tvBank.setText(selBank.getBankName());
					// A branch picked for the previous bank is dropped, and sureClick then refuses
					// to submit until a branch is chosen again.
					selBranch = null;
					tvBranchBank.setText("");
				}

				bottomDialog.cancel();
			}
		});

		WheelPicker wpBank = bottomDialog.findViewById(R.id.popup_sel_bank_wpBank);

		// Names are listed in bankList order, so selBankTag indexes both.
		List<String> bankNameLi = new LinkedList<>();
		for (BankListResModel.Bank bank : bankList) {
			bankNameLi.add(bank.getBankName());
		}
		wpBank.setData(bankNameLi);
		wpBank.setSelectedItemPosition(selBankTag);
		wpBank.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
			@Override
			public void onItemSelected(WheelPicker picker, Object data, int position) {
				selBankTag = position;
			}
		});

		bottomDialog.show();
	}

	/**
	 * 确定修改
	 */
	private void sureClick()
	{
		String message = "";
		realName = etName.getText().toString().trim();
		cardNo = etCardNum.getText().toString().trim();
		phoneNo = etPhone.getText().toString().trim();

		// Checks run in order and only the first failure's message is shown; e.g. a filled name
		// with a 15-character card number stops at the card rule, and the phone is not checked.
		if (StringUtils.isNull(realName)){
			message = "请输入持卡人姓名";
		} else
			if (StringUtils.isNull(cardNo)
					|| cardNo.length() < 16){
			message = "请输入可用的银行卡号";
		} else
			if (!StringUtils.isMatchPattern(phoneNo,
					"^1[3-9][0-9]{9}$")){
			message = "请输入可用的预留手机号";
		} else
			if (selBank != null && selBranch == null){
			message = "请选择开户支行";
		}

		if (!StringUtils.isNull(message)){
			Toast.makeText(getContext(),message, Toast.LENGTH_SHORT).show();
			return;
		}

		LoginResModel loginResModel = SetUtil.getUserdata();

		HttpCallBack callBack = new HttpCallBack(getContext()) {
			@Override
			public void onResponse(ResultModel result, int id) {
				super.onResponse(result, id);
				if (ChDebitCardFragment.this.errorDeal(result)){
					return;
				}

				// Only a response that passes errorDeal leaves the screen and shows the success
				// toast.
				ChDebitCardFragment.this.naviBack();
				Toast.makeText(ChDebitCardFragment.this.getContext(),"恭喜您修改成功",Toast.LENGTH_SHORT).show();
			}
		};
		Map<String,Object> map = new ArrayMap<String, Object>();
		map.put("customerNo",loginResModel.getCustomerNo());
		map.put("bankAccountName",realName);
		map.put("bankAccountNo",cardNo);
		// Bank, branch and area fall back to the saved card's values when nothing new was picked;
		// name, card number and phone are always the typed values.
		map.put("bankCode",selBank!=null?selBank.getBankCode():debitcardResModel.getBankCode());
        map.put("openBankName",selBranch!=null?selBranch.getName():debitcardResModel.getOpenBankName());
        map.put("alliedBankCode",selBranch!=null?selBranch.getAlliedBankCode():debitcardResModel.getAlliedBankCode());
        map.put("province",selProvince!=null?selProvince.get("code"):debitcardResModel.getProvince());
		map.put("city",selCity!=null?selCity.get("code"):debitcardResModel.getCity());
		map.put("phoneNo",phoneNo);

		HttpTask httpTask = new HttpTask(getContext(), "1016",
				HttpSender.generateSendMap(map), callBack);
		httpTask.execute();

	}

	@Override
	protected void initListener() {
		super.initListener();
		// Starts the asset loads if needed, so the area text can appear after this method returns,
		// once both lists are ready.
		initProvinceCity();
		etName.setText(debitcardResModel.getBankAccountName());
		etCardNum.setText(debitcardResModel.getBankAccountNo());
		etPhone.setText(debitcardResModel.getPhoneNo());
		tvBank.setText(debitcardResModel.getBankName());
		tvBranchBank.setText(debitcardResModel.getOpenBankName());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == SelBranchActivity.SEL_BRANCH) {
				// Reads the branch stored under "BRANCH_EXTRA", the key BranchBankFragment's item
				// click writes.
				selBranch = (BranchBankResModel.BranchItemModel) data.getSerializableExtra("BRANCH_EXTRA");
				tvBranchBank.setText(selBranch.getName());
			}
		}
	}

	@OnClick({R.id.ch_debit_card_tvArea,
			R.id.ch_debit_card_tvBank,
			R.id.ch_debit_card_btnSure,
			R.id.ch_debit_card_tvBranchBank})
	public void onClick(View view) {
		// One handler for the four clickable views, dispatched by id.
		switch (view.getId()) {
			case R.id.ch_debit_card_tvArea:
				selArea();
				break;
			case R.id.ch_debit_card_tvBank:
				selBank();
				break;
			case R.id.ch_debit_card_btnSure:
				sureClick();
				break;
			case R.id.ch_debit_card_tvBranchBank:
				selBranchBank();
				break;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ch_debit_card,container,false);

		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields.
		unbinder.unbind();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initBackNaviBtn(R.drawable.naviback);
		initTitle("修改收款卡");
	}

	/**
	 * Supplying the province list here, together with setCityMaps, lets initProvinceCity skip
	 * loading the assets.
	 */
	public void setProvinceList(List<Map<String, Object>> provinceList) {
		this.provinceList = provinceList;
	}

	public void setCityMaps(Map<String, Object> cityMaps) {
		this.cityMaps = cityMaps;
	}

	/**
	 * Must be called before initListener, which reads the saved card's fields directly.
	 */
	public void setDebitcardResModel(DebitcardResModel debitcardResModel) {
		this.debitcardResModel = debitcardResModel;
	}
}
