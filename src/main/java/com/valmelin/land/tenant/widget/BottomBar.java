/*
 * Renders a bar of six tappable slots, each an icon frame with a highlight image, and keeps at
 * most one slot highlighted. After inflation, the six frames share one click listener. It turns
 * the tapped frame's id into a slot number from 1 to 6, redraws the highlights through updataUi,
 * and then passes the number to the registered ItemClickListener. Callers can also call updataUi
 * directly to select a slot without notifying the listener.
 */
package com.valmelin.land.tenant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmelin.land.tenant.R;
import com.teltanor.ui.common.PerfectClickListener;

public class BottomBar extends RelativeLayout {

    /**
     * The six iv_click views are the per-slot highlight images; updataUi shows one of them or
     * none.
     */
    @BindView(R.id.iv_click1)
    ImageView iv_click1;
    @BindView(R.id.iv_click2)
    ImageView iv_click2;
    @BindView(R.id.iv_click3)
    ImageView iv_click3;
    @BindView(R.id.iv_click4)
    ImageView iv_click4;
    @BindView(R.id.iv_click5)
    ImageView iv_click5;
    @BindView(R.id.iv_click6)
    ImageView iv_click6;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.ll_btn_layout1)
    FrameLayout llBtnLayout1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_btn_layout2)
    FrameLayout llBtnLayout2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.ll_btn_layout3)
    FrameLayout llBtnLayout3;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.ll_btn_layout4)
    FrameLayout llBtnLayout4;
    @BindView(R.id.iv_icon5)
    ImageView ivIcon5;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.ll_btn_layout5)
    FrameLayout llBtnLayout5;
    @BindView(R.id.iv_icon6)
    ImageView ivIcon6;
    @BindView(R.id.tv_name6)
    TextView tvName6;
    @BindView(R.id.ll_btn_layout6)
    FrameLayout llBtnLayout6;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Kept from the constructor because inflation happens later, in onFinishInflate.
     */
    Context mContext;

    /**
     * Null until setItemClickListener is called; clicks still update the highlights while it is
     * null.
     */
    ItemClickListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, passing null attributes and style 0 as
     * needed.
     */
    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after this inflate, so the bind and the listener wiring below
        // must follow it in this order; binding earlier would find no views.
        inflate(mContext, R.layout.widget_bottom_bar, this);
        ButterKnife.bind(this);
        llBtnLayout1.setOnClickListener(mPerfectClickListener);
        llBtnLayout2.setOnClickListener(mPerfectClickListener);
        llBtnLayout3.setOnClickListener(mPerfectClickListener);
        llBtnLayout4.setOnClickListener(mPerfectClickListener);
        llBtnLayout5.setOnClickListener(mPerfectClickListener);
        llBtnLayout6.setOnClickListener(mPerfectClickListener);
    }

    PerfectClickListener mPerfectClickListener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Stays 0 if the view is none of the six frames, which makes updataUi hide every
            // highlight and sends 0 to the listener.
            int index = 0;
            if (v.getId() == R.id.ll_btn_layout1) {
                index = 1;
            } else if (v.getId() == R.id.ll_btn_layout2) {
                index = 2;
            } else if (v.getId() == R.id.ll_btn_layout3) {
                index = 3;
            } else if (v.getId() == R.id.ll_btn_layout4) {
                index = 4;
            } else if (v.getId() == R.id.ll_btn_layout5) {
                index = 5;
            } else if (v.getId() == R.id.ll_btn_layout6) {
                index = 6;
            }
            // The UI is updated before the listener runs, so a listener that reads the bar sees
            // the new selection.
            updataUi(index);
            if (null != listener) {
                listener.onItemClickListener(index);
            }
        }
    };

    /**
     * @param position 1地铁  2公交  3咖啡  4商场  5医院  6学校
     */
    public void updataUi(int position) {


        // For position 3, only iv_click3 becomes VISIBLE and the other five are GONE; any value
        // outside 1 to 6 leaves all six GONE. The icons are set to the same images on every call,
        // whatever the position.
        iv_click1.setVisibility(position == 1 ? VISIBLE : GONE);
        ivIcon1.setImageResource(R.mipmap.metro);

        iv_click2.setVisibility(position == 2 ? VISIBLE : GONE);
        ivIcon2.setImageResource(R.mipmap.bus);

        iv_click3.setVisibility(position == 3 ? VISIBLE : GONE);
        ivIcon3.setImageResource(R.mipmap.coffee);

        iv_click4.setVisibility(position == 4 ? VISIBLE : GONE);
        ivIcon4.setImageResource(R.mipmap.store);

        iv_click5.setVisibility(position == 5 ? VISIBLE : GONE);
        ivIcon5.setImageResource(R.mipmap.hospital);

        iv_click6.setVisibility(position == 6 ? VISIBLE : GONE);
        ivIcon6.setImageResource(R.mipmap.education);


    }


    public interface ItemClickListener {
        /**
         * @param position 1地铁  2公交  3咖啡  4商场  5医院  6学校
         */
        public void onItemClickListener(int position);
    }


    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


}
