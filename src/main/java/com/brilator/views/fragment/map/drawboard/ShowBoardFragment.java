/*
 * Lists saved boards (the .jpg and .txt files in the app's board data directory) in a four-column
 * staggered grid and, on a tap, opens each one in a text viewer or an image viewer. It also offers
 * a template popup and an edit mode for bulk deletion. boardPaths is handed to BoardListAdapter
 * once; every reload clears and refills that same list object and then tells the adapter to
 * refresh. A template pick closes the popup and is passed on to the listener set by the host. In
 * edit mode the compile button is replaced by the management bar, and select all, delete and
 * cancel keep allSelected, the adapter's selection and the all label in step.
 */
package com.brilator.views.fragment.map.drawboard;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brilator.module.common.BaseFragment;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.PopupPositionHelper;
import com.brilator.utils.ToastUtil;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.data.ShowTextActivity;
import com.brilator.views.activity.more.media.ShowImageActivity;
import com.brilator.views.sanhu.R;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.adapters.BoardListAdapter;
import app.ui.adapters.TemplateAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.storage.AppDirs;

public class ShowBoardFragment extends BaseFragment implements TemplateAdapter.OnTemplateClickListener {
  /**
   * Set in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.commonTitleTV)
  TextView commonTitleTV;
  @BindView(R.id.img_btn_add)
  ImageView imgAddBoard;
  @BindView(R.id.recycler_add_board)
  RecyclerView recyclerAddBoard;
  @BindView(R.id.compile)
  TextView compile;
  @BindView(R.id.management)
  LinearLayout management;
  @BindView(R.id.all)
  TextView all;
  @BindView(R.id.delete)
  TextView delete;
  @BindView(R.id.cancel)
  TextView cancel;
  /**
   * Its visibility also serves as the no-boards flag that compile and the delete callback check.
   */
  private LinearLayout emptyLayout;
  /**
   * newInstance always wraps the given listener, even a null one, so this reference is non-null
   * after newInstance; onBackClick does nothing once get returns null.
   */
  private WeakReference<DrawBoardFragment.OnBackListener> backListenerRef;
  View titleBackView;
  private List<String> boardPaths = new ArrayList<>();
  private BoardListAdapter boardAdapter;
  /**
   * Built lazily. It is set to null when the add button or a template pick closes it; after an
   * outside-touch dismissal the same popup is reused.
   */
  private PopupWindow templatePopup;
  private View popupView;
  private TemplateAdapter templateAdapter;
  /**
   * Mirrors the last value passed to setAllSelected.
   */
  private boolean allSelected = false;
  private OnTemplateClickListener templateClickListener;

  public void setOnTemplateClickListener(OnTemplateClickListener listener) {
    this.templateClickListener = listener;
  }

  public interface OnTemplateClickListener {
    void onTemplateClick(int position, String templateName);
  }

  /**
   * The popup is closed first, then the pick is forwarded with its arguments reordered to position
   * first, name second.
   */
  @Override
  public void onTemplateClick(String templateName, int position) {
    if (templatePopup != null && templatePopup.isShowing()) {
      templatePopup.dismiss();
      templatePopup = null;
    }
    if (templateClickListener != null) {
      templateClickListener.onTemplateClick(position, templateName);
    }
  }

  /**
   * boardAdapter is created in initViews, so this requires that the view has been built at least
   * once.
   */
  public void onBoardSaved() {
    // 重新加载列表
    loadBoardFiles();
    boardAdapter.notifyDataSetChanged();
  }

  public void setBackListener(DrawBoardFragment.OnBackListener listener) {
    this.backListenerRef = new WeakReference<>(listener);
  }

  public static ShowBoardFragment newInstance(DrawBoardFragment.OnBackListener backListener) {
    ShowBoardFragment fragment = new ShowBoardFragment();
    fragment.setBackListener(backListener);
    return fragment;
  }

  /**
   * The list is cleared first, so a missing directory or an unreadable one (listFiles returning
   * null) leaves no paths and shows the empty layout. For example, a.jpg, b.txt, c.png and a
   * subfolder give two paths, in the order listFiles returns them.
   */
  private void loadBoardFiles() {
    boardPaths.clear();
    File drawBoardDir = new File(AppDirs.INSTANCE.getDrawBoardDataDir());
    if (!drawBoardDir.exists()) {
      emptyLayout.setVisibility(View.VISIBLE);
      return;
    }
    File[] files = drawBoardDir.listFiles();
    if (files != null) {
      for (File file : files) {
        String name = file.getName();
        if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".txt"))) {
          boardPaths.add(file.getAbsolutePath());
        }
      }
    }

    // boardPaths is assigned once and never null, so only emptiness decides visibility here.
    if (boardPaths == null || boardPaths.isEmpty()) {
      emptyLayout.setVisibility(View.VISIBLE);
    } else {
      emptyLayout.setVisibility(View.GONE);
    }
  }

  private PopupWindow createTemplatePopup() {
    // 1. 模板数据
    LinkedHashMap<String, Integer> templates = new LinkedHashMap<>();
    templates.put("画", R.mipmap.moban_hua);
    templates.put("文字", R.mipmap.moban_wenzi);
    templates.put("横线格", R.mipmap.new_moban_wangge);
    templates.put("CRAFT", R.mipmap.moban_craft);
    templates.put("ATIS", R.mipmap.moban_atis);
    templates.put("PIREP", R.mipmap.moban_pirep);

    // 2. 获取 RecyclerView
    LinearLayout linearLayout = new LinearLayout(getContext());
    // Passing a root attaches the inflated layout to it and returns that root, so popupView is the
    // wrapping LinearLayout.
    popupView =
        LayoutInflater.from(getActivity()).inflate(R.layout.layout_board_template, linearLayout);
    PopupWindow popupWindow = new PopupWindow(popupView,
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

    // Searches inside popupView, which showTemplatePopup also passes to the position helper.
    RecyclerView rv = popupView.findViewById(R.id.rv_board_template);

    // 3. 设置适配器
    templateAdapter = new TemplateAdapter(getActivity(), templates);
    // Template clicks come back to onTemplateClick on this fragment.
    templateAdapter.setOnItemClickListener(this);
    rv.setAdapter(templateAdapter);
    // 4. 设置 LayoutManager 和动画
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    rv.setItemAnimator(new DefaultItemAnimator());
    // PopupWindow 设置
    popupWindow.setFocusable(true);
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    return popupWindow;
  }

  /**
   * Uses the bound fields, so it must run after ButterKnife.bind in onCreateView.
   */
  private void initViews(View view) {
    titleBackView = view.findViewById(R.id.commonTitleBackView);
    // The title back view stays hidden only when setBackListener was never called.
    titleBackView.setVisibility(backListenerRef == null ? View.GONE : View.VISIBLE);
    titleBackView.setOnClickListener(this::onBackClick);
    commonTitleTV.setText("画板");
    imgAddBoard.setVisibility(View.VISIBLE);
    emptyLayout = view.findViewById(R.id.ll_board_data);

    // Files are loaded before the adapter is built, so the adapter starts with the current paths.
    loadBoardFiles();
    boardAdapter = new BoardListAdapter(getContext(), getActivity().getWindow(), boardPaths);
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4,
        StaggeredGridLayoutManager.VERTICAL);
    recyclerAddBoard.setLayoutManager(layoutManager);
    recyclerAddBoard.setAdapter(boardAdapter);
    recyclerAddBoard.setItemAnimator(new DefaultItemAnimator());
    recyclerAddBoard.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                 RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets are raw pixels: 10 on each side and 20 above and below, so neighbouring items
        // end up 20 px apart sideways and 40 px apart vertically.
        outRect.set(10, 20, 10, 20);
      }
    });
    boardAdapter.setOnItemClickListener((view1, position)->{
      //判断是文字还是图片
      if (boardPaths.get(position).endsWith(".txt")) {
        // 跳转到显示文字界面
        Intent intent = new Intent(getActivity(),ShowTextActivity.class);
        intent.putExtra("textPath",boardPaths.get(position));
        startActivity(intent);
      } else {
        //跳转到显示图片界面
        Intent intent = new Intent(getActivity(), ShowImageActivity.class);
        intent.putExtra("imagePath",boardPaths.get(position));
        startActivity(intent);
      }
    });
  }

  /**
   * Reads the weak reference on every click, so a listener that has been collected is skipped
   * silently.
   */
  private void onBackClick(View view) {
    DrawBoardFragment.OnBackListener listener =
        backListenerRef == null ? null : backListenerRef.get();
    if (listener != null) {
      listener.onBack();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_show_board, container, false);
    // Binding must come before initViews, which reads the bound fields.
    unbinder = ButterKnife.bind(ShowBoardFragment.this, view);
    initViews(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // Closes a still-open popup so it does not outlive the view it was anchored to.
    if (templatePopup != null && templatePopup.isShowing()) {
      templatePopup.dismiss();
      templatePopup = null;
    }
    // On leaving, the status bar is switched to a light font; 0.2 is the alpha ImmersionBar
    // applies when dark fonts are not supported.
    ImmersionBar.with(ShowBoardFragment.this)
        .statusBarDarkFont(false,0.2f)
        .init();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Applies only when the fragment becomes visible: night mode gets a light font bound to this
    // fragment, otherwise a dark font bound to the activity.
    if (!hidden) {
      if (UserPrefs.getPref("nightMode", false)) {
        ImmersionBar.with(ShowBoardFragment.this)
            .statusBarDarkFont(false, 0.2f)
            .init();
      } else {
        ImmersionBar.with(requireActivity())
            .statusBarDarkFont(true, 0.2f)
            .init();
        LogUtil2.info("onHiddenChanged  2");
      }
    }
  }

  @OnClick({R.id.img_btn_add, R.id.compile, R.id.all, R.id.delete, R.id.cancel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_btn_add:
        // The add button toggles the popup: a showing popup is closed and dropped, otherwise it is
        // shown, being created if needed.
        if (templatePopup != null && templatePopup.isShowing()) {
          templatePopup.dismiss();
          templatePopup = null;
        } else {
          showTemplatePopup();
        }
        break;
      case R.id.compile:
        // Edit mode is entered only when boards exist, judged by the empty layout's visibility.
        if (emptyLayout.getVisibility() == View.VISIBLE) {
          ToastUtil.getDefault().showToast("暂无数据");
        } else {
          management.setVisibility(View.VISIBLE);
          compile.setVisibility(View.GONE);
          boardAdapter.setEditMode(true);//开启编辑模式
        }
        break;
      case R.id.all:
        // 全选/取消全选
        if (allSelected) {
          allSelected = false;
          all.setText("全选");
        } else {
          allSelected = true;
          all.setText("取消全选");
        }
        // The adapter gets the new state after the flag and the label have been flipped together.
        boardAdapter.setAllSelected(allSelected);
        break;
      case R.id.delete:
        // 删除所有勾选项
        List<String> selectedPaths = boardAdapter.getSelectedPaths();
        // Nothing is deleted and no dialog appears when the selection is empty.
        if (selectedPaths == null || selectedPaths.isEmpty()) {
          ToastUtil.getDefault().showToast("请选择删除项");
          break;
        }
        confirmDelete(selectedPaths);
        break;
      case R.id.cancel:
        // Cancel restores the compile button and clears the flag, the adapter selection and the
        // label, so the next edit session starts with nothing selected.
        management.setVisibility(View.GONE);
        compile.setVisibility(View.VISIBLE);
        boardAdapter.setEditMode(false); // 退出编辑模式
        allSelected = false;
        boardAdapter.setAllSelected(false); // 清空所有选择
        all.setText("全选");
        break;
    }
  }

  private void confirmDelete(List<String> selectedPaths) {
    // The passed Function0 does the work: it deletes each selected path, reloads the files,
    // refreshes the adapter, clears the selection and, if no boards remain, hides the management
    // bar. It returns null because Java must return a value for Unit.
    CommonUiHelper.instance.showResultDialogOnMainThread(
        getContext(),
        "删除", "确定删除吗？", null, false,
        "取消", "删除", 0L, new Function0<Unit>() {
          @Override
          public Unit invoke() {
            for (String path : selectedPaths) {
              deleteFile(path);
            }
            ToastUtil.getDefault().showToast("删除成功");
            loadBoardFiles();
            boardAdapter.refreshData();
            allSelected = false;
            boardAdapter.setAllSelected(false);
            if (emptyLayout.getVisibility() == View.VISIBLE) {
              management.setVisibility(View.GONE);
              compile.setVisibility(View.VISIBLE);
            }
            return null;
          }
        }, null);
  }

  private void deleteFile(String filePath) {
    //删除文件
    File file = new File(filePath);
    // A path that no longer exists is skipped; the result of delete is not checked, and the reload
    // that follows shows whatever files remain.
    if (file.exists()) {
      file.delete();
    }
  }

  private void showTemplatePopup() {
    // The popup is created once and reused until something sets it to null.
    if (templatePopup == null) {
      templatePopup = createTemplatePopup();
    }
    // The helper's coordinates are shifted 20 px left and 70 px down; for example, (300, 100) puts
    // the popup at (280, 170) relative to the top-start corner.
    int[] location = PopupPositionHelper.calculatePopupPosition(imgAddBoard, popupView);
    location[0] = location[0] - 20;
    templatePopup.showAtLocation(imgAddBoard, Gravity.TOP|Gravity.START, location[0], location[1] + 70);

  }


}
