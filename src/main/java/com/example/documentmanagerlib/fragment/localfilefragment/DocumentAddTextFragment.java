/*
 * Edits an existing text file, or writes a new .txt file into a folder, from a single text field.
 * The factory packs the file path, folder path and a source flag into arguments, and onCreate
 * copies them into fields. With a file path, the view is filled from that file and saving
 * overwrites it. Without one, saving opens a name dialog whose confirm button creates the file.
 * After a successful write the media scanner is notified, a toast is shown and the fragment pops
 * itself off the back stack. New files report their path through FolderEvents, and onDestroy
 * clears those FolderEvents listeners.
 */
package com.example.documentmanagerlib.fragment.localfilefragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.commonmodul.base.BaseFragment;
import com.example.commonmodul.utile.Callback2;
import com.example.commonmodul.utile.ViewClickKt;
import com.example.documentmanagerlib.R;
import com.hjq.toast.Toaster;
import com.wx.android.common.util.FileUtils;

import java.io.File;

import app.documents.ui.DocAddTextBinding;
import config.FolderEvents;

public class DocumentAddTextFragment extends BaseFragment {
    /*** 文件保存成功后回调 */
    public interface OnSaveListener {
        void onSuccess(String path);
    }
    public interface OnAddTextListener {
    }
    /**
     * This is the folder that receives a new file. It is only read when filePath is null or empty.
     */
    private String folderPath;
    /**
     * A null or empty value selects create mode in both initView and saveFile.
     */
    private String filePath;//文件路径
    DocAddTextBinding  binding;
    /**
     * After a file is created, this is compared with "isFolder" to choose which FolderEvents
     * notification is sent.
     */
    private String jumpSourceFlag;
    /**
     * It is created on the first save and then reused by both the overwrite path and the create
     * path.
     */
    private ProgressDialog progressDialog;
    /**
     * Only the overwrite path in saveFile invokes this callback; files created through the dialog
     * are reported through FolderEvents instead.
     */
    public void setOnSaveListener(Callback2<String> successCallback) {
        this.successCallback = successCallback;
    }
    private Callback2<String> successCallback;
    /**
     * txtPath is the file to edit and is null or empty for a new file. jumpSourcePath is the
     * target folder, and isJumpSource is the flag compared with "isFolder".
     */
    public static DocumentAddTextFragment newInstance(String txtPath, String jumpSourcePath, String isJumpSource) {
        DocumentAddTextFragment fragment = new DocumentAddTextFragment();
        Bundle args = new Bundle();
        args.putString("txtPath", txtPath);
        args.putString("jumpSourcePath", jumpSourcePath);
        args.putString("isJumpSource", isJumpSource);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, so pressing save does nothing.
        if (getArguments() != null) {
            filePath = getArguments().getString("txtPath");
            folderPath = getArguments().getString("jumpSourcePath");
            jumpSourceFlag = getArguments().getString("isJumpSource");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned root itself.
        binding = DocAddTextBinding.bind(inflater.inflate(R.layout.fragment_docadd_text, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // In create mode the text field starts empty and the name view keeps the text from its
        // layout.
        if (!TextUtils.isEmpty(filePath)){
            File file = new File(filePath);
            // The whole file is read as UTF-8 on the calling thread. Its name including the
            // extension, for example notes.txt, becomes the title.
            String readFile = FileUtils.readFile(filePath, "UTF-8").toString();
            binding.etText.setText(readFile);
            binding.tvName.setText(file.getName());
        }

        //关闭按钮
        ViewClickKt.setDebouncedClickListener(binding.imgBack,this::closeFragment);

        ViewClickKt.setDebouncedClickListener(binding.imgSave,this::saveFile);
    }
    //初始化进度对话框
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在保存,请稍候...");
        progressDialog.setCancelable(false);
    }
    //关闭按钮
    private void closeFragment(View view) {
        // This leaves the screen without writing anything, so unsaved edits are discarded.
        getFragmentManager().popBackStack();
    }
    //保存文件
    private void saveFile(View v) {
        // A new document needs a target folder. With an empty folderPath, the save click has no
        // effect.
        if (TextUtils.isEmpty(filePath)){//新建
            if (!TextUtils.isEmpty(folderPath)) {
                showAddFolderDialog();
            }
        }else {
            if (progressDialog == null) {
                initProgressDialog();
            }
            progressDialog.show();
            // The full text replaces the file's content. On both success and failure the progress
            // dialog is dismissed and the fragment is popped, but only success invokes
            // successCallback.
            if (FileUtils.writeFile(filePath, binding.etText.getText().toString())){
                // 通知媒体库更新文件
                scanFile(getActivity(), filePath);
                // 关闭进度对话框
                progressDialog.dismiss();
                // 提示保存成功
                Toaster.show("保存成功");
                // 关闭当前Fragment
                getFragmentManager().popBackStack();
                // popBackStack is asynchronous, so this callback runs while the fragment is still
                // attached.
                if (successCallback != null) {
                    successCallback.accept(filePath);
                }
            }else {
                // 关闭进度对话框
                progressDialog.dismiss();
                // 提示保存失败
                Toaster.show("保存失败");
                // 关闭当前Fragment
                getFragmentManager().popBackStack();
            }
        }

    }
    private void scanFile(Context context, String filePath) {
        // This broadcast asks the media scanner to index the written file through its file Uri.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(scanIntent);
    }
    private void showAddFolderDialog() {
        File file = new File(folderPath);
        // When the folder is missing no dialog appears, so the save click has no visible effect.
        if(!file.exists()) return;
        // 加载自定义布局
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_add_folders, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // 获取对话框中的视图组件
        TextView cancel_add_folder = dialogView.findViewById(R.id.cancel_add_folder);
        TextView tvName = dialogView.findViewById(R.id.tv_name);
        tvName.setText("新建文件");
        TextView ensure_add_folder = dialogView.findViewById(R.id.submit_add_folder);
        ImageView imgDelete = dialogView.findViewById(R.id.img_delete);
        EditText etFolderName = dialogView.findViewById(R.id.et_folder_name);
        // Each lambda captures this dialog and its EditText, so the handlers below act on this
        // particular dialog instance.
        imgDelete.setOnClickListener(v -> clearText(etFolderName, v));
        cancel_add_folder.setOnClickListener(v -> dismissDialog(dialog, v));
        ensure_add_folder.setOnClickListener(v -> createNewFile(etFolderName, dialog, v));
        // The window attributes are changed after show(). The width becomes 85% of the screen
        // width, for example 918 px on a display 1080 px wide.
        dialog.show();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85F);
            dialog.getWindow().setAttributes(params);
        }
    }

    private static void clearText(EditText etFolderName,View v) {
        etFolderName.setText("");
    }
    private static void dismissDialog(AlertDialog dialog,View v) {
        dialog.dismiss();
    }
    //新建文件
    private void createNewFile(EditText etFolderName,AlertDialog dialog,View v) {
        // Checks run in order: empty name, then more than 20 characters, then an existing name.txt
        // in the folder. Each failure shows a toast and leaves the dialog open.
        String fileName = etFolderName.getText().toString();
        if (TextUtils.isEmpty(fileName)) {
            Toaster.show("文档名字不能为空");
            return;
        }
        // The limit counts Java chars and excludes the .txt suffix, so a 20-character name
        // produces a 24-character file name.
        if (fileName.length()>20){
            Toaster.show("文档名称长度不能超过20个字符");
            return;
        }
        if (new File(folderPath + "/" + fileName + ".txt").exists()) {
            Toaster.show("文档名称已存在");
            return;
        }

        if (progressDialog == null) {
            initProgressDialog();
        }
        progressDialog.show();

        String filename = fileName+".txt";
        String path = folderPath + "/" + filename;
        // The folder and an empty file are created if absent and kept if present; writeFile then
        // fills the file.
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(folderPath);
        com.blankj.utilcode.util.FileUtils.createOrExistsFile(path);
        // 写入文本文件
        if (FileUtils.writeFile(path, binding.etText.getText().toString())) {
            // 通知媒体库更新文件
            scanFile(getActivity(), path);
            // 关闭进度对话框
            progressDialog.dismiss();
            // 提示保存成功
            Toaster.show("保存成功");
            // With the "isFolder" flag, only the folder listener receives the new path, and
            // nothing is sent if that listener is null. Otherwise notifySuccess is called without
            // the path.
            if ("isFolder".equals(jumpSourceFlag)) {
                if (FolderEvents.getOnAddTextSuccessFolderListener() != null) {
                    FolderEvents.getOnAddTextSuccessFolderListener().invoke(path);
                }
            } else {
                FolderEvents.notifySuccess();
            }
            dialog.dismiss();
            // 关闭当前Fragment
            getFragmentManager().popBackStack();
        } else {
            // 关闭进度对话框
            progressDialog.dismiss();
            // 提示保存失败
            Toaster.show("保存失败");
            // 关闭当前Fragment
            getFragmentManager().popBackStack();
        }
        // This runs after both branches, so the name dialog also closes when the write fails.
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared singleton's add-text callbacks are cleared here so that none of them is kept
        // after this fragment is destroyed.
        // 清除保存成功回调
        FolderEvents.setOnAddTextSuccessListener(null);
        // 清除文件夹保存成功回调
        FolderEvents.setOnAddTextSuccessFolderListener(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
