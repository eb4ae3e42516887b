/*
 * Shows upgrade text with confirm, cancel and close controls, and can switch to a download
 * progress area. Callers set the text, single-button mode and listener on a new instance, and show
 * it. After a confirm they can call startDown and then setDownProgress as progress arrives. Text
 * set before the view exists is stored and applied in onCreateView. Single-button mode is read
 * only there, so set it before the view is created. The back key is consumed, so the dialog closes
 * only through dismiss calls.
 */
package com.galvidex.employee.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galvidex.employee.R;

public class UpgradeInfoDialog extends BaseDialog implements View.OnClickListener {
    private ImageButton btnCloseDialog;
    private OnButtonClickListener onButtonClickListener;
    private CharSequence upgradeContentText;
    private TextView tvUpgradeContent;
    private RelativeLayout rlProgress;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private LinearLayout llButtons;
    /**
     * Only onCreateView reads this, so changing it after the view is built has no effect.
     */
    private boolean singleButton;

    public static UpgradeInfoDialog newInstance() {
        UpgradeInfoDialog fragment = new UpgradeInfoDialog();
        //设置参数
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background means only the inflated layout draws the dialog.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View v = inflater.inflate(R.layout.dialog_upgrade_info, container);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        v.findViewById(R.id.tv_sure).setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        btnCloseDialog = v.findViewById(R.id.btnCloseDialog);
        btnCloseDialog.setOnClickListener(this);
        rlProgress = v.findViewById(R.id.rlProgress);
        progressBar = v.findViewById(R.id.progressBar);
        tvProgress = v.findViewById(R.id.tvProgress);
        llButtons = v.findViewById(R.id.llButtons);
        tvUpgradeContent = v.findViewById(R.id.tvUpgradeContent);
        // Applies text given before the view existed. Later setUpgradeContent calls update the
        // view directly.
        tvUpgradeContent.setText(upgradeContentText);

        // Single-button mode hides the divider, cancel and close controls. With back also blocked,
        // confirm is the only control left.
        if (singleButton) {
            v.findViewById(R.id.viewLine).setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            v.findViewById(R.id.btnCloseDialog).setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close and cancel share one path: the listener is told first, then the dialog
            // dismisses itself.
            case R.id.btnCloseDialog:
            case R.id.tv_cancel:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCancelClick();
                }
                dismiss();
                break;
            // Confirm does not dismiss. The listener decides what follows, such as calling
            // startDown.
            case R.id.tv_sure:
                if (onButtonClickListener != null) {
                    onButtonClickListener.onConfirmClick();
                }
                break;

            default:
                break;
        }
    }

    public UpgradeInfoDialog setUpgradeContent(CharSequence content) {
        this.upgradeContentText = content;
        if (tvUpgradeContent != null) {
            tvUpgradeContent.setText(content);
        }
        return this;
    }

    public UpgradeInfoDialog setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return this;
    }

    /**
     * Needs onCreateView to have run, because progressBar and tvProgress are assigned only there.
     */
    public UpgradeInfoDialog setDownProgress(int progress) {
        progressBar.setProgress(progress);
        // Only the label is capped: 130 shows "100%". Values below zero are not adjusted, so -5
        // shows "-5%".
        tvProgress.setText((progress > 100 ? 100 : progress) + "%");
        return this;
    }

    /**
     * Swaps the buttons and close icon for the progress area. Before the view exists, every check
     * fails and nothing changes.
     */
    public UpgradeInfoDialog startDown() {
        if (rlProgress != null) {
            rlProgress.setVisibility(View.VISIBLE);
        }
        if (llButtons != null) {
            llButtons.setVisibility(View.GONE);
        }
        if (btnCloseDialog != null) {
            btnCloseDialog.setVisibility(View.GONE);
        }
        return this;
    }


    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is swallowed every time, and only other keys go on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }
}
