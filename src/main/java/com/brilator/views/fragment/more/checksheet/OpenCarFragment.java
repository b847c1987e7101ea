/*
 * Lists the items of one check sheet. The checklist id and name arrive as arguments, the items are
 * read from the local greenDAO database filtered by that id, and a vertical RecyclerView shows
 * them through CheckSheetAdapter. onCreateView must obtain the DAO before initRecyclerView runs,
 * because the query uses it.
 */
package com.brilator.views.fragment.more.checksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.CheckSheetItem;
import com.brilator.entities.dao.CheckSheetItemDao;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.daoutil.DBController;
import com.brilator.views.sanhu.R;

import app.checksheet.CheckSheetAdapter;

import java.util.ArrayList;
import java.util.List;

public class OpenCarFragment extends Fragment {

  private ImageView backButton;
  private TextView itemNameView;

  /**
   * This preallocated list is replaced by the query result in initRecyclerView.
   */
  private List<CheckSheetItem> checkSheetItems = new ArrayList<>(30);

  private CheckSheetItemDao checkSheetItemDao;
  private DaoSession daoSession;

  // 清单id
  private String checkListId;
  private String checkListName;

  // 初始化recyclerView
  public void initRecyclerView(View view) {
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_open_car);
    // Returns every item whose checklist id equals checkListId, and the adapter receives that list
    // directly.
    checkSheetItems = checkSheetItemDao.queryBuilder().where(CheckSheetItemDao.Properties.Checklist_id.eq(checkListId)).list();
    CheckSheetAdapter adapter = new CheckSheetAdapter(getContext(), checkSheetItems);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(linearLayoutManager);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
  }

  // 根据参数加载不同项目的检查单
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments both values stay null, and the name view then shows no text.
    if (getArguments() != null) {
      checkListId = getArguments().getString("checkListId");
      checkListName = getArguments().getString("checkListName");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_open_car, container, false);
    daoSession = DBController.getInstance().getEFBDaoSession();
    checkSheetItemDao = daoSession.getCheckSheetItemDao();

    itemNameView = view.findViewById(R.id.tv_item_name_open_car);
    itemNameView.setText(checkListName);

    // 返回
    backButton =
        view.findViewById(R.id.img_btn_back_open_car);
    backButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The back button removes this screen by popping the fragment manager's back stack.
            getFragmentManager().popBackStack();
          }
        });

    initRecyclerView(view);

    return view;
  }
}
