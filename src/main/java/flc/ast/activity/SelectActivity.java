/*
 * Lets the user pick pictures or videos from the device in a three-column grid grouped by day,
 * either one item or up to nine, and hands the pick to a caller-supplied callback. The static goTo
 * helpers store the callback, and usually the type, in static fields. They pass the mode (1
 * single, 2 multiple) and the media kind as Intent extras, which initView reads back. Once the
 * storage permission is granted, getData loads the media off the main thread and inserts a head
 * entry before each new day. Grid taps update the checked flags, selectMediaList, pathList and the
 * horizontal strip of chosen items; the title's right button checks the count before calling the
 * callback.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectAdapter;
import flc.ast.adapter.SelectAdapter2;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.utils.StickyItemDecoration;
import flc.ast.view.MyTitleView;
import flc.ast.view.StickyHeadContainer;

import loader.MediaLoader2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import util.TimeFormatUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import yueyin.bofang.qwe.R;

import model.MediaItemBean;

public class SelectActivity extends BaseAc<ActivitySelectBinding> {

    /**
     * Extra keys: Choice holds 1 for single or 2 for multiple choice, Video says whether videos
     * are listed, and Type carries the caller's type value.
     */
    public static final String Choice = "choice";
    public static final String Video = "Video";
    public static final String Type = "type";
    /**
     * Static, so every launch shares it; most helpers set it directly, and initView overwrites it
     * from the Type extra when that extra is present.
     */
    public static int type;
    public SelectAdapter selAdapter;
    /**
     * Shows the chosen items in the horizontal strip; its list is reset to selectMediaList after
     * every change.
     */
    private SelectAdapter2 selAdapter2 = new SelectAdapter2();
    /**
     * Chosen entities in the order they were picked; in single mode it holds at most one.
     */
    private List<SelectMediaEntity> selectMediaList = new ArrayList<>();
    /**
     * In single mode this is the chosen entity; in multiple mode it is the last grid item tapped,
     * whether that tap checked or unchecked it.
     */
    private SelectMediaEntity selectMedia = null;
    /**
     * Paths are added and removed by multiple-mode taps and by strip deletes; single-mode taps
     * leave this list unchanged.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * This is static so the launcher can pass it without going through the Intent. It outlives the
     * activity until another goTo overload replaces it or, without a callback, clears it.
     */
    private static SelectCallback selectCallback;
    /**
     * 1 means single choice; the click and confirm logic treat any other value as multiple choice.
     */
    private int choice = 1;
    private boolean isVideo = false;

    /**
     * Overloads without a callback clear the static callback, so confirming from that screen calls
     * nothing; overloads with one also put the type into the Intent.
     */
    public static void goToPicMultipleChoice(Context context, int type) {
        SelectActivity.selectCallback = null;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, false);
        context.startActivity(intent);
    }

    public static void goToPicMultipleChoice(Context context, int type, SelectCallback selectCallback) {
        SelectActivity.selectCallback = selectCallback;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, false);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    public static void goToPicSingleChoice(Context context, int type) {
        SelectActivity.selectCallback = null;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, false);
        context.startActivity(intent);
    }

    public static void goToPicSingleChoice(Context context, int type, SelectCallback selectCallback) {
        SelectActivity.selectCallback = selectCallback;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, false);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    public static void goToVideoMultipleChoice(Context context, int type) {
        SelectActivity.selectCallback = null;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, true);
        context.startActivity(intent);
    }

    public static void goToVideoMultipleChoice(Context context, int type, SelectCallback selectCallback) {
        SelectActivity.selectCallback = selectCallback;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 2);
        intent.putExtra(Video, true);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    public static void goToVideoSingleChoice(Context context, int type) {
        SelectActivity.selectCallback = null;
        SelectActivity.type = type;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, true);
        context.startActivity(intent);
    }

    public static void goToVideoSingleChoice(Context context, int type, SelectCallback selectCallback) {
        SelectActivity.selectCallback = selectCallback;
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra(Choice, 1);
        intent.putExtra(Video, true);
        intent.putExtra(Type, type);
        context.startActivity(intent);
    }

    /**
     * Adapter position of the item last checked in single mode. It starts at 0, a head entry whose
     * media is the same entity as the first real item, so the first single pick unchecks that
     * entity.
     */
    private int oldPosition = 0;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        Intent intent = getIntent();
        // Missing extras default to single choice and pictures.
        choice = intent.getIntExtra(Choice, 1);
        isVideo = intent.getBooleanExtra(Video, false);
        // The Type extra wins; without it the static type set by the goTo helpers stays.
        type = intent.getIntExtra(Type, type);

        selAdapter = new SelectAdapter(isVideo);
        mDataBinding.rvMedia.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvMedia.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);

        mDataBinding.setClickListener(this);
        mDataBinding.titleView.setClickTvRightTitleListener(this);

        mDataBinding.rvSelected.setAdapter(selAdapter2);
        mDataBinding.rvSelected.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvSelected.addItemDecoration(new HorizontalSpacingItemDecoration(10));
        // Registering ivDelete makes taps on the delete icon arrive as child clicks carrying that
        // view's id.
        selAdapter2.addChildClickViewIds(R.id.ivDelete);
        selAdapter2.setOnItemClickListener(this);
        selAdapter2.setOnItemChildClickListener(this);

        mDataBinding.tvSelectedCount.setText(getString(R.string.selected_materials, selectMediaList.size()));

        StickyHeadContainer stickyHeadContainer = mDataBinding.stickyHeadContainer;
        // Heads are recognised by the SELECT_ADAPTER_HEAD view type. The decoration and the pinned
        // container both ask selAdapter for the group text at a position, so they show the same
        // day label.
        StickyItemDecoration itemDecoration = new StickyItemDecoration(stickyHeadContainer, SelectAdapter.SELECT_ADAPTER_HEAD);
        itemDecoration.callback = new StickyItemDecoration.StickyCallback() {
            @Override
            public String getGroupName(int transformedPos) {
                return selAdapter.getItemViewTypeText(transformedPos);
            }
        };
        stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public String getGroupName(int position) {
                return selAdapter.getItemViewTypeText(position);
            }
        });
        mDataBinding.rvMedia.addItemDecoration(itemDecoration);
    }

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.titleView;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // Taps on day heads are ignored; this check runs before the adapter test, so it covers
        // both adapters.
        if (adapter.getItemViewType(position) == SelectAdapter.SELECT_ADAPTER_HEAD)
            return;

        // In the strip only the delete icon acts; a plain tap on a strip item falls through and
        // changes nothing.
        if (adapter == selAdapter2) {
            if (view.getId() == R.id.ivDelete) {
                SelectMediaEntity entity = selAdapter2.getItem(position);
                // The strip does not know the item's grid position, so after unchecking the entity
                // the whole grid is refreshed.
                selectMediaList.remove(entity);
                pathList.remove(entity.getPath());
                entity.setChecked(false);
                // In single mode the strip holds the one pick, so deleting it leaves none.
                if (choice == 1) selectMedia = null;
                selAdapter.notifyDataSetChanged();
                selAdapter2.setList(selectMediaList);
                mDataBinding.tvSelectedCount.setText(getString(R.string.selected_materials, selectMediaList.size()));
            }
        } else {
            // Set before the mode branch, so in multiple mode it ends up as the last tapped item.
            selectMedia = selAdapter.getItem(position).media;
            if (choice == 1) {
                // Unchecks the previous pick and checks the new one, refreshing both rows; the
                // list is then replaced by this single entry.
                selAdapter.getItem(oldPosition).media.setChecked(false);
                adapter.notifyItemChanged(oldPosition);
                selAdapter.getItem(position).media.setChecked(true);
                oldPosition = position;
                adapter.notifyItemChanged(position);
                selectMediaList.clear();
                selectMediaList.add(selectMedia);
                selAdapter2.setList(selectMediaList);
                mDataBinding.tvSelectedCount.setText(getString(R.string.selected_materials, selectMediaList.size()));
            } else {
                SelectMediaEntity entity = selAdapter.getItem(position).media;
                if (!entity.isChecked()) {
                    // With 9 already chosen, 9 + 1 > 9, so a tenth pick shows a toast and changes
                    // nothing; unchecking is allowed at any count.
                    if (selectMediaList.size() + 1 > 9) {
                        ToastUtils.showShort(getText(isVideo ? R.string.select_up_to_9_video : R.string.select_up_to_9_images));
                        return;
                    }
                    entity.setChecked(true);
                    selectMediaList.add(entity);
                    pathList.add(entity.getPath());
                } else {
                    entity.setChecked(false);
                    selectMediaList.remove(entity);
                    // Removes the first matching path string from the list.
                    pathList.remove(entity.getPath());
                }
                adapter.notifyItemChanged(position);
                selAdapter2.setList(selectMediaList);
                mDataBinding.tvSelectedCount.setText(getString(R.string.selected_materials, selectMediaList.size()));
            }
        }
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvRightTitle) {
            // For the two type values tested here, a non-null selectMedia is returned as the
            // "videoPath" result and the activity finishes; the checks below still run afterwards.
            if ((type == -36 || type == -33) && selectMedia != null) {
                Intent intent = new Intent();
                intent.putExtra("videoPath", selectMedia.getPath());
                setResult(RESULT_OK, intent);
                finish();
            }
            // Single mode needs one pick, while multiple mode needs at least two, so a single item
            // chosen in multiple mode is refused.
            if (choice == 1) {
                if (selectMedia == null) {
                    ToastUtils.showShort(isVideo ? R.string.please_sel_vid : R.string.please_sel_pic);
                    return;
                }
            } else {
                if (selectMediaList.size() < 2) {
                    ToastUtils.showShort(isVideo ? R.string.please_sel_min_vid : R.string.please_sel_min_pic);
                    return;
                }
            }
            // The callback receives the single pick (or last tap), the full list, the paths and
            // the type; without a callback the confirm does nothing after validation.
            if (selectCallback != null) {
                selectCallback.start(selectMedia, selectMediaList, pathList, type);
            }
        }
    }

    private void getPermission() {
        String perMsg = getString(isVideo ? R.string.get_video_permission : R.string.get_picture_permission);
        // Media are loaded only in onGranted; if the permission is refused, the grid stays empty.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(perMsg).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MediaItemBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaItemBean>> emitter) {
                List<SelectMediaEntity> data;
                // 2 loads videos, 1 loads pictures
                if (isVideo)
                    data = MediaLoader2.loadMedia(mContext, 2);
                else
                    data = MediaLoader2.loadMedia(mContext, 1);
                // With no media, nothing is emitted, so accept never runs and the grid keeps its
                // current content.
                if (data.size() == 0)
                    return;
                List<MediaItemBean> items = new ArrayList<>();
                // The first entity is added twice: first as the head flagged true, then as a
                // normal item.
                items.add(new MediaItemBean(data.get(0), true));
                items.add(new MediaItemBean(data.get(0), false));
                for (int i = 1; i < data.size(); i++) {
                    // Timestamps are multiplied by 1000 and formatted as year-month-day strings,
                    // and each item is compared only with the one before it. For items dated the
                    // 1st, 1st and 2nd, the list becomes head, item, item, head, item.
                    boolean isDayChange = !TimeFormatUtil.formatTime(data.get(i - 1).getDateAdded() * 1000L, "yyyy年MM月dd日").contains(TimeFormatUtil.formatTime(data.get(i).getDateAdded() * 1000L, "yyyy年MM月dd日"));
                    items.add(new MediaItemBean(data.get(i), isDayChange));
                    if (isDayChange)
                        items.add(new MediaItemBean(data.get(i), false));
                }
                emitter.onNext(items);
            }

            @Override
            public void accept(List<MediaItemBean> medias) {
                // Replaces the whole grid with the grouped list.
                selAdapter.setList(medias);
            }
        });
    }

    @FunctionalInterface
    public interface SelectCallback {
        void start(SelectMediaEntity selectMedia, List<SelectMediaEntity> selectMediaList, List<String> pathList, int type);
    }

}
