/*
 * Shows a paged, pull-to-refresh list of customers promoted by the logged-in user, filtered by
 * promotion type (DIRECT or INDIRECT, picked from a popup under the title) and by one of three
 * status tabs. Every first load, refresh or filter change resets currentPage to 1, sets mIsStart,
 * clears listItems and calls getDataFromServer; load-more raises currentPage with mIsStart false.
 * The response callback appends customers, skipping customer numbers already listed, and rolls
 * currentPage back when a load-more fails or returns nothing. listItems is shared with MyAdapter,
 * so changes show after notifyDataSetChanged, and tapping a row opens the detail screen with that
 * customer and the current status.
 */
package com.galnero.jianyuefumer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.huhuo.xlistview.XListView;
import com.galnero.model.Customer;
import com.galnero.model.CustomerList;
import com.galnero.model.LoginResModel;
import com.galnero.model.ResultModel;
import com.galnero.net.HttpCallBack;
import com.galnero.net.HttpSender;
import com.galnero.net.HttpTask;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCustomerActivity extends BaseActivity
        implements OnClickListener, XListView.IXListViewListener {
    /**
     * Sent as promotionType. initViews sets it to "DIRECT" and the popup items switch it between
     * "DIRECT" and "INDIRECT".
     */
    private String customerType;
    /**
     * Sent as the status parameter and passed on to the detail screen. The adapter shows the month
     * amount only while it equals "TRUE", which is also the starting value set by the constructor.
     */
    private String queryStatus;
    private LinearLayout view;
    private XListView xListView;
    private TextView dredge, audit, reject, tvTitle;
    private ImageView dredge_line, audit_line, reject_line, imgTag;
    /**
     * True means the next response replaces the list (first page). False means the response
     * appends to it, and a failed or empty reply must undo the page increment.
     */
    private boolean mIsStart = true;
    private double totalAmount = 0;
    private int currentPage = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private int count = 0;
    /**
     * Each entry maps "customer" to a Customer. The adapter holds this same list object, so it is
     * changed in place and never reassigned.
     */
    private List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
    /**
     * Rebuilt from the current list on each non-empty response and used by processOrder to skip
     * customers that are already shown.
     */
    private HashMap<Object, Object> customerIds;
    private MyAdapter adapter;
    private LoginResModel resModel;
    private PopupWindow mPopWindow;


    public MyCustomerActivity() {
        queryStatus = "TRUE";
    }

    /**
     * Builds the type popup once, full screen and focusable. Both items route to this activity's
     * onClick, and closing the popup in any way rotates the title icon back.
     */
    private void initTitleMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_customer_type, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        TextView popComputer = (TextView) contentView.findViewById(R.id.pop_computer);
        TextView popFinancial = (TextView) contentView.findViewById(R.id.pop_financial);
        popComputer.setOnClickListener(this);
        popFinancial.setOnClickListener(this);

        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                startRoate();
            }
        });
    }

    /**
     * Turns the icon 180 degrees from wherever it currently is, over 300 ms. Opening and closing
     * each call this, so the angle goes 0 to 180 on open and 180 to 360 on close, which looks the
     * same as the start.
     */
    private void startRoate() {
        // 旋转小图标
        final float sourceRotation = imgTag.getRotation();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Despite its name, this is the animation fraction from 0 to 1 that scales the
                // 180-degree turn.
                float alpha = (float) animation.getAnimatedValue();
                imgTag.setRotation(sourceRotation + alpha * 180);
            }
        });
        animator.start();
    }

    /**
     * Sends request "1022" with the current filters and page. Callers must set currentPage and
     * mIsStart before calling, because the callback reads them to decide whether to replace or
     * append and whether to roll back the page.
     */
    public void getDataFromServer() {
        // The user data is fetched once and reused for later pages and refreshes.
        if (resModel == null)
            resModel = SetUtil.getUserdata();
        Map<String, Object> parmas = new ArrayMap<String, Object>();
        parmas.put("customerNo", resModel.getCustomerNo());
        parmas.put("promotionType", customerType);
        parmas.put("status", queryStatus);
        parmas.put("currentPage", currentPage);
        parmas.put("pageSize", pageSize);
        HttpCallBack back = new HttpCallBack(this) {
            @Override
            public void onResponse(ResultModel result, int id) {
                try {
                    super.onResponse(result, id);

                    // A first-page response empties the list before the error check, so a failed
                    // refresh leaves the list empty.
                    if (mIsStart) {
                        listItems.clear();
                    }

                    if (errorDeal(result)) {
                        // A failed load-more steps the page back, so the next load-more asks for
                        // the same page again.
                        if (!mIsStart) currentPage--;
                        return;
                    }


                    CustomerList model = result.decodeResult(CustomerList.class);
                    if (model != null && !StringUtils.isListEmpty(model.getList())) {
                        // Collects the customer numbers already displayed before the new page is
                        // merged in.
                        customerIds = new HashMap<Object, Object>();
                        if (listItems.size() > 0) {
                            for (int i = 0; i < listItems.size(); i++) {
                                Customer customer = (Customer) listItems.get(i).get("customer");
                                customerIds.put(customer.getCustomerNo(), customer);
                            }
                        }

                        processOrder(model);
                        // Equal sizes mean nothing new was appended. For example, if 10 rows are
                        // shown and the server returns those same 10 customers, both sizes stay 10
                        // and the toast appears. On a first page the map is empty, so any returned
                        // customer prevents the toast.
                        if (customerIds != null && customerIds.size() == listItems.size()) {
                            Toast.makeText(getActivity(), "没数据了", Toast.LENGTH_SHORT).show();
                        }
                        YSLog.d("size", String.valueOf(listItems.size()));
                    } else if (!mIsStart) {
                        currentPage--;
                    }
                } catch (Exception e) {
                    YSLog.e(getClass(), e);
                } finally {
                    adapter.notifyDataSetChanged();
                    xListView.stopRefresh();
                }

            }
        };
        back.setShowDialog(false);
        new HttpTask(this, "1022", HttpSender.generateSendMap(parmas), back).execute();

    }

    @Override
    public void initViews() {
        view = (LinearLayout) findViewById(R.id.tran_layout);
        adapter = new MyAdapter(this, listItems);
        xListView = new XListView(this);
        xListView.setCacheColorHint(Color.TRANSPARENT);
        xListView.setDividerHeight(0);
        xListView.setAdapter(adapter);
        xListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
        xListView.setVerticalScrollBarEnabled(false);
        xListView.setOnItemClickListener(new OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one because the list's first position is its header row,
                // so tapped position 1 maps to listItems index 0.
                HashMap<String, Object> map = (HashMap<String, Object>) listItems.get(position - 1);
                Customer customer = (Customer) map.get("customer");
                Intent intent = new Intent(MyCustomerActivity.this, CustomerDetialActivity.class);
                intent.putExtra("customer", customer);
                intent.putExtra("queryStatus", queryStatus);
                startActivity(intent);
            }
        });

        view.addView(xListView);
        dredge = (TextView) findViewById(R.id.dredge);
        dredge_line = (ImageView) findViewById(R.id.dredge_line);
        audit = (TextView) findViewById(R.id.audit);
        audit_line = (ImageView) findViewById(R.id.audit_line);
        reject = (TextView) findViewById(R.id.reject);
        reject_line = (ImageView) findViewById(R.id.reject_line);

        ImageView imageView = (ImageView) findViewById(R.id.navigator_ibLeft);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.navigator_tvTitle);
        tvTitle.setText("直接推广商户");
        tvTitle.setOnClickListener(this);
        imgTag = (ImageView) findViewById(R.id.img_customer_type);
        imgTag.setImageResource(R.drawable.icon_menu_open);
        // The starting type matches the title text set above, so the first request asks for direct
        // customers.
        customerType = "DIRECT";
        initTitleMenu();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dredge:
                queryStatus = "TRUE";
                // The selected tab gets blue text and a visible underline, and the other two turn
                // grey with hidden underlines.
                dredge.setTextColor(0xFF3772B1);
                audit.setTextColor(0xFF555555);
                reject.setTextColor(0xFF555555);
                dredge_line.setVisibility(View.VISIBLE);
                audit_line.setVisibility(View.INVISIBLE);
                reject_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.audit:
                queryStatus = "WAIT_AUDIT";
                dredge.setTextColor(0xFF555555);
                audit.setTextColor(0xFF3772B1);
                reject.setTextColor(0xFF555555);
                dredge_line.setVisibility(View.INVISIBLE);
                audit_line.setVisibility(View.VISIBLE);
                reject_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.reject:
                queryStatus = "AUDIT_REJECT";
                dredge.setTextColor(0xFF555555);
                audit.setTextColor(0xFF555555);
                reject.setTextColor(0xFF3772B1);
                dredge_line.setVisibility(View.INVISIBLE);
                audit_line.setVisibility(View.INVISIBLE);
                reject_line.setVisibility(View.VISIBLE);
                break;
            case R.id.navigator_tvTitle:
                // 展开开关
                mPopWindow.showAsDropDown(tvTitle);
                startRoate();
                return;
            case R.id.pop_computer:

                // Dismissing fires the popup's dismiss listener, which rotates the icon back. The
                // new type then reloads from page 1, the same way a status tab does.
                mPopWindow.dismiss();
                customerType = "DIRECT";
                tvTitle.setText("直接推广商户");
                currentPage = 1;
                mIsStart = true;
                listItems.clear();
                adapter.notifyDataSetChanged();
                getDataFromServer();
                xListView.stopRefresh();
                return;
            case R.id.pop_financial:
                mPopWindow.dismiss();
                customerType = "INDIRECT";
                tvTitle.setText("间接推广商户");
                currentPage = 1;
                mIsStart = true;
                listItems.clear();
                adapter.notifyDataSetChanged();
                getDataFromServer();
                xListView.stopRefresh();
                return;
            default:
                return;
        }
        // Shared reset for the three status tabs: back to a fresh first page for the new status.
        currentPage = 1;
        mIsStart = true;
        listItems.clear();
        adapter.notifyDataSetChanged();
        getDataFromServer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before setListener and getDataFromServer, since both use the views
        // and adapter it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer);
        initViews();
        setListener();
        getDataFromServer();
    }

    @Override
    public void onLoadMore() {
        // The next page is requested in append mode. The footer is stopped right away, without
        // waiting for the response.
        currentPage++;
        mIsStart = false;
        getDataFromServer();
        xListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // Clears the list at once so stale rows disappear while the first page reloads.
        currentPage = 1;
        mIsStart = true;
        listItems.clear();
        adapter.notifyDataSetChanged();
        getDataFromServer();
        xListView.stopRefresh();
    }

    /**
     * Appends each customer unless its number was already in customerIds. Only rows present before
     * this response are checked, because the map is not updated inside the loop.
     */
    void processOrder(CustomerList customerList) {

        for (Customer customer : customerList.getList()) {
            if (customerIds != null && customerIds.containsKey(customer.getCustomerNo())) {
                continue;
            }
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("customer", customer);
            listItems.add(map);
        }
    }

    public void setListener() {
        // The status tabs share the activity's onClick with the title and the popup items.
        dredge.setOnClickListener(this);
        audit.setOnClickListener(this);
        reject.setOnClickListener(this);
    }

    /**
     * Renders the shared listItems list. Entries holding "noneData" use a placeholder layout
     * showing "noneMsg"; all other entries show a Customer row.
     */
    public class MyAdapter extends BaseAdapter {
        Context context;
        private LayoutInflater layoutInflater;
        private List<Map<String, Object>> list = null;

        public MyAdapter(Context context, List<Map<String, Object>> mlist) {
            this.context = context;
            layoutInflater = LayoutInflater.from(this.context);
            list = mlist;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list != null ? list.size() : 0;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            Map<String, Object> map = list.get(position);

            getItemViewType(position);
            // Placeholder rows are inflated fresh each time and get no ViewHolder tag.
            if (map.containsKey("noneData")) {
                convertView = layoutInflater.inflate(R.layout.null_data_layout, null);
                TextView tv = ((TextView) convertView.findViewById(R.id.content_tv));
                tv.setText(map.get("noneMsg") + "");
            } else {
                // A new row inflates its layout once and caches the child views in the tag. A
                // recycled row reuses that cache instead of calling findViewById again.
                if (convertView == null) {
                    viewHolder = new ViewHolder();

                    convertView = layoutInflater.inflate(R.layout.customer_list_item, null);

                    viewHolder.customerName = (TextView) convertView.findViewById(R.id.customerName);
                    viewHolder.llMonthAmount = (LinearLayout) convertView.findViewById(R.id.monthamount_ll);
                    viewHolder.createTime = (TextView) convertView.findViewById(R.id.createTime);
                    viewHolder.amount_tv = (TextView) convertView.findViewById(R.id.amount_tv);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                Customer customer = (Customer) map.get("customer");

                viewHolder.customerName.setText(customer.getShortName());
                viewHolder.createTime.setText(customer.getCreateTime());
                viewHolder.amount_tv.setText(customer.getMonthAmount());

                // The month amount row is shown only for the "TRUE" status and hidden for the
                // other statuses.
                if (!queryStatus.equals("TRUE")) {
                    viewHolder.llMonthAmount.setVisibility(View.GONE);
                } else {
                    viewHolder.llMonthAmount.setVisibility(View.VISIBLE);
                }

            }
            return convertView;
        }

        /**
         * Holds the looked-up child views of one customer row so recycled rows can be refilled
         * without new lookups.
         */
        private class ViewHolder {

            public TextView customerName;
            public LinearLayout llMonthAmount;
            public TextView createTime;
            public TextView amount_tv;
        }

    }
}
