/*
 * Lets the user edit an existing text file or create a new one, based on the arguments given to
 * the fragment. onCreate reads three arguments: the file path, the folder path and the source
 * flag. onCreateView binds the views and, when a file path is present, loads that file's text and
 * name into the editor. The save button either overwrites the existing file or, when there is no
 * file path but a folder is given, opens a name dialog that writes a new .txt file into that
 * folder. After a successful write the fragment broadcasts a media scan for the file, shows a
 * toast and pops the back stack. The binding created in onCreateView is released in onDestroyView.
 */
package com.brilator.views.fragment;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilator.module.common.BaseFragment;
import com.brilator.utils.FileUtils2;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;

import java.io.File;

public class AddTextFragment extends BaseFragment {
    @BindView(R.id.img_btn_back_add_text)
    ImageView imgBtnBackAddText;
    @BindView(R.id.img_save_add_text)
    ImageView imgSaveAddText;
    @BindView(R.id.edit_add_text)
    EditText editAddText;
    @BindView(R.id.tv_name_add_text)
    TextView tvNameAddText;

    /**
     * Path of the file being edited; a null or empty value is what switches the save button into
     * new-file mode.
     */
    private String txtPath;
    private String jumpSourcePath; //文件夹路径
    /**
     * Returned by ButterKnife.bind in onCreateView and released once in onDestroyView, since a
     * second unbind on the same binding throws.
     */
    Unbinder binding;

    private String isJumpSource; //判断跳转的是哪里
    /**
     * Created lazily by createProgressDialog on the first save, whichever save path runs first,
     * and then reused for later saves.
     */
    private ProgressDialog progressDialog; //加载弹出框

    public AddTextFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 从参数中获取打开txt的路径
        if (getArguments() != null) {
            // Arguments are read only here, so the keys must match the ones the caller put into
            // the Bundle.
            txtPath = getArguments().getString("txtPath"); // 获取 txtPath 参数
            jumpSourcePath = getArguments().getString("jumpSourcePath"); //获取文件夹路径
            isJumpSource = getArguments().getString("isJumpSource"); //判断跳转的是哪里
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_add_text, container, false);
        // Bind fills the @BindView fields and wires the @OnClick handler, so initView, which
        // writes to editAddText, must run after this line.
        binding = ButterKnife.bind(this, v);

        initView();
        return v;
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在保存,请稍候...");
        // Not cancelable, so the back key cannot close the dialog while a write is in progress.
        progressDialog.setCancelable(false);
    }

    @OnClick({R.id.img_btn_back_add_text, R.id.img_save_add_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn_back_add_text:
                // Leaves without writing anything, so any unsaved edits in the editor are dropped.
                getFragmentManager().popBackStack(); //点击x，返回上一级，查看数据目录
                break;
            case R.id.img_save_add_text:
                //txtPath为空表示新建txt文件，不为空表示编辑已有的txt文件
                if (TextUtils.isEmpty(txtPath)) {
                    // With neither a file path nor a folder path, pressing save does nothing.
                    if (!TextUtils.isEmpty(jumpSourcePath)) {
                        showNewFileDialog();
                    }
                } else {
                    if (progressDialog == null) {
                        createProgressDialog();
                    }

                    progressDialog.show();
                    // A null return from overwriteTextFile counts as failure; any other value is
                    // the path that gets scanned before the fragment pops back.
                    String targetFilePath = FileUtils2.overwriteTextFile(editAddText.getText().toString(), txtPath);
                    if (targetFilePath != null) {
                        // Asks the media scanner to index the written file so other apps see its
                        // new content.
                        scanMediaFile(getActivity(), targetFilePath);
                        progressDialog.dismiss();
                        ToastUtil.getDefault().showToast("保存成功");
                        getFragmentManager().popBackStack();
                    } else {
                        progressDialog.dismiss();
                        ToastUtil.getDefault().showToast("保存失败");
                    }
                }
                break;
        }
    }

    private void initView() {
        // Only edit mode prefills the editor; in new-file mode both the editor and the name label
        // keep whatever the layout defines.
        if (!TextUtils.isEmpty(txtPath)) {
            File txtFile = new File(txtPath);
            String txtContent = FileUtils2.readTextFile(txtFile);
            editAddText.setText(txtContent);
            tvNameAddText.setText(txtFile.getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    private void scanMediaFile(Context context, String filePath) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(filePath));
        scanIntent.setData(contentUri);
        context.sendBroadcast(scanIntent);
    }

    private void showNewFileDialog() {
        File file = new File(jumpSourcePath);
        // Returns silently when the target folder does not exist, so no dialog appears at all.
        if (!file.exists()) return;
        //创建自定义的dialog
        View dialog_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom_add_text_name, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialog_view);
        final AlertDialog dialog = builder.create();
        //绑定上dialog的ui

        EditText text_name = (EditText) dialog_view.findViewById(R.id.et_text_name);
        dialog_view.findViewById(R.id.cancel_add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_view.findViewById(R.id.submit_add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = text_name.getText().toString();

                // A validation failure shows a toast and leaves the dialog open, so the user can
                // correct the name and submit again.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.getDefault().showToast("文档名字不能为空");
                } else if (text.length() > 20) {
                    ToastUtil.getDefault().showToast("文档名称长度不能超过20个字符");
                } else {
                    if (progressDialog == null) {
                        createProgressDialog();
                    }

                    progressDialog.show();
                    String fileName = text + ".txt";
                    String targetFilePath = FileUtils2.writeNewTextFile(editAddText.getText().toString(), jumpSourcePath, fileName);
                    if (targetFilePath != null) {
                        scanMediaFile(getActivity(), targetFilePath);
                        progressDialog.dismiss();
                        ToastUtil.getDefault().showToast("保存成功");

                        "isFolder".equals(isJumpSource);

                        dialog.dismiss();
                        getFragmentManager().popBackStack(); //返回目录
                    } else {
                        progressDialog.dismiss();
                        ToastUtil.getDefault().showToast("保存失败");
                    }

                    // Runs after both outcomes, so a failed write also closes the dialog; after a
                    // success it follows the earlier dismiss.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    public interface OnAddTextSuccessFolderListener {
    }

    public static void setOnAddTextSuccessFolderListener(OnAddTextSuccessFolderListener listener) {
    }

    public interface OnAddTextSuccessListener {
    }

    public static void setOnAddTextSuccessListener(OnAddTextSuccessListener listener) {
    }
}
