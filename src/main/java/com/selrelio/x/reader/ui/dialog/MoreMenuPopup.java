/*
 * Builds the reader's small popup menu with three entries: a bookmark toggle, book detail and
 * share. It styles the menu for day or night and reports taps by view id. The constructor inflates
 * the layout and looks up the views, and setNightMode and updateOpBookmarkState both use those
 * views. setNightMode stores the mode that updateOpBookmarkState later reads to pick the day or
 * night bookmark icon. Until setNightMode is called, that flag is false and day icons are used.
 * Taps pass through onClick to an optional listener.
 */
package com.selrelio.x.reader.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravara.common.utils.SizeUtils;
import com.selrelio.x.reader.R;
import com.selrelio.x.reader.widget.sharpview.SharpLinearLayout;

import java.util.Objects;

public class MoreMenuPopup extends PopupWindow implements View.OnClickListener {
    private SharpLinearLayout mSharpContainer;
    private TextView mAddBookmarkTv;
    private TextView mBookDetailTv;
    private TextView mShareTv;
    private OnMenuItemClickListener onMenuItemClickListener;
    private boolean isNightMode;
    private Context mContext;
    private View mLine1;
    private View mLine2;

    /**
     * The context is kept because every later color and drawable lookup resolves its resources
     * against it.
     */
    public MoreMenuPopup(Context context) {
        this.mContext = context;
        View moreMenu = View.inflate(context, R.layout.popup_reader_more, null);
        setContentView(moreMenu);
        initView(moreMenu);

        // Width is fixed at 110dp, converted to pixels for the current screen density, while the
        // height follows the inflated content.
        setWidth(SizeUtils.dp2px(110));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // With no window background, the only visible fill is the container color that
        // setNightMode sets.
        setBackgroundDrawable(null);
        setFocusable(true);//popupwindow是否获取焦点
        setOutsideTouchable(true);//点击popupwindow外面,popupwindow是否消失
    }

    /**
     * The views are looked up once here, and all three menu entries share this popup as their
     * click handler.
     */
    private void initView(View view) {
        mSharpContainer = view.findViewById(R.id.pop_sharp_container);
        // 加书签
        mAddBookmarkTv = view.findViewById(R.id.tv_pop_add_bookmark);
        // 书籍详情
        mBookDetailTv = view.findViewById(R.id.tv_pop_book_detail);
        // 分享
        mShareTv = view.findViewById(R.id.tv_pop_share);

        mAddBookmarkTv.setOnClickListener(this);
        mBookDetailTv.setOnClickListener(this);
        mShareTv.setOnClickListener(this);

        mLine1 = view.findViewById(R.id.more_pop_line1);
        mLine2 = view.findViewById(R.id.more_pop_line2);
    }

    /**
     * 白天黑夜模式切换
     */
    public void setNightMode(boolean isNightMode) {
        this.isNightMode = isNightMode;

        // 背景
        mSharpContainer.setBackgroundColor(Color.parseColor(isNightMode ? "#1E1E1E" : "#FFFFFF"));

        // 加书签
        mAddBookmarkTv.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_AFAFAF : R.color.color_333333));
        Drawable addBookmarkDraw = ContextCompat.getDrawable(mContext, isNightMode ? R.mipmap.ic_menu_add_bookmark : R.mipmap.ic_menu_add_bookmark_day);
        // setCompoundDrawables draws a drawable only within the bounds it already has, so bounds
        // are set to its intrinsic minimum size first. requireNonNull throws NullPointerException
        // if the resource lookup returns null.
        Objects.requireNonNull(addBookmarkDraw).setBounds(0, 0, addBookmarkDraw.getMinimumWidth(), addBookmarkDraw.getMinimumHeight());
        mAddBookmarkTv.setCompoundDrawables(addBookmarkDraw, null, null, null);

        // 书籍详情
        mBookDetailTv.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_AFAFAF : R.color.color_333333));
        Drawable bookDetailDraw = ContextCompat.getDrawable(mContext, isNightMode ? R.mipmap.ic_menu_bookdetail : R.mipmap.ic_menu_bookdetail_day);
        Objects.requireNonNull(bookDetailDraw).setBounds(0, 0, bookDetailDraw.getMinimumWidth(), bookDetailDraw.getMinimumHeight());
        mBookDetailTv.setCompoundDrawables(bookDetailDraw, null, null, null);

        // 分享
        mShareTv.setTextColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_AFAFAF : R.color.color_333333));
        Drawable shareDraw = ContextCompat.getDrawable(mContext, isNightMode ? R.mipmap.ic_menu_share : R.mipmap.ic_menu_share_day);
        Objects.requireNonNull(shareDraw).setBounds(0, 0, shareDraw.getMinimumWidth(), shareDraw.getMinimumHeight());
        mShareTv.setCompoundDrawables(shareDraw, null, null, null);

        // The two divider lines get a dark gray at night and a light gray by day.
        mLine1.setBackgroundColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_2F2F2F : R.color.color_F3F3F3));
        mLine2.setBackgroundColor(ContextCompat.getColor(mContext, isNightMode ? R.color.color_2F2F2F : R.color.color_F3F3F3));
    }

    /**
     * 更新添加或者删除书签图标是UI
     */
    public void updateOpBookmarkState(boolean isAdd) {
        // When isAdd is true, a bookmark exists, so the entry offers deletion with the delete text
        // and icon. When it is false, it shows the add text and icon again. The icon variant
        // follows the last mode passed to setNightMode.
        if (isAdd) {
            mAddBookmarkTv.setText(R.string.delete_bookmark);
            Drawable removeBookmarkDraw = ContextCompat.getDrawable(mContext, isNightMode ? R.mipmap.ic_menu_del_bookmark : R.mipmap.ic_menu_del_bookmark_day);
            Objects.requireNonNull(removeBookmarkDraw).setBounds(0, 0, removeBookmarkDraw.getMinimumWidth(), removeBookmarkDraw.getMinimumHeight());
            mAddBookmarkTv.setCompoundDrawables(removeBookmarkDraw, null, null, null);
        } else {
            mAddBookmarkTv.setText(R.string.add_bookmark);
            Drawable addBookmarkDraw = ContextCompat.getDrawable(mContext, isNightMode ? R.mipmap.ic_menu_add_bookmark : R.mipmap.ic_menu_add_bookmark_day);
            Objects.requireNonNull(addBookmarkDraw).setBounds(0, 0, addBookmarkDraw.getMinimumWidth(), addBookmarkDraw.getMinimumHeight());
            mAddBookmarkTv.setCompoundDrawables(addBookmarkDraw, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when no listener is set. The reported id is the tapped entry's view id,
        // for example R.id.tv_pop_share for the share entry.
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(v.getId());
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Receivers tell entries apart by comparing the id with the three entry view ids in the
     * layout.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int id);
    }

}
