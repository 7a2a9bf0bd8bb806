/*
 * Hosts the three top-level screens in one container and switches between them from a tab row.
 * Index i in mFragments belongs to tab i in mTabs, and every switch runs as a single transaction.
 */
package flc.ast.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.AudioFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.ToolsFragment;
import flc.ast.view.MyTitleView;

import yueyin.bofang.qwe.R;

/**
 * Launcher: the Video, Audio and Tools tabs. A tab's fragment is added the first time the tab is
 * shown, so its first onResume runs while it is visible; after that a tab click shows its fragment
 * and hides the others, so each keeps its state and hears onHiddenChanged.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    /**
     * Created once in initView in the same order as mTabs (Video, Audio, Tools), so index 0 is the
     * start tab.
     */
    private Fragment[] mFragments;
    private View[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public MyTitleView getMyTitle() {
        return null;
    }

    @Override
    public void initView() {
        mFragments = new Fragment[]{new HomeFragment(), new AudioFragment(), new ToolsFragment()};
        mTabs = new View[]{mDataBinding.tvTabVideo, mDataBinding.tvTabAudio, mDataBinding.tvTabTools};
        for (View tab : mTabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Views are compared by identity, so only the three tab views switch screens; clicking the
        // current tab just applies the same state again.
        for (int i = 0; i < mTabs.length; i++) {
            if (v == mTabs[i]) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index && !mFragments[i].isAdded()) {
                transaction.add(R.id.flContainer, mFragments[i]);
            } else if (i == index) {
                transaction.show(mFragments[i]);
            } else if (mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
            mTabs[i].setSelected(i == index);
        }
        // commitNow runs the transaction before returning, so isAdded() is already true on the
        // next click; with a deferred commit, a quick second click could try to add the same
        // fragment again.
        transaction.commitNow();
    }
}
