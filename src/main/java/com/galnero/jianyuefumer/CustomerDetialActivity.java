/*
 * Displays one merchant's record, taken from the serialized "customer" intent extra, and lets the
 * user bind a payment QR code to it. When the "queryStatus" extra is "TRUE", the screen shows
 * trade totals and a bind link. Otherwise it hides them and, if a rejection reason exists, shows
 * it and relabels the close button so that it opens photo re-upload. Binding runs scanner →
 * onActivityResult → QRCodeBindAsyncTask → server post, and a successful reply sets the customer's
 * bind flag and changes the label to bound.
 */
package com.galnero.jianyuefumer;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnero.model.AddCustomerParameter;
import com.galnero.model.Customer;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;

import java.util.Map;

/**
 * 商户状态详情页
 *
 */
public class CustomerDetialActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code that ties the scanner launched from onClick to the branch handled in
	 * onActivityResult.
	 */
	private static final int SCANNING_REQUEST_CODE = 1;
	private TextView customerName; // 商户名称
	private TextView business_address; // 商户地址
	private TextView phone_number; // 联系号码
	private TextView contact; // 联系人
	private TextView legal_person_ID; // 法定代表人身份证号
	private TextView registtime; // 注册时间
	private TextView close_btn; // 按钮
	private TextView rejectReason; // 退回原因
	private LinearLayout rejectReason_ll; // 退回原因行
	private TextView monthamount_tv; // 当月交易总额
	private TextView totalAmount_tv; // 累计交易总额
	private TextView QRcode_bind; // 绑定二维码
	private Customer customer; // 商户实体
	/**
	 * Holds the "queryStatus" extra; only the exact string "TRUE" selects the statistics layout in
	 * setData.
	 */
	private String queryStatus;
	private LinearLayout statistics_ll;//交易信息行

	@Override
	public void initViews() {
		statistics_ll = (LinearLayout) findViewById(R.id.statistics_ll);
		rejectReason_ll = (LinearLayout) findViewById(R.id.rejectReason_ll);
		close_btn = (TextView) findViewById(R.id.close_btn);
		customerName = (TextView) findViewById(R.id.customerName);
		business_address = (TextView) findViewById(R.id.business_address);
		phone_number = (TextView) findViewById(R.id.phone_numbe1r);
		contact = (TextView) findViewById(R.id.contact);
		legal_person_ID = (TextView) findViewById(R.id.legal_person_ID);
		registtime = (TextView) findViewById(R.id.registtime);
		monthamount_tv = (TextView) findViewById(R.id.monthamount_tv);
		totalAmount_tv = (TextView) findViewById(R.id.totalAmount_tv);
		QRcode_bind = (TextView) findViewById(R.id.QRcode_bind);
		rejectReason = (TextView) findViewById(R.id.rejectReason);
		// Navigator
		ImageView navigator_ibLeft = (ImageView) findViewById(R.id.navigator_ibLeft);
		navigator_ibLeft.setVisibility(View.VISIBLE);
		navigator_ibLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CustomerDetialActivity.this.finish();
			}
		});
		TextView navigator_tvTitle = (TextView) findViewById(R.id.navigator_tvTitle);
		navigator_tvTitle.setText("商户详情");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SCANNING_REQUEST_CODE:
			if (resultCode == RESULT_OK) {
				// Only a RESULT_OK reply is read, and the scanner must have put the scanned text
				// under the "result" extra.
				Bundle bundle = data.getExtras();
				String codeUrl = bundle.getString("result");
				System.out.println("扫描到的内容" + codeUrl);
				if (!TextUtils.isEmpty(codeUrl)) {
					// Only text containing the prepay path is accepted; everything after its first
					// '=' becomes the code number, e.g. prePay.action?code=42 gives 42, and
					// a=1&b=2 gives 1&b=2.
					if (-1 != codeUrl.indexOf("/QPayServer/prePay.action")) {
						String codeNo = codeUrl.substring(codeUrl.indexOf("=") + 1);
						QRCodeBindAsyncTask task = new QRCodeBindAsyncTask(CustomerDetialActivity.this);
						task.execute(codeNo);
					} else {
						Toast.makeText(this, "请扫描正确的收款码!", Toast.LENGTH_SHORT).show();
					}

				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Posts the customer number and scanned code with business code 1011 off the UI thread, then
	 * updates the label on the UI thread; it reads the outer activity's customer field, so
	 * customer must be set before execute.
	 */
	public class QRCodeBindAsyncTask extends AsyncTask<String, Void, String> {
		Activity activity;

		public QRCodeBindAsyncTask(Activity activity) {
			this.activity = activity;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			try {
				Map<String, Object> map = new ArrayMap<>();
				map.put("customerNo", customer.getCustomerNo());
				map.put("codeNo", params[0]);
				Map<String, String> sendMap = HttpSender.generateSendMap(map);
				sendMap.put("businessCode", "1011");
				return HttpSender.postData(sendMap);
			} catch (Exception e) {
				YSLog.e(getClass(), e);
				// An empty result is the failure marker that onPostExecute turns into the network
				// toast.
				return "";
			}
		}

		@Override
		protected void onPostExecute(String string) {
			if (string == null || string.isEmpty()) {
				Toast.makeText(activity, "请检查网络连接~然后重新登录", Toast.LENGTH_SHORT).show();
			} else if (!errorDeal(HttpCallBack.parse(string))) {
				customer.setIsBind("Y");
				QRcode_bind.setText("已绑定");
			}

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_btn:
			// setData puts the re-upload text on this button only for a non-TRUE query status with
			// a rejection reason; in every case the screen then finishes.
			String s = "" + close_btn.getText();
			String reupload = "重新上传";
			if (reupload.equals(s)) {
				Intent intent = new Intent(this, PhotoAuthenticationActivity2.class);
				AddCustomerParameter parameter = new AddCustomerParameter();
				// The re-upload parameter carries only the customer number, plus a "reupload" flag
				// extra.
				parameter.setCustomerNo(customer.getCustomerNo());
				intent.putExtra("authInfo", parameter);
				intent.putExtra("reupload", "reupload");
				startActivity(intent);
			}
			finish();
			break;
		case R.id.QRcode_bind:
			String s1 = QRcode_bind.getText().toString().trim();
			// Scanning starts only while the label reads the unbound prompt that setData sets;
			// once bound, the tap is ignored.
			if ("点击绑定二维码".equals(s1))// 点击绑定二维码
			{
				Intent intent = new Intent();
				intent.setClass(CustomerDetialActivity.this, CodescanActivity.class);// 二维码扫描界面
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, SCANNING_REQUEST_CODE);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_detial);
		initViews();
		setListener();
		// initViews and setListener must run before setData, which writes into the found views;
		// the "customer" extra must be present, since setData reads its fields directly.
		customer = (Customer) this.getIntent().getSerializableExtra("customer");
		queryStatus = this.getIntent().getStringExtra("queryStatus");
		setData(customer);
	}

	public void setListener() {
		close_btn.setOnClickListener(this);
		QRcode_bind.setOnClickListener(this);
	}

	private void setData(Customer customer) {
		customerName.setText(customer.getShortName());
		business_address.setText(customer.getAddress());
		String phone = customer.getPhoneNo();
		// Phone and ID number pass through StringUtils.asteriskReplace, with 3, 4 and with 12, 0,
		// before display; the other fields are shown as received.
		phone = StringUtils.asteriskReplace(3, 4, phone);
		phone_number.setText(phone);
		contact.setText(customer.getLinkman());
		String legal_person_ID_text = customer.getIdNo();
		legal_person_ID_text = StringUtils.asteriskReplace(12, 0, legal_person_ID_text);
		legal_person_ID.setText(legal_person_ID_text);
		registtime.setText(customer.getCreateTime());
		monthamount_tv.setText(customer.getMonthAmount());
		totalAmount_tv.setText(customer.getTotalAmount());
		if ("TRUE".equals(queryStatus)) {
			statistics_ll.setVisibility(View.VISIBLE);
			if (!"Y".equals(customer.getIsBind())) {
				QRcode_bind.setText("点击绑定二维码");
				QRcode_bind.setTextColor(getResources().getColor(R.color.red));
			} else {
				QRcode_bind.setText("已绑定");
			}
		} else {
			statistics_ll.setVisibility(View.GONE);
			// With no rejection reason, the reason row is not made visible and the close button
			// keeps its label, so it only closes the screen.
			if (TextUtils.isEmpty(customer.getRejectReason()))
				return;
			rejectReason.setText(customer.getRejectReason());
			rejectReason_ll.setVisibility(View.VISIBLE);
			close_btn.setText("重新上传");
		}
	}

}
