/*
 * Runs a board editor screen that works either as a plain text note or as a drawing canvas, chosen
 * once from the template name passed in the arguments. Pen color, alpha and width are read from
 * and written back to UserPrefs, so the toolbar, the brush popup and the PaletteView stay in step
 * across visits. Saving first asks for storage permission, captures the text or bitmap on the UI
 * thread, writes it on a disk executor, and reports back through a Handler with message 1 for
 * success and 2 for failure. The handler then closes the progress dialog, shows a toast and, on
 * success, calls the registered BoardSaveListener.
 */
package com.brilator.views.fragment.map.drawboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.storage.AppDirs;

import top.defaults.colorpicker.ColorObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilator.module.common.BaseFragment;
import com.brilator.module.di.permission.PermissionXUtils;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.utils.DensityUtils2;
import com.brilator.utils.FileUtils2;
import com.brilator.utils.PopupPositionHelper;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.customview.PaletteView;
import com.brilator.views.sanhu.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import top.defaults.colorpicker.ColorPickerView;

/**
 * Draw-board editor fragment.
 *
 * <p>Provides canvas-based drawing, text mode, and JPEG save.
 * After saving, callers can use {@link #setOnAddBoardSaveListener(BoardSaveListener)}
 * to be notified.
 *
 */
public class AddBoardFragment extends BaseFragment implements PaletteView.PaletteCallback, Handler.Callback {

    /**
     * Callback fired from handleMessage after a success message, so it runs on the handler's
     * looper thread rather than the disk thread.
     */
    public interface BoardSaveListener {
        /** Called whenever a user finishes saving the board. */
        void onSaved();
    }

    /**
     * Bundle key shared by newInstance and onCreate; both must use the same key for the template
     * to reach the view.
     */
    private static final String ARG_TEMPLATE_NAME = "templateName";
    @BindView(R.id.img_back_add_board)
    ImageView imgBackAddBoard;
    @BindView(R.id.tv_name_add_board)
    TextView tvNameAddBoard;
    @BindView(R.id.img_xia_add_board)
    ImageView imgXiaAddBoard;
    @BindView(R.id.tv_time_add_board)
    TextView tvTimeAddBoard;
    @BindView(R.id.img_clear_add_board)
    ImageView imgClearAddBoard;
    @BindView(R.id.img_share_add_board)
    ImageView imgShareAddBoard;
    @BindView(R.id.img_save_add_board)
    ImageView imgSaveAddBoard;
    @BindView(R.id.palette_add_board)
    PaletteView paletteAddBoard;
    @BindView(R.id.edit_add_board)
    EditText editAddBoard;
    @BindView(R.id.img_pen_add_board)
    ImageView imgPenAddBoard;
    @BindView(R.id.v_pen_color_add_board)
    View vPenColorAddBoard;
    @BindView(R.id.tv_pen_width_add_board)
    TextView tvPenWidthAddBoard;
    @BindView(R.id.ll_pen_setting_add_board)
    LinearLayout llPenSettingAddBoard;
    @BindView(R.id.img_eraser_add_board)
    ImageView imgEraserAddBoard;
    @BindView(R.id.img_undo_add_board)
    ImageView imgUndoAddBoard;
    @BindView(R.id.img_redo_add_board)
    ImageView imgRedoAddBoard;


    /**
     * Handle returned by ButterKnife.bind; onDestroyView unbinds through it, after which the bound
     * view fields are null.
     */
    Unbinder binder;

    /**
     * Creation timestamp formatted once in initViews and shown in the header.
     */
    private String timeText;
    /**
     * Current template name used to detect text-board mode.
     */
    private String templateName;

    /**
     * Last color reported by the color wheel; the wheel's back button reapplies it, while the
     * preset swatches go through applyColor and do not update it.
     */
    private int penColor;
    /**
     * Default raw pen width in pixels.
     */
    private int penRawSize;
    /**
     * Lazily built brush popup; set back to null when the toggle closes it, so the next open
     * rebuilds it from current prefs.
     */
    private PopupWindow penSettingWindow;
    /**
     * Root of the popup content, kept so showBrushSettings can measure it when positioning the
     * window.
     */
    private View penSettingView;
    private ProgressDialog progressDialog;
    /**
     * Receives the save result messages posted from the disk thread; its handleMessage is
     * implemented by this fragment.
     */
    private final Handler handler = new Handler(this);
    private BoardSaveListener saveListener;
    /**
     * Text captured on the UI thread before the background write, so the worker never touches the
     * EditText.
     */
    private String pendingText;
    /**
     * Canvas bitmap captured on the UI thread for the same reason; null makes saveBitmap return
     * null and the save report failure.
     */
    private Bitmap pendingBitmap;

    private FrameLayout titleBackView;

    /**
     * Factory to use instead of the constructor, so the template name survives fragment
     * re-creation through the arguments Bundle.
     */
    public static AddBoardFragment newInstance(String templateName) {
        AddBoardFragment fragment = new AddBoardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEMPLATE_NAME, templateName); // Template name decides text vs drawing mode.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers a listener notified after the board is saved.
     */
    public void setOnAddBoardSaveListener(BoardSaveListener listener) {
        this.saveListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments templateName stays null and initViews then binds no title.
        if (getArguments() != null) {
            templateName = getArguments().getString(ARG_TEMPLATE_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_board, container, false);
        // Binding must come before initViews, which reads every @BindView field.
        binder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending save result so no dialog or toast work runs against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        binder.unbind();
    }

    private void initViews(View view) {
        int defaultColor = Color.BLACK;
        // Color falls back to black when no preference has been stored yet.
        Integer painColor = UserPrefs.getPref("painColor", defaultColor);
        // The default stroke is 0.5 pt. A saved "painWidth" in px overrides it below.
        float painWidthProgress = 0.5f;
        // The 0.5 value goes through mmToDp, which treats it as points, then to pixels; this
        // becomes the default raw width.
        float dp = mmToDp(painWidthProgress);
        penRawSize = DensityUtils2.dpToPx(getContext(), dp);
        paletteAddBoard.setPenColor(painColor);
        float painAlphaProgress = UserPrefs.getPref("painAlpha", 100);
        // Maps the stored 0..100 percentage onto alpha 55..255, so the pen never becomes fully
        // transparent; 100 gives 255, 0 gives 55, 50 gives 55 + 50 * 200 / 100 = 155.
        int alpha = (int) (55.0 + painAlphaProgress * (255.0 - 55.0) / 100.0);
        paletteAddBoard.setPenAlpha(alpha);
        // A width saved earlier by the width slider, in pixels, takes precedence over the computed
        // default.
        paletteAddBoard.setPenRawSize(UserPrefs.getPref("painWidth", penRawSize));
        vPenColorAddBoard.setBackgroundColor(painColor);
        // The toolbar shows the stored point value, not the pixel width the palette uses.
        tvPenWidthAddBoard.setText(String.valueOf(UserPrefs.getPref("painWidthProgress", 0.5f))); // Show stroke width (pt).
        tvNameAddBoard.setText(templateName); // Binds template title.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd,HH:mm");
        timeText = sdf.format(new Date(System.currentTimeMillis()));
        tvTimeAddBoard.setText(timeText);
        // Must run after the palette and buttons are bound, since it toggles their visibility and
        // registers the palette callback.
        setupToolsForTemplate(templateName);
        titleBackView = view.findViewById(R.id.commonTitleBackView);
        // The fragment itself handles the title back area; see onClick at the bottom.
        titleBackView.setOnClickListener(this);
    }

    private void setupToolsForTemplate(String templateName) {
        // Text mode shows only the EditText and hides every drawing tool, then returns before any
        // palette setup.
        if ("文字".equals(templateName)) {
            paletteAddBoard.setVisibility(View.GONE);
            editAddBoard.setVisibility(View.VISIBLE);
            imgPenAddBoard.setVisibility(View.GONE);
            llPenSettingAddBoard.setVisibility(View.GONE);
            imgEraserAddBoard.setVisibility(View.GONE);
            imgUndoAddBoard.setVisibility(View.GONE);
            imgRedoAddBoard.setVisibility(View.GONE);
            return;
        }

        paletteAddBoard.setVisibility(View.VISIBLE);
        editAddBoard.setVisibility(View.GONE);
        int backgroundResId;
        // Picks the canvas background by template; any name not listed here gets the plain drawing
        // background.
        switch (templateName) {
            case "横线格":
                backgroundResId = R.mipmap.new_board_grid;
                break;
            case "PIREP":
                backgroundResId = R.mipmap.board_pirep;
                break;
            case "CRAFT":
                backgroundResId = R.mipmap.board_craft;
                break;
            case "ATIS":
                backgroundResId = R.mipmap.board_atis;
                break;
            default:
                backgroundResId = R.mipmap.board_draw;
                break;
        }
        paletteAddBoard.setBackgroundResource(backgroundResId);
        // From here the palette calls updateUndoRedo whenever its history changes.
        paletteAddBoard.setCallback(this);
        imgPenAddBoard.setSelected(true);
        // Both history buttons start disabled because a fresh canvas has nothing to undo or redo.
        imgUndoAddBoard.setEnabled(false);
        imgRedoAddBoard.setEnabled(false);
    }

    @Override
    public void updateUndoRedo() {
        // Called by PaletteView through PaletteCallback; mirrors its history state on the two
        // buttons.
        imgUndoAddBoard.setEnabled(paletteAddBoard.canUndo());
        imgRedoAddBoard.setEnabled(paletteAddBoard.canRedo());
    }

    /**
     * Non-cancelable so the user cannot dismiss the dialog while the background write is still
     * running.
     */
    public void createSaveDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在保存,请稍候...");
        progressDialog.setCancelable(false);
    }

    /**
     * Lets a host trigger the back image's click listener; after unbind the field is null and the
     * call does nothing.
     */
    public void clickBack() {
        if (imgBackAddBoard != null) {
            imgBackAddBoard.performClick();
        }
    }

    @OnClick({R.id.img_clear_add_board, R.id.img_share_add_board, R.id.img_save_add_board, R.id.img_pen_add_board, R.id.img_eraser_add_board, R.id.img_undo_add_board, R.id.img_redo_add_board, R.id.ll_pen_setting_add_board})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clear_add_board:

                // In text mode clearing only empties the EditText; the palette is hidden and left
                // untouched.
                if ("文字".equals(templateName)) {
                    editAddBoard.setText("");
                    return;
                }
                paletteAddBoard.clear();
                break;
            case R.id.img_share_add_board:
                // Sharing here only shows a toast.
                ToastUtil.getDefault().showToast("画图分享");
                break;
            case R.id.img_eraser_add_board:
                // Pen and eraser are mutually exclusive: selecting one deselects the other and
                // switches the palette mode.
                view.setSelected(true);
                imgPenAddBoard.setSelected(false);
                paletteAddBoard.setMode(PaletteView.Mode.ERASER);
                break;
            case R.id.img_pen_add_board:
                view.setSelected(true);
                imgEraserAddBoard.setSelected(false);
                paletteAddBoard.setMode(PaletteView.Mode.DRAW);
                break;
            case R.id.img_save_add_board:
                // Saving goes through the storage permission request; the result arrives in
                // onStoragePermissionResult with the tapped view.
                PermissionXUtils.requestStoragePermissions(AddBoardFragment.this, "存储权限使用说明：用于查看和保存图板数据等场景", (allGranted, grantedList, deniedList) -> {
                    onStoragePermissionResult(view, allGranted, grantedList, deniedList);
                });
                break;
            case R.id.img_undo_add_board:
                paletteAddBoard.undo();
                break;
            case R.id.img_redo_add_board:
                paletteAddBoard.redo();
                break;

            case R.id.ll_pen_setting_add_board:
                // The same row toggles the popup; closing it here also discards it so prefs are
                // reread on the next open.
                if (penSettingWindow != null && penSettingWindow.isShowing()) {
                    penSettingWindow.dismiss();
                    penSettingWindow = null;
                } else {
                    showBrushSettings();
                }
                break;
        }
    }

    private void saveBoard(View view) {
        // The dialog is built once and reused for later saves.
        if (progressDialog == null) {
            createSaveDialog();
        }
        progressDialog.show();
        final FragmentActivity activity = requireActivity();
        // Reads the content on the UI thread into the pending fields before handing off to the
        // executor.
        if ("文字".equals(templateName)) {
            pendingText = editAddBoard.getText().toString();
        } else {
            pendingBitmap = paletteAddBoard.getBitmap();
        }
        // The write runs on the disk I/O executor; only the activity reference is passed so the
        // worker can broadcast the scan.
        AppExecutors2.getInstance().getDiskIO().execute(() -> saveInBackground(activity));
        try {
            // Hides the soft keyboard after the save starts; any exception here is swallowed so it
            // cannot block the save.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on the disk thread; it writes either a timestamped .txt or a .jpg into the draw-board
     * data directory, triggers a media scan and posts 1 on success or 2 on failure.
     */
    private void saveInBackground(FragmentActivity activity) {
        if ("文字".equals(templateName)) {
            String folderPath = AppDirs.INSTANCE.getDrawBoardDataDir();
            File folder = new File(folderPath);
            if (!folder.exists()) {
                // Creates the directory tree when it does not exist yet; the text and bitmap paths
                // each do this themselves.
                folder.mkdirs();
            }
            String fileName = System.currentTimeMillis() + ".txt";
            // A null path from the writer is treated as failure.
            String savedTextPath = FileUtils2.writeTextToFile(pendingText, folderPath, fileName);
            if (savedTextPath != null) {
                scanMediaFile(activity, savedTextPath);
                handler.obtainMessage(1).sendToTarget();
            } else {
                handler.obtainMessage(2).sendToTarget();
            }
            return;
        }
        // Full quality JPEG; a null bitmap or write error yields null and the failure message
        // below.
        String filePath = saveBitmap(pendingBitmap, 100);
        if (filePath != null) {
            scanMediaFile(activity, filePath);
            handler.obtainMessage(1).sendToTarget();
            return;
        }
        handler.obtainMessage(2).sendToTarget();
    }

    private void onStoragePermissionResult(View view, boolean allGranted, List grantedList, List deniedList) {
        // When any permission is denied nothing happens: no dialog and no toast.
        if (allGranted) {
            saveBoard(view);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 is success and 2 is failure, both posted by saveInBackground; any other code
        // is ignored.
        switch (msg.what) {
            case 1:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.getDefault().showToast("画板已保存");
                // The listener is notified only on success, after the dialog is closed.
                if (saveListener != null) {
                    saveListener.onSaved();
                }
                break;
            case 2:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.getDefault().showToast("保存失败");
                break;
        }
        // Returning true marks the message as handled.
        return true;
    }

    /**
     * Builds the brush popup from current prefs and wires its controls so each change updates the
     * preview, the toolbar swatch, the palette and the stored prefs together.
     */
    private PopupWindow createBrushSettingPopup() {
        // Passing a new LinearLayout as root means inflate attaches the layout to it and returns
        // that LinearLayout, which becomes the popup content.
        penSettingView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_brush_setting, new LinearLayout(getContext()));
        PopupWindow popupWindow = new PopupWindow(penSettingView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final View vShow = penSettingView.findViewById(R.id.v_show_brush_setting);
        final View vShowColor = penSettingView.findViewById(R.id.v_show_color_brush_setting);
        final LinearLayout rlColorSetting = penSettingView.findViewById(R.id.rl_select_color_brush_setting);
        ImageView btnBackColor = penSettingView.findViewById(R.id.btn_back_select_color_brush_setting);
        ColorPickerView colorPickerView = penSettingView.findViewById(R.id.colorPicker);
        final TextView tvAlpha = penSettingView.findViewById(R.id.tv_alpha_no_brush_setting);
        SeekBar sbAlpha = penSettingView.findViewById(R.id.seek_alpha_brush_setting);
        final TextView tvWidth = penSettingView.findViewById(R.id.tv_width_no_brush_setting);
        SeekBar sbWidth = penSettingView.findViewById(R.id.seek_width_brush_setting);
        // The cast requires the color preview's background to be a shape drawable.
        GradientDrawable colorShape = (GradientDrawable) vShowColor.getBackground();
        int defaultColor = Color.BLACK;
        Integer painColor = UserPrefs.getPref("painColor", defaultColor);
        colorShape.setColor(painColor);
        vShow.setBackgroundColor(painColor);
        Integer painAlpha = UserPrefs.getPref("painAlpha", 100);
        tvAlpha.setText(painAlpha + "%");
        // Preview opacity uses the raw percentage, while the palette uses the 55..255 mapping.
        vShow.setAlpha(painAlpha / 100f);
        sbAlpha.setProgress(painAlpha);
        Float painWidth = UserPrefs.getPref("painWidthProgress", 0.5f);
        tvWidth.setText(painWidth + "pt");
        RelativeLayout.LayoutParams vParams = (RelativeLayout.LayoutParams) vShow.getLayoutParams();
        // The preview bar's height is the stored pixel width, so it shows the stroke thickness.
        vParams.height = UserPrefs.getPref("painWidth", penRawSize);
        vShow.setLayoutParams(vParams);
        // The width slider works in tenths of a point; 0.5 pt becomes progress 5.
        sbWidth.setProgress((int) (painWidth * 10));

        // Every color from the wheel is applied at once to the preview, toolbar and palette and
        // stored as painColor.
        colorPickerView.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                penColor = color;
                ((GradientDrawable) vShowColor.getBackground()).setColor(penColor);
                vShow.setBackgroundColor(penColor);
                vPenColorAddBoard.setBackgroundColor(penColor);
                paletteAddBoard.setPenColor(penColor);
                UserPrefs.putPref("painColor", penColor);
            }
        });
        // The wheel starts at the stored color.
        colorPickerView.setInitialColor(painColor);
        colorPickerView.reset();
        // Slides the wheel panel out and reapplies penColor to all targets and prefs.
        btnBackColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_out);
                loadAnimation.setDuration(300);
                rlColorSetting.setVisibility(View.GONE);
                rlColorSetting.startAnimation(loadAnimation);
                ((GradientDrawable) vShowColor.getBackground()).setColor(penColor);
                vShow.setBackgroundColor(penColor);
                vPenColorAddBoard.setBackgroundColor(penColor);
                paletteAddBoard.setPenColor(penColor);
                UserPrefs.putPref("painColor", penColor);
            }
        });
        sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvAlpha.setText(progress + "%");
                vShow.setAlpha(progress / 100f);
                // Same 55..255 mapping as in initViews; progress 80 gives 55 + 80 * 200 / 100 =
                // 215.
                paletteAddBoard.setPenAlpha((int) (55.0 + (progress * (255.0 - 55.0) / 100.0)));  // (55~255)
                UserPrefs.putPref("painAlpha", progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 12 gives 1.2 pt, which mmToDp and dpToPx turn into pixels for both the
                // preview height and the palette.
                float painWidth = (float) (progress / 10.0);
                tvWidth.setText(painWidth + "pt");

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vShow.getLayoutParams();
                float dp = mmToDp(painWidth);
                int rawSize = DensityUtils2.dpToPx(getContext(), dp);
                params.height = rawSize;
                vShow.setLayoutParams(params);

                tvPenWidthAddBoard.setText(painWidth + "");
                paletteAddBoard.setPenRawSize(rawSize);
                // Both the pixel width and the point value are stored: initViews reads the pixels
                // for the palette and the points for the label.
                UserPrefs.putPref("painWidth", rawSize);
                UserPrefs.putPref("painWidthProgress", painWidth);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ImageView imgColor1 = penSettingView.findViewById(R.id.img_color_one_brush_setting);
        ImageView imgColor2 = penSettingView.findViewById(R.id.img_color_two_brush_setting);
        ImageView imgColor3 = penSettingView.findViewById(R.id.img_color_three_brush_setting);
        ImageView imgColor4 = penSettingView.findViewById(R.id.img_color_four_brush_setting);
        ImageView imgColor5 = penSettingView.findViewById(R.id.img_color_five_brush_setting);
        ImageView imgColor6 = penSettingView.findViewById(R.id.img_color_six_brush_setting);
        ImageView imgColor7 = penSettingView.findViewById(R.id.img_color_seven_brush_setting);
        ImageView imgColor8 = penSettingView.findViewById(R.id.img_color_eight_brush_setting);
        // Eight preset swatches, each applying its fixed color through applyColor.
        bindColorOption(vShow, vShowColor, imgColor1, Color.parseColor("#388BFF"));
        bindColorOption(vShow, vShowColor, imgColor2, Color.parseColor("#FFA826"));
        bindColorOption(vShow, vShowColor, imgColor3, Color.parseColor("#FF2424"));
        bindColorOption(vShow, vShowColor, imgColor4, Color.parseColor("#69CA58"));
        bindColorOption(vShow, vShowColor, imgColor5, Color.parseColor("#FFE856"));
        bindColorOption(vShow, vShowColor, imgColor6, Color.parseColor("#D07FFF"));
        bindColorOption(vShow, vShowColor, imgColor7, Color.parseColor("#FFFFFF"));
        bindColorOption(vShow, vShowColor, imgColor8, Color.GRAY);
        View btnColor = penSettingView.findViewById(R.id.rl_btn_color_brush_setting);
        // Slides the color wheel panel in over the popup content.
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_in);
                loadAnimation.setDuration(300);
                rlColorSetting.setVisibility(View.VISIBLE);
                rlColorSetting.startAnimation(loadAnimation);
            }
        });
        // Focusable with outside touch and a transparent background, so a tap outside dismisses
        // the popup.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        return popupWindow;
    }

    /**
     * Treats its argument as typographic points (1/72 inch, scaled by the screen's horizontal
     * dpi), converts it to pixels, then to dp through pxToDp.
     */
    private float mmToDp(float mm) {
        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, mm, metrics);
        return pxToDp(resources, px);
    }

    /**
     * Divides pixels by the display density and adds 0.5 to the float result; on a density of 2, 4
     * px gives 4 / 2 + 0.5 = 2.5.
     */
    public float pxToDp(Resources resources, float px) {
        float density = resources.getDisplayMetrics().density;
        return (px / density) + 0.5f;
    }

    /**
     * The listener captures the given preview views and color, so each swatch applies its own
     * color.
     */
    private void bindColorOption(View vShow, View vShowColor, ImageView imageView, int targetColor) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyColor(vShowColor, vShow, targetColor);
            }
        });
    }

    /**
     * Reuses the existing popup when present; otherwise builds one, which also sets penSettingView
     * for the position calculation below.
     */
    private void showBrushSettings() {
        if (penSettingWindow == null) {
            penSettingWindow = createBrushSettingPopup();
        }

        // 获取悬浮窗在屏幕上的位置
        int[] location = PopupPositionHelper.calculatePopupPosition(llPenSettingAddBoard, penSettingView);
        int posX = location[0];
        int posY = location[1];
        // Anchored top-end at the helper's coordinates, shifted down by a fixed 17 pixels.
        penSettingWindow.showAtLocation(llPenSettingAddBoard, Gravity.TOP | Gravity.END, posX, posY + 17);
    }

    /**
     * Writes the bitmap as a timestamped JPEG in the draw-board data directory and returns its
     * absolute path, or null for a null bitmap or an I/O failure.
     */
    public String saveBitmap(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        String myDir = AppDirs.INSTANCE.getDrawBoardDataDir();
        String fileName = System.currentTimeMillis() + ".jpg";

        File file = new File(myDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        File savedFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savedFile);
            // The path is returned only after compress and flush complete without throwing; the
            // finally block still closes the stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            return savedFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path; a failing close is only logged.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Asks the media scanner to index the saved file via a broadcast with a file URI.
     */
    public void scanMediaFile(Context context, String filePath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        mediaScanIntent.setData(uri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Applies a preset color to both previews, the toolbar swatch and the palette, and stores it
     * under both fillColor and painColor.
     */
    public void applyColor(View vShowColor, View vShow, int color) {
        ((GradientDrawable) vShowColor.getBackground()).setColor(color);
        vShow.setBackgroundColor(color);
        UserPrefs.putPref("fillColor", color);
        vPenColorAddBoard.setBackgroundColor(color);
        paletteAddBoard.setPenColor(color);
        UserPrefs.putPref("painColor", color);
    }

    /**
     * Handles clicks on the title back area registered in initViews by popping the parent fragment
     * manager's back stack.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.commonTitleBackView) {   //返回
            getParentFragmentManager().popBackStack();
        }
    }
}
