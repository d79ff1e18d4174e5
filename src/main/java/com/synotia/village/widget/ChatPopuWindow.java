/*
 * Builds a drop-down menu of four entries, each a label with an icon, anchored below a given view,
 * and reports which entry was tapped. The constructor stores the activity and calls init, which
 * builds a list popup backed by MenuAdapter; show displays it at the anchor, and a tap forwards
 * the row position to the registered listener and then dismisses the popup.
 */
package com.synotia.village.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.synotia.village.R;

import java.util.ArrayList;
import java.util.Collections;

public class ChatPopuWindow extends PopupWindow {
    private OnMenuItemClickListener mListener;

    /**
     * Receives the tapped row's 0-based position in the order the labels are added in init, e.g. 2
     * for the third entry.
     */
    public interface OnMenuItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    private Activity activity;
    private QMUIPopup mListPopup;

    public void init() {
        // Labels and icons are paired by index, so both arrays must keep the same order and
        // length.
        ArrayList<String> data = new ArrayList<>();
        Collections.addAll(data, "创建村","添加好友","扫一扫","发起群聊");
        int[] icons = {R.mipmap.creat_village,R.mipmap.add_friends,R.mipmap.scan,R.mipmap.build_chat};
        MenuAdapter adapter = new MenuAdapter(data.toArray(new String[0]),icons);
        // Popup is 130 dp wide and 200 dp tall, prefers to open below the anchor, stays 20 dp from
        // screen edges, shifts 20 dp sideways and dims the screen behind it by 30%.
        mListPopup = QMUIPopups.listPopup(activity,
                QMUIDisplayHelper.dp2px(activity, 130),
                QMUIDisplayHelper.dp2px(activity, 200),
                adapter,
                (adapterView, view, position, id) -> {
                    // The listener is optional; without one, a tap only closes the popup.
                    if (mListener != null) {
                        mListener.onClick(position);
                    }
                    mListPopup.dismiss();
                })
                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                .edgeProtection(QMUIDisplayHelper.dp2px(activity, 20))
                .offsetX(QMUIDisplayHelper.dp2px(activity, 20))
                .dimAmount(.3f)
                .shadow(true);
        mListPopup.arrow(true).animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
    }

    public ChatPopuWindow(Activity activity) {
        this.activity = activity;
        init();
    }

    public void show(View view) {
        if (mListPopup != null) {
            mListPopup.show(view);
        }
    }


    /**
     * Row count comes from the labels alone, and icons are read at the same position, so icons
     * must be at least as long as txts.
     */
    public static class MenuAdapter extends BaseAdapter {

        String[] txts;
        int[] icons;

        public MenuAdapter(String[] txts,int[] icons) {
            this.txts = txts;
            this.icons = icons;
        }

        @Override
        public int getCount() {
            return txts.length;
        }

        @Override
        public Object getItem(int position) {
            return txts[position];
        }

        @Override
        public long getItemId(int position) {
            // Row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item_2, null);
            TextView textView = itemLayout.findViewById(R.id.text);
            // getItem returns the label at this position, cast back to String for the text view.
            textView.setText((String) getItem(position));
            ImageView imageView = itemLayout.findViewById(R.id.left_icon);
            imageView.setImageResource(icons[position]);
            return itemLayout;
        }
    }
}
