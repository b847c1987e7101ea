/*
 * Hosts a child container that first shows the saved-board list and, when a template is picked,
 * swaps in an editor for that template. showBoardList puts a fresh ShowBoardFragment at the root
 * and gives it a template callback. The callback sets the status bar style from the night-mode
 * preference, creates an AddBoardFragment, links its save callback to the list's reload, and
 * pushes the editor onto the child back stack so back returns to the list. The back listener given
 * to newInstance is handed on to each list fragment created.
 */
package com.brilator.views.fragment.map.drawboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brilator.module.common.BaseFragment;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

public class DrawBoardFragment extends BaseFragment {
    
    private OnBackListener backListener;
    
    /**
     * The listener is kept in a field and handed to each ShowBoardFragment that showBoardList
     * creates.
     */
    public static DrawBoardFragment newInstance(OnBackListener backListener) {
      DrawBoardFragment fragment = new DrawBoardFragment();
      fragment.setBackListener(backListener);
      return  fragment;
    }
    
    public void setBackListener(OnBackListener backListener) {
      this.backListener = backListener;
    }
    
    //显示画板列表
    public void showBoardList() {
      // Each call clears the child back stack and shows a new ShowBoardFragment as its root, so
      // view recreation through onCreateView adds no entry.
      FragmentTransaction ftl = getChildFragmentManager().beginTransaction();
      final ShowBoardFragment showBoardFragment = ShowBoardFragment.newInstance(backListener);
      
      ftl.replace(R.id.frame_draw_board, showBoardFragment);
      getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      // Registered before the commit, so the callback is already in place when the list's view is
      // built.
      showBoardFragment.setOnTemplateClickListener((position,templateName)->{
        //如果当前是夜间模式
        if (UserPrefs.getPref("nightMode", false)) {
          // Under night mode the style call gets false, otherwise true; both branches still go on
          // to open the editor.
          CommonUiHelper.instance.setStatusBarStyle(requireActivity(),false);
        } else {
          CommonUiHelper.instance.setStatusBarStyle(requireActivity(),true);
        }
        final AddBoardFragment addBoardFragment = AddBoardFragment.newInstance(templateName);
        // When the editor saves, the list that opened it reloads its files and refreshes its
        // adapter.
        addBoardFragment.setOnAddBoardSaveListener(showBoardFragment::onBoardSaved);
        FragmentTransaction ft3 = getChildFragmentManager().beginTransaction();

        // The four animations are enter, exit, pop enter and pop exit, so the reverse animations
        // play when back pops the editor.
        ft3.setCustomAnimations(R.anim.slide_right_in,R.anim.slide_left_out,R.anim.slide_left_in,R.anim.slide_right_out);
        ft3.replace(R.id.frame_draw_board, addBoardFragment);
        // The unnamed back stack entry is what lets back remove the editor and show the list
        // again.
        ft3.addToBackStack(null);
        ft3.commit();
      });
      ftl.commit();
      
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_draw_board, container, false);
      // Runs each time this view is created, so every recreation rebuilds the list from the
      // storage directory.
      showBoardList();
    
      return view;
    }
    
    @Override
    public void onResume() {
      super.onResume();
      // Done on every resume so that the root view holds focus and receives key events.
      getView().setFocusableInTouchMode(true);
      getView().requestFocus();
      
    }
  
    /**
     * Passed down to ShowBoardFragment, which calls onBack from its title back view.
     */
    public   interface OnBackListener {
      void onBack();
    }
    
  }
