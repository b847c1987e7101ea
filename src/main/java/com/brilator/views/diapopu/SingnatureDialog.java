/*
 * Full-screen signature dialog: the user draws on a signature pad, and confirming first requests a
 * storage permission, then renders the drawing as a white-backed JPEG under the app's internal
 * Signature folder and hands the file plus this dialog to the callback. onCreate must run before
 * any click handler, because it creates the view binding that setupViews and the save and clear
 * paths read. A successful save clears the pad; a failed write shows a toast and keeps the drawing
 * so the user can retry.
 */
package com.brilator.views.diapopu;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;

import app.databinding2.SignatureDialogBinding;
import app.paging.Callback2;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.brilator.utils.PermissionRequester;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

public class SingnatureDialog extends AlertDialog {

    private FragmentActivity activity;
    private Callback2.BiCallback<File, SingnatureDialog> callback;
    private SignatureDialogBinding binding;
    boolean saved = false;

    private SingnatureDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Public entry point; the activity is kept for the files directory and the permission request,
     * and the callback receives each saved file.
     */
    public SingnatureDialog(FragmentActivity activity, Callback2.BiCallback<File, SingnatureDialog> callback) {
        this(activity, R.style.QMUI_BottomSheet);
        this.activity = activity;
        this.callback = callback;
    }


    /**
     * Returns true only when the JPEG was written; the callback runs before returning, so it gets
     * the file while the pad still holds the drawing. With a clock of 12345 ms the name is
     * Signature_12345.jpg, so saves made in different milliseconds get different files.
     */
    private boolean saveBitmap(Bitmap bitmap) {
        try {
            String fileName = String.format(Locale.CHINA, "Signature_%d.jpg", System.currentTimeMillis());

            File dir = getSignatureDir();
            File file = new File(dir, fileName);

            writeJpeg(bitmap, file);
            if (callback != null) {
                callback.accept(file, this);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @NonNull
    private File getSignatureDir() {
        File dir = new File(activity.getFilesDir(), "Signature");
        // A failed creation is only logged; the later FileOutputStream then throws, which
        // saveBitmap turns into false.
        final boolean created = FileUtils.createOrExistsDir(dir);
        if (!created) {
            LogUtils.d("ContentValues", "Directory not created");
        }
        return dir;
    }

    private void setupViews() {
        Window window = this.getWindow();

        // Width and height are forced to MATCH_PARENT so the pad gets the whole screen instead of
        // the theme's default size.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // Tapping the outer container closes the dialog just like the cancel text, while the image
        // view clears the pad instead of closing.
        binding.container.setOnClickListener(this::onCloseClick);
        binding.confirmText.setOnClickListener(this::onSaveClick);
        binding.imageView.setOnClickListener(this::onResetClick);
        binding.cancelText.setOnClickListener(this::onExitClick);
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    private void onPermissionResult(List<String> permissions, boolean allGranted) {
        saveSignature();
    }

    /**
     * The save runs from the permission result callback, so nothing is written until the request
     * reports back.
     */
    private void onSaveClick(View v) {
        new PermissionRequester()
                .requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this::onPermissionResult);
    }

    private void onResetClick(View v) {
        this.clearSignature();
    }

    private void onExitClick(View v) {
        this.dismiss();
    }

    private void writeJpeg(Bitmap originBitmap, File file) throws IOException {
        // The drawing is copied over a white canvas because JPEG has no alpha channel, so
        // transparent pad pixels come out white. Quality is 80 of 100. The stream is closed before
        // the result check, and a false from compress becomes an IOException so saveBitmap reports
        // failure.
        Bitmap bitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(originBitmap, 0, 0, null);
        OutputStream outputStream = new FileOutputStream(file);
        boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        outputStream.close();
        if (!compressed) {
            throw new IOException("JPEG compression failed");
        }
    }

    private void saveSignature() {
        // On success the pad is cleared for the next signature; on failure the drawing stays and a
        // save-failed toast appears.
        final Bitmap bitmap = binding.signaturePad.getSignatureBitmap();
        if (saveBitmap(bitmap)) {
            this.clearSignature();
        } else {
            ToastUtil.getDefault().showToast("保存失败");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    public void clearSignature() {
        binding.signaturePad.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupViews, which wires listeners onto its views.
        binding = SignatureDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();
    }

    @Override
    public void show() {
        super.show();
    }
}
