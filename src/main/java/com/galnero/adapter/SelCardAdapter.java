/*
 * Lists the cards from a bound card list in a RecyclerView and always ends the list with one extra
 * row for adding a new card. getItemViewType decides for each position which of the two row kinds
 * applies, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills
 * card rows from the list and gives both kinds of row the click listener. The card list and the
 * listener are shared fields that can be replaced through the setters.
 */
package com.galnero.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnero.jianyuefumer.R;
import com.galnero.model.BindCardListResModel;
import com.galnero.util.SetUtil;

import java.util.List;

public class SelCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two type values only need to differ from each other and from the default type 0 that
     * super returns.
     */
    private final static int CARD_TYPE = 521;//已绑卡类型
    private final static int ADD_TYPE = 522;//添加卡类型
    private List<BindCardListResModel.BindCardListItemModel> dataList;
    private OnRecyclerViewItemClickListener itemClickListener;

    public SelCardAdapter(List<BindCardListResModel.BindCardListItemModel> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            // There is one row more than the list holds, for the add row, and a null list still
            // yields the add row on its own.
            return dataList.size() + 1;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == CARD_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selpaycard_item, parent, false);
            holder = new CardViewHolder(view);
        } else if (viewType == ADD_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selpaycard_itemadd, parent, false);
            holder = new AddViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardViewHolder) {
            CardViewHolder cardHolder = (CardViewHolder) holder;
            // Card rows sit at positions below the list size, so the position indexes the list
            // directly.
            BindCardListResModel.BindCardListItemModel model = dataList.get(position);
            // The logo is chosen by name: bank code "ABC" gives the drawable name quickpay_abc.
            int drawable = SetUtil.getResId("quickpay_" + model.getBankCode().toLowerCase(), "drawable");
            cardHolder.ivLogo.setImageResource(drawable);
            cardHolder.tvCardType.setText(model.decodeCardType());
            // Shows the bank name followed by the last four characters of the account number, so
            // name Bank with account 6222001234 gives Bank(1234). The account number must have at
            // least four characters.
            cardHolder.tvCardNum.setText(model.getBankName() + "(" + model.getBankAccountNo().substring(model.getBankAccountNo().length() - 4) + ")");
            cardHolder.itemView.setTag(model);
            if (itemClickListener != null) {
                cardHolder.setItemClickListener(itemClickListener);
            }
        } else if (holder instanceof AddViewHolder) {
            AddViewHolder addHolder = (AddViewHolder) holder;
            if (itemClickListener != null) {
                addHolder.setItemClickListener(itemClickListener);
            }
        }

    }

    public List<BindCardListResModel.BindCardListItemModel> getDataList() {
        return dataList;
    }

    public OnRecyclerViewItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With two cards, positions 0 and 1 are card rows and position 2, which equals the size,
        // is the add row. With a null or empty list, position 0 is the add row.
        if (dataList != null && dataList.size() > 0 && position < dataList.size()) {
            return CARD_TYPE;
        }
        if ((dataList == null || dataList.size() == 0) && position == 0) {
            return ADD_TYPE;
        }
        if (dataList != null && dataList.size() > 0 && position == dataList.size()) {
            return ADD_TYPE;
        }
        return super.getItemViewType(position);
    }

    public void setDataList(List<BindCardListResModel.BindCardListItemModel> dataList) {
        this.dataList = dataList;
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class CardViewHolder extends ClickableRecyclerHolder {
        @BindView(R.id.selpaycard_item_ivLogo)
        ImageView ivLogo;
        @BindView(R.id.selpaycard_item_tvCardNum)
        TextView tvCardNum;
        @BindView(R.id.selpaycard_item_tvCardType)
        TextView tvCardType;

        public CardViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }
    }

    static class AddViewHolder extends ClickableRecyclerHolder {
        @BindView(R.id.selpaycard_itemadd_tvNewCard)
        TextView tvAddNew;

        public AddViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }
    }
}
