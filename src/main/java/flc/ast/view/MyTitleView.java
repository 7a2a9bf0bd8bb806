/*
 * A title bar that inflates its own layout, looks up the back, title, right-text and right-icon
 * views, and applies the XML attributes once in the constructor. Setters update both the view and
 * a MyTitleViewBean copy, whose stored icon id decides whether the icon is shown at start. Click
 * listeners go straight onto the child views.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import flc.ast.bean.MyTitleViewBean;

import yueyin.bofang.qwe.R;

/**
 * Title bar: back, title, and an optional right text or right icon. The texts and the icon come
 * from the mtvTitle, mtvRightTitle and mtvRightIcon attributes or the setters.
 */
public class MyTitleView extends RelativeLayout {

    private final MyTitleViewBean mBean = new MyTitleViewBean();
    private final TextView mIvBack;
    private final TextView mTvTitle;
    private final TextView mTvRightTitle;
    private final ImageView mIvRight;

    public MyTitleView(Context context) {
        this(context, null);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_my_title, this, true);
        mIvBack = findViewById(R.id.ivBack);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvRightTitle = findViewById(R.id.tvRightTitle);
        mIvRight = findViewById(R.id.ivRight);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);
        String title = a.getString(R.styleable.MyTitleView_mtvTitle);
        String rightTitle = a.getString(R.styleable.MyTitleView_mtvRightTitle);
        // -1 marks a missing icon and is checked below before any image is set.
        mBean.setIvRightId(a.getResourceId(R.styleable.MyTitleView_mtvRightIcon, -1));
        a.recycle();
        // Missing attributes become empty strings, so the right text starts hidden.
        setTvTitle(title == null ? "" : title);
        setTvRightTitle(rightTitle == null ? "" : rightTitle);
        if (mBean.getIvRightId() != -1) {
            mIvRight.setImageResource(mBean.getIvRightId());
            mIvRight.setVisibility(View.VISIBLE);
        }
    }

    public void setTvTitle(String title) {
        mBean.setTvTitle(title);
        mTvTitle.setText(title);
    }

    /**
     * The right text shows only while it is not empty.
     */
    public void setTvRightTitle(String rightTitle) {
        mBean.setTvRightTitle(rightTitle);
        mTvRightTitle.setText(rightTitle);
        // GONE rather than INVISIBLE means an empty text, null included, takes no space.
        mTvRightTitle.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
    }

    public void setClickIvBackListener(View.OnClickListener listener) {
        mIvBack.setOnClickListener(listener);
    }

    public void setClickTvRightTitleListener(View.OnClickListener listener) {
        mTvRightTitle.setOnClickListener(listener);
    }

    /**
     * A screen that listens to the right icon also shows it.
     */
    public void setClickIvRightListener(View.OnClickListener listener) {
        mIvRight.setOnClickListener(listener);
        // Passing a null listener still leaves the icon visible.
        mIvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the right icon view itself, so callers can change its image or visibility.
     */
    public ImageView getIvRightTitle() {
        return mIvRight;
    }
}
