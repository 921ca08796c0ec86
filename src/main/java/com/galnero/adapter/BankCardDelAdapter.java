/*
 * Shows the bound bank cards in a RecyclerView, followed by one extra "add card" row. Each card
 * row is tinted by looking up its bank code in a color list supplied later through setBankColors.
 * It also shows a logo drawable picked by the lowercased bank code, the bank name, the decoded
 * card type and a masked account number. Row clicks reach the item click listener through the
 * holder, with the row position stored as the view tag. The delete icon reports its position to a
 * separate item-view listener.
 */
package com.galnero.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnero.jianyuefumer.R;
import com.galnero.model.BankBgModel;
import com.galnero.model.BindCardListResModel;
import com.galnero.util.SetUtil;
import com.galnero.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 银行卡管理：每张卡一行（按 bankcolor 着色，可删除），最后一行为添加银行卡
 */
public class BankCardDelAdapter extends RecyclerView.Adapter<ClickableRecyclerHolder> {
    /**
     * View-type ids for card rows and for the trailing add row; they only need to differ from each
     * other.
     */
    private final static int CARD_TYPE = 521;
    private final static int ADD_TYPE = 522;
    private List<BindCardListResModel.BindCardListItemModel> dataList;
    private List<Map<String, Object>> bankColors;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemViewClickListener itemViewClickListener;

    public BankCardDelAdapter(List<BindCardListResModel.BindCardListItemModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // One more than the card count so the add row always exists; an empty list still shows the
        // add row alone.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 cards, positions 0 and 1 are card rows and position 2 is the add row.
        return position < dataList.size() ? CARD_TYPE : ADD_TYPE;
    }

    @Override
    public ClickableRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == CARD_TYPE ? R.layout.bank_card_item : R.layout.selpaycard_itemadd;
        ClickableRecyclerHolder holder = new ClickableRecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        // The holder is its own click listener and forwards to whatever listener onBindViewHolder
        // last gave it.
        holder.itemView.setOnClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ClickableRecyclerHolder holder, final int position) {
        View view = holder.itemView;
        // The tag and listener are set before the add-row check, so the add row is clickable and
        // reports its position too.
        view.setTag(position);
        holder.setItemClickListener(itemClickListener);
        // The add row has no card data to fill, so binding stops here.
        if (position == dataList.size()) {
            return;
        }
        BindCardListResModel.BindCardListItemModel model = dataList.get(position);
        BankBgModel bg = findBankColor(model.getBankCode());
        // With no matching color, or before setBankColors is called, the row background becomes
        // transparent.
        view.setBackgroundColor(bg != null ? bg.deCodeColor() : Color.TRANSPARENT);
        ((ImageView) view.findViewById(R.id.bank_card_item_ivLogo)).setImageResource(
                SetUtil.getResId("quickpay_" + model.getBankCode().toLowerCase(), "drawable"));
        ((TextView) view.findViewById(R.id.bank_card_item_tvName)).setText(model.getBankName());
        ((TextView) view.findViewById(R.id.bank_card_item_tvType)).setText(model.decodeCardType());
        ((TextView) view.findViewById(R.id.bank_card_item_tvNum)).setText(
                StringUtils.asteriskReplace(4, 4, model.getBankAccountNo()));
        // A new listener is made on every bind, so it captures the position from the latest bind
        // of this holder.
        view.findViewById(R.id.bank_card_item_ivDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewClickListener != null) {
                    itemViewClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Scans the color list linearly for the first entry whose bankCode equals the given code, and
     * wraps its bankColor in a new BankBgModel. Returns null when no list is set, the code is
     * null, or nothing matches.
     */
    private BankBgModel findBankColor(String bankCode) {
        if (bankColors != null) {
            for (Map<String, Object> map : bankColors) {
                if (bankCode != null && bankCode.equals(map.get("bankCode"))) {
                    BankBgModel bg = new BankBgModel();
                    bg.setBankCode(bankCode);
                    bg.setBankColor((String) map.get("bankColor"));
                    return bg;
                }
            }
        }
        return null;
    }

    /**
     * Rebinds every row so the tint also reaches rows already on screen.
     */
    public void setBankColors(List<Map<String, Object>> bankColors) {
        this.bankColors = bankColors;
        notifyDataSetChanged();
    }

    /**
     * Holders get this listener only on their next bind, so rows bound earlier keep the previous
     * one until they rebind.
     */
    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Read when the delete icon is clicked, so it may be set or changed after binding.
     */
    public void setItemViewClickListener(OnRecyclerViewItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }
}
