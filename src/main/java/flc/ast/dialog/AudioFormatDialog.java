/*
 * A bottom sheet that shows a file's cover, name, size and mm:ss duration and lets the user pick
 * an audio output format. A click on a format stores it in selFormat. When a listener is set, the
 * click also starts converting the first selected audio of the audio selection screen into a
 * work-path file, named after the source with the new suffix. A progress dialog shows while
 * EpEditor runs. The sheet closes in either case.
 */
package flc.ast.dialog;

import VideoHandle.EpEditor;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import flc.ast.activity.AudioConvertCallback;
import flc.ast.activity.AudioSelectionActivity;
import flc.ast.databinding.DialogAudioFormatBinding;

import util.FileDeleteUtil;
import util.TimeFormatUtil;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.WorkPathUtil;

import yueyin.bofang.qwe.R;

public class AudioFormatDialog extends BaseSmartDialog<DialogAudioFormatBinding> implements
    View.OnClickListener {

  public interface AudioFormatListener {

  }

  private AudioFormatListener listener;
  private AudioFormat selFormat;

  private String mPath;

  /**
   * MP3 is the format used if no format view has been clicked.
   */
  public AudioFormatDialog(@NonNull Context context) {
    super(context);
    selFormat = AudioFormat.MP3;
  }

  /**
   * Every value is read from mPath, so show must store the path before this runs.
   */
  private void info(String filePath) {
    Glide.with(getContext()).load(mPath).into(mDataBinding.ivCover);
    //文件名
    String name = FileDeleteUtil.getFileName(mPath);
    mDataBinding.tvName.setText(name);
    //文件大小
    String size = FileDeleteUtil.getSize(mPath);
    mDataBinding.tvSize.setText(size);
    //文件时长 00:02
    long duration = MediaUtil.getDuration(mPath);
    String strTime = TimeFormatUtil.formatTime(duration, "mm:ss");
    mDataBinding.tvDuration.setText(strTime);
  }

  /**
   * A null or empty path is ignored. Otherwise mPath is stored and the dialog is shown before its
   * views are filled.
   */
  private void show(String path) {
    if (TextUtils.isEmpty(path)) {
      return;
    }
    mPath = path;
    show();
    info(path);
  }

  @Override
  public boolean canceledOnTouchOutside() {
    return true;
  }

  @Override
  public int getGravity() {
    return Gravity.BOTTOM;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_audio_format;
  }

  @Override
  public void initView(View view) {
    mDataBinding.tvMusicFormatMp3.setOnClickListener(this);
    mDataBinding.tvMusicFormatWav.setOnClickListener(this);
    mDataBinding.tvMusicFormatAac.setOnClickListener(this);
    mDataBinding.tvMusicFormatFlac.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Ids other than the four format views keep the previous choice.
    switch (v.getId()) {
      case R.id.tvMusicFormatMp3:
        selFormat = AudioFormat.MP3;
        break;
      case R.id.tvMusicFormatWav:
        selFormat = AudioFormat.WAV;
        break;
      case R.id.tvMusicFormatFlac:
        selFormat = AudioFormat.FLAC;
        break;
      case R.id.tvMusicFormatAac:
        selFormat = AudioFormat.AAC;
        break;
      default:
        break;
    }
    // Any other AudioFormatListener fails this cast, and an empty selection fails get(0).
    if (listener != null) {
      // the listener is the audio selection screen's; its activity converts the first selected audio
      AudioSelectionActivity.AudioSelectionListener selectionListener = (AudioSelectionActivity.AudioSelectionListener) listener;
      String path = selectionListener.activity.mAudioSelectAdapter.getSelectedItems().get(0);
      // For example, the source song.m4a with WAV picked gives the base name song joined with the
      // WAV format's suffix, placed in the audio work path.
      String outPath = WorkPathUtil.generateAudioFilePathByName(FileDeleteUtil.getFileNameNoExtension(path) + selFormat.getSuffix());
      AudioSelectionActivity activity = selectionListener.activity;
      activity.showDialog(activity.getString(R.string.handling));
      // The callback receives the selection listener and the output path for when EpEditor
      // finishes.
      EpEditor.audioFormatConvert(path, outPath, new AudioConvertCallback(selectionListener, outPath));
    }
    dismiss();
  }

  public void showAudio(String path) {
    show(path);
  }

  public void setIListener(AudioFormatListener listener) {
    this.listener = listener;
  }
}
