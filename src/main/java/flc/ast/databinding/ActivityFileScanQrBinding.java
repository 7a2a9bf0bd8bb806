/*
 * Declares the view references for the QR scan layout: an event container, a frame layout, a
 * camera PreviewView, a title view and a zxing ViewfinderView. The constructor passes its first
 * three arguments to ViewDataBinding and then stores the views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkFrameLayout;

/**
 * The title view is exposed as title here, unlike the titleView field used by the other bindings.
 */
public abstract class ActivityFileScanQrBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkFrameLayout flSweepCode;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final MyTitleView title;
    @NonNull
    public final ViewfinderView viewfinderView;

    /**
     * The order must match the casts in the generated subclass, where previewView comes from
     * bindings[4] and viewfinderView from bindings[5].
     */
    public ActivityFileScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container event1Container, StkFrameLayout flSweepCode, PreviewView previewView, MyTitleView title, ViewfinderView viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.flSweepCode = flSweepCode;
        this.previewView = previewView;
        this.title = title;
        this.viewfinderView = viewfinderView;
    }
}
