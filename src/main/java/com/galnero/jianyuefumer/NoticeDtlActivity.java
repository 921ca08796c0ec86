/*
 * Shows one notice by reading the serializable NOTICE_DTL extra, giving it to a NoticeDtlFragment
 * and adding that fragment to the shared frame layout. Without the extra, no fragment is added,
 * yet the activity stays open.
 */
package com.galnero.jianyuefumer;

import android.content.Intent;
import android.os.Bundle;

import com.galnero.frame.NoticeDtlFragment;
import com.galnero.model.NoticeListResModel;

public class NoticeDtlActivity extends BaseActivity {

    /**
     * Intent key whose value must be a NoticeListResModel.NoticeItem, since it is cast to that
     * type on read.
     */
    public final static String NOTICE_DTL = "NOTICE_DTL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frameall);
        Intent intent = getIntent();
        if(intent != null && intent.hasExtra(NOTICE_DTL)) {
            NoticeListResModel.NoticeItem item = (NoticeListResModel.NoticeItem) intent.getSerializableExtra(NOTICE_DTL);
            NoticeDtlFragment fragment = new NoticeDtlFragment();
            fragment.setNoticeItem(item);
            addFrame(fragment);
        }
    }

}
