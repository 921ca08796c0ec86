/*
 * Feeds a list of payment type strings to a list-style widget, one text row per type, each showing
 * a decoded label with an icon on its left. getView reuses a recycled row only when its tag holds
 * a PayTypeHolder. Otherwise it inflates a new row and attaches a new holder to it as the tag, and
 * then fills the holder from the type at that position.
 */
package com.galnero.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnero.jianyuefumer.R;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;
import com.galnero.util.YSLog;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {

    private List<String> typeList;

    public PayTypeAdapter(List<String> typeList) {
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
        return typeList != null ? typeList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or for a position at or past the end, instead of throwing.
        return typeList != null && typeList.size() > position ? typeList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        try {
            PayTypeHolder holder;
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof PayTypeHolder)) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_paytype_item, parent, false);
                holder = new PayTypeHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (PayTypeHolder) convertView.getTag();
            }

            String type = typeList.get(position);
            holder.tvType.setText(StringUtils.decodePayType(type));
            // The icon is found by name: type "ABC" gives the drawable name paytype_abc.
            int resId = SetUtil.getResId("paytype_" + type.toLowerCase(), "drawable");
            Drawable drawable = ContextCompat.getDrawable(parent.getContext(), resId);
            holder.tvType.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } catch (Exception e) {
            YSLog.e(getClass(), e);
        }
        return view;
    }

    static class PayTypeHolder {
        @BindView(R.id.dialog_paytype_item_tvType)
        TextView tvType;

        PayTypeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
