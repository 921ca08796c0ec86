/*
 * Shows a paged list of branch names for the bankCode and cityCode given in the intent, filtered
 * by a name typed in the search box. loadData sends request "1018" with currentPage and a page
 * size of 20. The callback adds each parsed BankBranchResModel to branchList and passes the names
 * through handler into branchNames, which backs the adapter. The two lists grow in step, so a row
 * index also picks the matching model. A new search or a pull-refresh clears both lists and
 * restarts at page 1, load-more appends the next page, and tapping a row returns the chosen model
 * under "bankBranch".
 */
package com.galnero.jianyuefumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.huhuo.xlistview.XListView;
import com.galnero.model.BankBranchResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.YSLog;
import com.galnero.views.ClearEdText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankListActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private XListView bank_list;
    private String bankCode;
    /**
     * Backing list of the adapter; entry i must match branchList entry i, or onItemClick returns
     * the wrong branch.
     */
    private List<String> branchNames = new ArrayList<String>();
    private int lastItem = 0;
    /**
     * 1-based page sent as pageNum; reset to 1 on search or refresh and incremented by load-more.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private ArrayAdapter adapter = null;
    /**
     * Message codes understood by handler.
     */
    protected static final int SHOW_MSG = 1;
    protected static final int GET_DATA_SUCCESS = 0;
    private String bankName;
    private TextView query_tv;
    private TextView bankNameTv;
    private ClearEdText search_edit;
    private ImageView tran_detial_back;
    ProgressBar progressBar;
    private String cityCode;
    /**
     * Filter sent as bankName; the first load uses a single space, and later searches use the box
     * text untrimmed.
     */
    private String openBankName = ""; // 开户行名称


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bank_list);
        query_tv = (TextView) findViewById(R.id.query_tv);
        bankNameTv = (TextView) findViewById(R.id.bankName);
        query_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) search_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard so the refreshed list is visible.
                imm.hideSoftInputFromWindow(search_edit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // Both parallel lists are cleared before a new search so old pages do not mix with
                // the new results.
                branchNames.clear();
                branchList.clear();
                adapter.notifyDataSetChanged();
                openBankName =  search_edit.getText().toString();
                currentPage = 1;
                loadData();
            }
        });
        search_edit = (ClearEdText) findViewById(R.id.search_edit);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action or an Enter key press runs the same search as the query
                // button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) search_edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(search_edit.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    branchNames.clear();
                    branchList.clear();
                    adapter.notifyDataSetChanged();
                    openBankName =  search_edit.getText().toString();
                currentPage = 1;
                    loadData();
                    return true;
                }
                return false;
            }
        });
        tran_detial_back = (ImageView) findViewById(R.id.tran_detial_back);
        tran_detial_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bankCode = getIntent().getStringExtra("bankCode");
        cityCode = getIntent().getStringExtra("cityCode");
        // The bankName extra must be present; trim() is called on it directly.
        bankNameTv.setText(getIntent().getStringExtra("bankName").trim());
        bank_list = (XListView) findViewById(R.id.bank_list);
        // Pull-to-refresh and load-more are both enabled, with this activity receiving onRefresh
        // and onLoadMore.
        bank_list.setPullRefreshEnable(true);
        bank_list.setPullLoadEnable(true);
        bank_list.setXListViewListener(this);
        bank_list.setVerticalScrollBarEnabled(false);
        bank_list.setDividerHeight(0);
        progressBar = new ProgressBar(this);
        progressBar.setPadding(0, 0, 15, 0);
        // Binds each string in branchNames to the R.id.bank text view of list_item.
        adapter = new ArrayAdapter<String>(this,
                R.layout.list_item, R.id.bank, branchNames);
        bank_list.setAdapter(adapter);
        bank_list.setOnItemClickListener(this);


        // The extras are read again here; bankName is only kept in a field.
        bankName = getIntent().getStringExtra("bankName");
        bankCode = getIntent().getStringExtra("bankCode");
        cityCode = getIntent().getStringExtra("cityCode");
        openBankName =  " ";
        // The first page is fetched as soon as the screen is built.
        loadData();

    }

    //获取数据
    private void loadData() {
        // Parses the decoded result as a JSON object whose "list" array holds one branch per
        // entry, deserialized with Gson. Any exception is logged and that page is skipped.
        HttpCallBack callBack = new HttpCallBack(this) {
            @Override
            public void onResponse(ResultModel result, int id) {
                try {
                    super.onResponse(result, id);
                    if (!errorDeal(result)) {
                        String tmp = result.getDecodeResult();
                        JSONObject obj = new JSONObject(tmp);
                        JSONArray array = obj.getJSONArray("list");
                        List<String> model = new ArrayList<String>();
                        for (int i = 0; i < array.length(); i++) {
                            Gson gson = new Gson();
                        BankBranchResModel e = gson.fromJson(array.getString(i), BankBranchResModel.class);
                            model.add(e.getName());
                            // The model is stored right here, while its name reaches branchNames
                            // later through handler. This keeps both lists in the same order.
                            branchList.add(e);
                        }
                        Message msg = new Message();
                        msg.what = GET_DATA_SUCCESS;
                        msg.obj = model;
                        // The names are handed over through a message so the adapter list is
                        // changed in handleMessage.
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    YSLog.e(this.getClass(), e);
                }
            }
        };
        callBack.setShowDialog(false);
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("bankName", openBankName);
        params.put("city", cityCode);
        params.put("pageNum", currentPage);
        params.put("pageSize", pageSize);
        params.put("bankCode", bankCode);
        HttpTask task = new HttpTask(this, "1018",
                HttpSender.generateSendMap(params), callBack);
        task.execute();
    }

    /**
     * The handler is created on the thread that builds the activity, so handleMessage runs there.
     * SHOW_MSG toasts its text, and GET_DATA_SUCCESS appends a page of names and refreshes the
     * list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case SHOW_MSG:
                    String text = (String) message.obj;
                    Toast.makeText(BankListActivity.this, text, Toast.LENGTH_SHORT).show();
                    break;
                case GET_DATA_SUCCESS:
                    message.what = 0;
                    List<String> list = (List<String>) message.obj;
                    branchNames.addAll(list);
                    if(bank_list.getFooterViewsCount()>0){
                        progressBar.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                default:
                    break;
            }
        }


    };


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // XListView counts header rows in position, so they are subtracted to get the data index.
        // Both bounds checks ignore header and footer taps.
        int realIndex = position - bank_list.getHeaderViewsCount();
        if(realIndex < 0){
            return;
        }
        if(realIndex >= branchNames.size()){
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("bankBranch", branchList.get(realIndex));
        // Result code 0 is used, so the caller must look for the bankBranch extra rather than
        // RESULT_OK.
        setResult(0, intent);
        finish();
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if("".equals(search_edit.getText().toString())){

            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 with both lists cleared. stopRefresh runs right after
        // loadData returns, not when the response arrives.
        branchNames.clear();
        branchList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        loadData();
        bank_list.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Each load-more appends the next page to the existing rows; stopLoadMore is likewise
        // called straight after the request is sent.
        currentPage = currentPage + 1;
        loadData();
        bank_list.stopLoadMore();
    }

    /**
     * Holds the full branch models, parallel to branchNames; the selected entry is returned in
     * onItemClick.
     */
    private ArrayList<BankBranchResModel> branchList = new ArrayList<BankBranchResModel>();
}
