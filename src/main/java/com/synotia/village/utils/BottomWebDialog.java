/*
 * Wraps a QMUI bottom sheet that shows a web page with agree and give-up buttons and reports the
 * tap to a listener. The scroll listener set in the constructor enables the agree button once the
 * page has been scrolled to its end. A click on either button reports a code and dismisses the
 * sheet. setWeb loads the page and show opens the sheet.
 */
package com.synotia.village.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.synotia.village.R;

/**
 *  底部弹出webview
 */

public class BottomWebDialog implements View.OnClickListener{
    private Context mContext;
    private OnBottomActionListener mListener;
    private QMUIAlphaTextView agree;
    private QMUIAlphaTextView mTextGiveUp;
    private QMUIWebView qmuiWebView;
    private QMUIBottomSheet mBottomSheet;

    public BottomWebDialog( Context context,OnBottomActionListener listener) {
        this.mListener = listener;
        this.mContext = context;

        mBottomSheet = new QMUIBottomSheet(context);

        mBottomSheet.addContentView(R.layout.bottom_web_sheet);
        qmuiWebView = mBottomSheet.getRootView().findViewById(R.id.webview_container);
        agree = mBottomSheet.getRootView().findViewById(R.id.agree);
        mTextGiveUp =mBottomSheet.getRootView().findViewById(R.id.text_give_up);

        agree.setOnClickListener(this);
        mTextGiveUp.setOnClickListener(this);

        qmuiWebView.setCustomOnScrollChangeListener(new QMUIWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(WebView webView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Compares the scaled content height with the visible bottom edge. Content of 1000
                // at scale 2 is 2000px, so with height 600 and scrollY 1398 the gap is 2, which is
                // under 3, and agree is enabled; nothing shown disables it again.
                if ((qmuiWebView.getContentHeight() * qmuiWebView.getScale() -
                        (qmuiWebView.getHeight() + qmuiWebView.getScrollY())) < 3) {
                    agree.setEnabled(true);
                }
            }
        });
    }
    public void setWeb(String url){
        qmuiWebView.loadUrl(url);
    }
    public void show(){
        // Calling show while the sheet is open closes it and then reopens the same sheet.
        if(mBottomSheet.isShowing()){
            mBottomSheet.dismiss();
        }
        mBottomSheet.show();
    }
    @Override
    public void onClick(View v) {
        // Action 0 means agree and 1 means give up.
        if(v == agree){
          mListener.onAction(0);
            mBottomSheet.dismiss();
        }else if(v == mTextGiveUp){
            mListener.onAction(1);
            mBottomSheet.dismiss();
        }
    }
    public interface OnBottomActionListener {

        void onAction(int action);
    }
}
