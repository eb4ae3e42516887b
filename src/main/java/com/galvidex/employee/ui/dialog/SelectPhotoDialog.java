package com.galvidex.employee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvidex.employee.R;

/**
 * Bottom dialog offering the album or the camera. Each choice closes the dialog before its
 * callback runs; the host creates it once and shows it again on later taps.
 */
public class SelectPhotoDialog extends Dialog {

    TextView tvTitle;

    private OnSelectPictureListener onSelectPicture;
    /**
     * Either listener may be null; that choice then only closes the dialog.
     */
    private OnTakePictureListener onTakePicture;

    public SelectPhotoDialog(Context context, String title) {
        super(context);
        // This must come before setContentView; requesting a window feature after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_photo);
        // The dialog lives as long as its host and is reused, so the bindings are never released.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height keeps the dialog along the lower edge
        // of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnSelectPicture(OnSelectPictureListener onSelectPicture) {
        this.onSelectPicture = onSelectPicture;
    }

    public void setOnTakePicture(OnTakePictureListener onTakePicture) {
        this.onTakePicture = onTakePicture;
    }

    public void onClick(View view) {
        // The dialog is closed first, so the callback can open another screen or show this dialog
        // again.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_select_album:
                if (onSelectPicture != null) {
                    onSelectPicture.onSelectPicture();
                }
                break;
            case R.id.tv_take_picture:
                if (onTakePicture != null) {
                    onTakePicture.onTakePicture();
                }
                break;
            // A tap on any other view only closes the dialog.
            default:
                break;
        }
    }

    public interface OnSelectPictureListener {
        void onSelectPicture();
    }

    public interface OnTakePictureListener {
        void onTakePicture();
    }
}
