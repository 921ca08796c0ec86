/*
 * A title-less dialog that lists payment-type strings through PayTypeAdapter. Tapping a row passes
 * that row's string to the TypeListener, if one is set, and closes the dialog.
 */
package com.galnero.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galnero.adapter.PayTypeAdapter;

import java.util.List;

/**
 * 收款方式选择对话框
 */
public class DialogPayType2 extends Dialog {
    private TypeListener typeListener;

    public interface TypeListener {
        void onSelType(String typeStr);
    }

    public DialogPayType2(Context context, final List<String> typeList) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView listView = new ListView(context);
        listView.setAdapter(new PayTypeAdapter(typeList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (typeListener != null) {
                    // Reads from the list given at construction, so that list's positions must
                    // match the rows the adapter shows.
                    typeListener.onSelType(typeList.get(position));
                }
                dismiss();
            }
        });
        setContentView(listView);
    }

    public void setTypeListener(TypeListener typeListener) {
        this.typeListener = typeListener;
    }
}
