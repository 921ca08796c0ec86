/*
 * Runs the four-tab main screen: the pay, wallet, notice and me fragments share one content frame
 * and are switched by hide/show rather than replaced. frameList is filled on the first
 * setCurrentFragment call, which onStart makes with currentIndex, and fragments the system
 * restored under tags tab0 to tab3 take the place of new ones. Tab clicks route through the same
 * method, and setcurrentTab recolors icons and labels and clears the chosen tab's badge. The
 * unread bulletin badge comes from stored user data read in initListeners, and a back press exits
 * the whole app.
 */
package com.galnero.jianyuefumer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnero.frame.MeFragment;
import com.galnero.frame.NoticeFragment;
import com.galnero.frame.PayFragment;
import com.galnero.frame.WalletFragment;
import com.galnero.model.LoginResModel;
import com.galnero.util.SetUtil;
import com.galnero.util.YSLog;
import com.galnero.views.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private int currentIndex = 0;
    /**
     * An entry's index in this list equals its tab index and the tag suffix in "tab" + i; the list
     * is set to null in onDestroy.
     */
    private List<Fragment> frameList = new ArrayList<Fragment>(4);
    /**
     * Loaded in initListeners from SetUtil and written back when the notice tab clears its unread
     * count, so initListeners must run before tab 2 is shown.
     */
    private LoginResModel resModel;
    @BindView(R.id.main_badge0) BadgeView badge0;
    @BindView(R.id.main_badge1) BadgeView badge1;
    @BindView(R.id.main_badge2) BadgeView badge2;
    @BindView(R.id.main_badge3) BadgeView badge3;
    @BindView(R.id.main_ivtab0) ImageView ivtab0;
    @BindView(R.id.main_ivtab1) ImageView ivtab1;
    @BindView(R.id.main_ivtab2) ImageView ivtab2;
    @BindView(R.id.main_ivtab3) ImageView ivtab3;
    @BindView(R.id.main_tvtab0) TextView tvtab0;
    @BindView(R.id.main_tvtab1) TextView tvtab1;
    @BindView(R.id.main_tvtab2) TextView tvtab2;
    @BindView(R.id.main_tvtab3) TextView tvtab3;
    @BindView(R.id.main_tab0) RelativeLayout tab0;
    @BindView(R.id.main_tab1) RelativeLayout tab1;
    @BindView(R.id.main_tab2) RelativeLayout tab2;
    @BindView(R.id.main_tab3) RelativeLayout tab3;

    /**
     * Each tab's container, icon and label id maps to the same index.
     */
    @OnClick({R.id.main_tab0,R.id.main_tab1,R.id.main_tab2,R.id.main_tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_tab0:
            case R.id.main_ivtab0:
            case R.id.main_tvtab0:
                setCurrentFragment(0);
                break;
            case R.id.main_tab1:
            case R.id.main_ivtab1:
            case R.id.main_tvtab1:
                setCurrentFragment(1);
                break;
            case R.id.main_tab2:
            case R.id.main_ivtab2:
            case R.id.main_tvtab2:
                setCurrentFragment(2);
                break;
            case R.id.main_tab3:
            case R.id.main_ivtab3:
            case R.id.main_tvtab3:
                setCurrentFragment(3);
                break;
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
		try{
            ButterKnife.bind(this);
			initViews();
			initListeners();
			
		}catch (Exception e) {
			YSLog.printStackTrack(this.getClass(), e.getMessage());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
        // Back press does not return to a previous screen: it finishes every activity registered
        // with the application and ends the process.
        BaseApplication.sharedApp().ExitAll();
	}

	@Override
	protected void onDestroy() {
		frameList=null;
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
        // Re-showing the saved index on every start also performs the first display, tab 0, after
        // onCreate.
        setCurrentFragment(currentIndex);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
        resModel= SetUtil.getUserdata();
        // The badge is set only for a non-null positive unread count; null or 0 leaves it
        // untouched.
        if(resModel.getUnReadBulletins()!=null&&resModel.getUnReadBulletins()>0) {
            badge2.setBadge(resModel.getUnReadBulletins());
        }
	}

	public void setCurrentFragment(int currentIndex) {
        try {
            FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
            // Fewer than four entries means the list was never filled. After filling, any fragment
            // already attached under tag "tab" + i replaces the new one, so a recreated activity
            // reuses it instead of adding a duplicate.
            if (frameList.size() < 4) {
                frameList.add(0, new PayFragment());
                frameList.add(1, new WalletFragment());
                frameList.add(2, new NoticeFragment());
                frameList.add(3, new MeFragment());
                for (int i = 0; i < frameList.size(); i++) {
                    Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
                    if (restored != null) {
                        frameList.set(i, restored);
                    }
                }
            }
            if (this.currentIndex != currentIndex) {
                this.currentIndex = currentIndex;
            }
            // A fragment is added, with its tag, only the first time its tab is chosen; later
            // choices just show it.
            if (!frameList.get(currentIndex).isAdded()) {
                beginTransaction.add(R.id.main_flContent, frameList.get(currentIndex), "tab" + currentIndex);
            }
            // Only attached fragments are hidden, since tabs never visited have not been added to
            // the manager.
            for (int i = 0; i < frameList.size(); i++) {
                if (i == currentIndex) {
                    continue;
                }
                if (frameList.get(i).isAdded()) {
                    beginTransaction.hide(frameList.get(i));
                }
            }
            beginTransaction.show(frameList.get(currentIndex));
            // Allowing state loss keeps a switch made after state has been saved from throwing;
            // the tab visuals update right after.
            beginTransaction.commitAllowingStateLoss();
            setcurrentTab(currentIndex);
        } catch (Exception e) {
            YSLog.e(getClass(),e);
        }
	}

    /**
     * Colors the chosen tab's label with the select color and the rest with the unselect color,
     * swaps each icon to its matching _p or _n drawable, and zeroes that tab's badge; an index
     * outside 0..3 changes nothing.
     */
    private void setcurrentTab(int currentIndex) {
        int selectColor=ContextCompat.getColor(this,R.color.mainPagetabTextSelect);
        int unSelectColor=ContextCompat.getColor(this,R.color.mainPagetabTextUnSelect);
        switch (currentIndex){
            case 0:
                tvtab0.setTextColor(selectColor);
                tvtab1.setTextColor(unSelectColor);
                tvtab2.setTextColor(unSelectColor);
                tvtab3.setTextColor(unSelectColor);
                ivtab0.setImageResource(R.drawable.main_tabone_p);
                ivtab1.setImageResource(R.drawable.main_tabtwo_n);
                ivtab2.setImageResource(R.drawable.main_tabthree_n);
                ivtab3.setImageResource(R.drawable.main_tabfour_n);
                badge0.setBadge(0);
                break;
            case 1:
                tvtab0.setTextColor(unSelectColor);
                tvtab1.setTextColor(selectColor);
                tvtab2.setTextColor(unSelectColor);
                tvtab3.setTextColor(unSelectColor);
                ivtab0.setImageResource(R.drawable.main_tabone_n);
                ivtab1.setImageResource(R.drawable.main_tabtwo_p);
                ivtab2.setImageResource(R.drawable.main_tabthree_n);
                ivtab3.setImageResource(R.drawable.main_tabfour_n);
                badge1.setBadge(0);
                break;
            case 2:
                tvtab0.setTextColor(unSelectColor);
                tvtab1.setTextColor(unSelectColor);
                tvtab2.setTextColor(selectColor);
                tvtab3.setTextColor(unSelectColor);
                ivtab0.setImageResource(R.drawable.main_tabone_n);
                ivtab1.setImageResource(R.drawable.main_tabtwo_n);
                ivtab2.setImageResource(R.drawable.main_tabthree_p);
                ivtab3.setImageResource(R.drawable.main_tabfour_n);
                badge2.setBadge(0);
                // Viewing the notice tab also zeroes the stored unread bulletin count and saves
                // it, so the badge stays cleared after initListeners reloads the data.
                resModel.setUnReadBulletins(0);
                SetUtil.setUserdata(resModel);
                break;
            case 3:
                tvtab0.setTextColor(unSelectColor);
                tvtab1.setTextColor(unSelectColor);
                tvtab2.setTextColor(unSelectColor);
                tvtab3.setTextColor(selectColor);
                ivtab0.setImageResource(R.drawable.main_tabone_n);
                ivtab1.setImageResource(R.drawable.main_tabtwo_n);
                ivtab2.setImageResource(R.drawable.main_tabthree_n);
                ivtab3.setImageResource(R.drawable.main_tabfour_p);
                badge3.setBadge(0);
                break;
        }
    }
}
