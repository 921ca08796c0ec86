/*
 * Shows monthly profit-sharing records in a pull-to-refresh list, fetching one month per server
 * request. onCreate and onRefresh load the current month, and each load-more steps back one month
 * and appends. Each response with records adds a header row holding the month label and total. It
 * then adds one row per detail record whose date is not already a key in profitDate. listItems is
 * the same list the adapter reads, so a change to it shows only after notifyDataSetChanged.
 */
package com.galnero.jianyuefumer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huhuo.xlistview.XListView;
import com.galnero.model.LoginResModel;
import com.galnero.model.ProfitBean;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProfitActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private ImageView tran_detial_back;
    private Calendar calendar;
    private MyAdapter adapter;
    private LoginResModel resModel;
    //刷新标识
    private boolean mIsStart = true;
    //当月总金额
    private double totalAmount = 0.00;
    //按日期缓存已加入列表的数据，用于去重
    private Map<String, Object> profitDate;
    private XListView xListView;
    private int currentPage = 1;
    private int totalPage = 0;
    private boolean hasMoreData = true;
    /**
     * Shared by reference with MyAdapter. It holds three row kinds told apart by key: noneData,
     * totalAmount for month headers, and profitbean for detail rows.
     */
    private List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
    /**
     * year and month name the month fetched next; month runs 1 to 12, not the 0-based Calendar
     * value.
     */
    private int year;
    private int month;
    private int count = 0;


    //获取分润数据
    private void getDataFromServer() {
        // The month is zero-padded so the request month always has two month digits; for example,
        // month 3 becomes "03" and the sent value is the year followed by "03".
        String monthStr = month + "";
        if (month < 10) {
            monthStr = "0" + month;
        }
        // The user data is loaded from storage on the first fetch and reused after that.
        if (resModel == null) {
            resModel = SetUtil.getUserdata();
        }
        // The label is captured as final so the callback tags its header with the month of this
        // request, even if onLoadMore has changed month since.
        final String totalMonth = year + "年" + monthStr + "月";
        Map<String, Object> tempMap = new ArrayMap<String, Object>();
        tempMap.put("customerNo", resModel.getCustomerNo());
        tempMap.put("month", year + monthStr);

        HttpCallBack callBack = new HttpCallBack(this) {

            @Override
            public void onResponse(ResultModel result, int id) {
                try {
                    super.onResponse(result, id);
                    // On a refresh response the list is replaced. On a load-more response the rows
                    // are appended after the earlier months.
                    if (mIsStart) {
                        listItems.clear();
                    }
                    ProfitBean profitBean = null;
                    if (!errorDeal(result)) {
                        profitBean = result.decodeResult(ProfitBean.class);
                        // A header is added only when the month has records, so an empty month
                        // adds no rows at all.
                        if (profitBean != null && !StringUtils.isListEmpty(profitBean.getList())) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("totalAmount", profitBean.getTotal());
                            map.put("transDate", totalMonth);
                            listItems.add(map);
                            //生成按指定字段缓存的数据
                            if (listItems.size() >= 1) {
                                // profitDate is rebuilt from the whole list on every response.
                                // Each header row is stored under this response's month label and
                                // each detail row under its bean date, so processOrder below skips
                                // details whose dates were already shown.
                                profitDate = new HashMap<String, Object>();
                                for (int j = 0; j < listItems.size(); j++) {
                                    Map<String, Object> item = listItems.get(j);
                                    if (item.containsKey("totalAmount")) {
                                        profitDate.put(totalMonth, item);
                                    } else {
                                        ProfitBean bean = (ProfitBean) item.get("profitbean");
                                        profitDate.put(bean.getDate(), bean);
                                    }
                                }
                            }
                        }
                        // processOrder also runs when the record list is empty, and then adds
                        // nothing.
                        processOrder(profitBean);
                    }
                } catch (Exception e) {
                    YSLog.e(this.getClass(), e);
                } finally {
                    // Runs in finally so the list redraws and the refresh indicator stops even
                    // when decoding or a cast throws.
                    adapter.notifyDataSetChanged();
                    xListView.stopRefresh();
                }
            }
        };
        callBack.setShowDialog(false);
        Map<String, String> param = HttpSender.generateSendMap(tempMap);
        // The request runs asynchronously, and the list changes only inside the callback above.
        new HttpTask(this, "1021", param, callBack).execute();
    }


    /**
     * Renders listItems by choosing a layout from the keys in each row map; the item id is simply
     * the position.
     */
    public class MyAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private List<Map<String, Object>> list;
        private Context context;

        public MyAdapter(Context context, List<Map<String, Object>> list) {
            this.context = context;
            layoutInflater = LayoutInflater.from(this.context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return (list != null ? list.size() : 0);
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Inflates a new view on every call without using convertView. A noneData row gets
         * null_data_layout with its message, a header gets profit_list_title with the month label
         * and total, and a detail row gets profit_list_item with its comm and date.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            Map<String, Object> maps = list.get(position);
            String text = "";
            if (maps.containsKey("noneData")) {
                view = layoutInflater.inflate(R.layout.null_data_layout, null);
                TextView textView = (TextView) view.findViewById(R.id.content_tv);
                text = maps.get("noneMsg") + "";
                textView.setText(text);
            } else {
                String time;
                if (maps.containsKey("totalAmount")) {
                    time = maps.get("transDate") + "";
                    view = layoutInflater.inflate(R.layout.profit_list_title, null);
                    TextView textView = (TextView) view.findViewById(R.id.tran_tv);
                    textView.setText(time);
                    textView = (TextView) view.findViewById(R.id.all_monney_tv);
                    textView.setText(maps.get("totalAmount") + "");
                } else {
                    ProfitBean profitBean = (ProfitBean) maps.get("profitbean");
                    view = layoutInflater.inflate(R.layout.profit_list_item, null);
                    TextView textView = (TextView) view.findViewById(R.id.profit_tv);
                    textView.setText(profitBean.getComm());
                    textView = (TextView) view.findViewById(R.id.createTime);
                    textView.setText(profitBean.getDate());
                }
            }

            return view;
        }
    }

    /**
     * 数据组合
     */
    public void processOrder(ProfitBean profitBean) {
        if (profitBean == null || profitBean.getList() == null) {
            return;
        }
        //数据填充
        Map<String, Object> map = null;
        for (ProfitBean mOrder : profitBean.getList()) {
            // A detail whose date is already a key in profitDate is skipped, so a record returned
            // by two loads appears only once.
            if (profitDate != null && profitDate.containsKey(mOrder.getDate())) {
                continue;
            }
            map = new HashMap<String, Object>();
            map.put("profitbean", mOrder);
            listItems.add(map);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from the month held in calendar, which was captured in onCreate rather than at
        // refresh time. The rows are cleared before the request, so the list empties at once.
        mIsStart = true;
        listItems.clear();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        adapter.notifyDataSetChanged();
        getDataFromServer();
        xListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Steps back one month per load and wraps January to December of the year before; for
        // example, month 1 of a year becomes month 12 of the previous year.
        if (month == 1) {
            year -= 1;
            month = 12;
        } else {
            month -= 1;
            if (month == 0) {
                month = 1;
            }
        }

        // Cleared so this response is appended below the months already shown.
        mIsStart = false;
        getDataFromServer();
        xListView.stopLoadMore();
    }

    @Override
    public void initViews() {
        // The adapter receives listItems itself, so later edits reach the screen once
        // notifyDataSetChanged is called.
        adapter = new MyAdapter(this, listItems);
        xListView = (XListView) this.findViewById(R.id.mListView);
        xListView.setCacheColorHint(Color.TRANSPARENT);
        xListView.setDividerHeight(0);
        xListView.setAdapter(adapter);
        xListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 设置xlistview可以刷新
        xListView.setPullRefreshEnable(true);
        // 设置xlistview可以加载更多
        xListView.setPullLoadEnable(true);
        //设置xlistview的监听事件
        xListView.setXListViewListener(this);
        xListView.setVerticalScrollBarEnabled(false);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

            }
        });
        ImageView left = (ImageView) findViewById(R.id.navigator_ibLeft);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ProfitActivity.this.finish();
            }
        });
        TextView title = (TextView)findViewById(R.id.navigator_tvTitle);
        title.setText("分润查询");
    }

    @Override
    public void onClick(View view) {

    }

    public void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        // initViews runs before calendar, year and month are set. The listener it registers fires
        // only after onCreate returns, by which time they are set.
        initViews();
        setListener();
        //当前的年月份
        calendar = Calendar.getInstance(Locale.CHINA);
        //当前系统时间
        year = calendar.get(Calendar.YEAR);
        //*系统月份从0开始，实际月份数值需要加1
        month = calendar.get(Calendar.MONTH) + 1;
        // This is the first load, for the current month; mIsStart starts true, so the response
        // replaces the list.
        getDataFromServer();
    }
}
