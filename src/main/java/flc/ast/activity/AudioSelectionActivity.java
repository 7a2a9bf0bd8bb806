/*
 * Lists the device's audio for the user to pick from and sends the choice onward. Launch goes
 * through goTo, which sets the static single-selection flag before starting. initData asks for
 * audio permission and, once granted, loads all audio paths in the background into the adapter.
 * Taps toggle entries in the adapter's selectedItems, and in single mode they clear the other
 * entries first. The title-bar button then does one of three things, depending on the static sType
 * and the intent tag: it returns the first path as a result, opens the format dialog, or launches
 * AudioEditingActivity with one or several paths.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioSelectAdapter;
import flc.ast.databinding.ActivityAudioSelectionBinding;
import flc.ast.dialog.AudioFormatDialog;
import flc.ast.view.MyTitleView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import yueyin.bofang.qwe.R;

public class AudioSelectionActivity extends BaseAc<ActivityAudioSelectionBinding> {

    /**
     * Static mode set from outside; values -38 and -37 make this screen return a result, and
     * onDestroy resets it to 0 so the next launch starts from the default.
     */
    public static int sType;
    public AudioSelectAdapter mAudioSelectAdapter;
    private AudioFormatDialog mAudioFormatDialog;
    private String mCurrentTag;
    String mTitle;
    /**
     * Static flag set by goTo before the activity starts; both click handlers read it.
     */
    public static boolean isSingleSelection;

    @Override
    public int onCreate() {
        mCurrentTag = getIntent().getStringExtra("type");
        mTitle = getIntent().getStringExtra("title");
        return R.layout.activity_audio_selection;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sType = 0;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mAudioSelectAdapter = new AudioSelectAdapter();
        mDataBinding.rvAudioSel.setAdapter(mAudioSelectAdapter);
        mDataBinding.rvAudioSel.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioSelectAdapter.setOnItemClickListener(this);
        mDataBinding.titleView.setClickTvRightTitleListener(this);
        mAudioFormatDialog = new AudioFormatDialog(mContext);
        // Without a tag the button is relabeled, because it then opens the format dialog instead
        // of an editor.
        if (mCurrentTag == null) {
            mDataBinding.titleView.setTvRightTitle(getString(R.string.conversion));
        }
        mAudioFormatDialog.setIListener(new AudioSelectionListener(this));
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,
                                       @NonNull View view, int position) {
        // Single mode clears every selection before toggling. Tapping the already-selected item
        // therefore clears it and adds it again, so it stays selected.
        if (isSingleSelection) {
            mAudioSelectAdapter.selectedItems.clear();
            mAudioSelectAdapter.notifyDataSetChanged();
        }
        // Toggle the clicked item's selection
        if (TextUtils.isEmpty(mAudioSelectAdapter.selectedItems.get(position))) {
            // An absent entry reads as empty, so the clicked position's path is stored.
            mAudioSelectAdapter.selectedItems.put(position, mAudioSelectAdapter.getItem(position));
        } else {
            mAudioSelectAdapter.selectedItems.remove(position);
        }
        // Only the clicked row is refreshed here; the full refresh above covers rows cleared in
        // single mode.
        mAudioSelectAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCallback(View view) {
        boolean isSelect = mAudioSelectAdapter.selectedItems.size() > 0;
        if (!isSelect) {
            ToastUtils.showShort(getString(R.string.please_select_audio));
            return;
        }
        // These types hand the chosen audio back to the caller
        if (sType == -38 || sType == -37) {
            Intent intent = new Intent();
            // The result carries the first path that getSelectedItems returns, under the key
            // audioPath, even when several are selected.
            intent.putExtra("audioPath", mAudioSelectAdapter.getSelectedItems().get(0));
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // With no tag the chosen file goes to the format dialog, and this screen stays open.
        if (mCurrentTag == null) {
            String audioPath = mAudioSelectAdapter.getSelectedItems().get(0);
            mAudioFormatDialog.showAudio(audioPath);
        } else {
            List<String> paths = mAudioSelectAdapter.getSelectedItems();
            if (isSingleSelection) {
                AudioEditingActivity.goTo(mContext, paths.get(0), mCurrentTag, mTitle);
            } else {
                // Multi mode needs at least two files; with a single selected path it shows a
                // prompt and returns without launching.
                if (paths.size() < 2) {
                    ToastUtils.showShort(getString(R.string.splicing_requires_a_minimum_of_two_audio));
                    return;
                }
                // The full list is handed over statically, and the first path also goes in the
                // intent as the file to play.
                AudioEditingActivity.sEditAudioPaths = paths;
                AudioEditingActivity.goTo(mContext, paths.get(0), mCurrentTag, mTitle);
            }
            // The screen closes only after an editor launch, not after opening the format dialog.
            finish();
        }
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    private void getPermission() {
        String desc = getString(R.string.get_audio_permission);
        // Only the granted callback is supplied here, and loading starts from it.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(desc)
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // The loading dialog is dismissed in accept once the paths arrive.
                    showDialog(getString(R.string.loading));
                    getAudioData();
                }
            })
            .request();
    }

    private void getAudioData() {
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                // Each AudioBean is reduced to its path, keeping the order MediaLoader returns.
                List<AudioBean> audioBeans = MediaLoader.loadAudio();
                ArrayList<String> audios = new ArrayList<>();
                for (AudioBean audioBean : audioBeans) {
                    audios.add(audioBean.getPath());
                }
                emitter.onNext(audios);
            }

            @Override
            public void accept(List<String> audios) {
                dismissDialog();
                // Replaces the adapter's whole list with the loaded paths.
                mAudioSelectAdapter.setList(audios);
            }
        });
    }

    public static void goTo(Context context, String tag, String title, boolean isSingle) {
        // The flag is static so it can be set before the activity exists; each goTo call
        // overwrites it for any open instance too.
        isSingleSelection = isSingle;
        Intent intent = new Intent(context, AudioSelectionActivity.class);
        intent.putExtra("type", tag);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The format dialog's listener; the dialog reaches this screen through it.
     */
    public static class AudioSelectionListener implements AudioFormatDialog.AudioFormatListener {
        public final AudioSelectionActivity activity;

        /**
         * The constructor is package-private, so only code in this package can create the
         * listener.
         */
        AudioSelectionListener(AudioSelectionActivity activity) {
            this.activity = activity;
        }
    }
}
