/*
 * Shows one column from ResZoneColumnList as a title above a three-span grid, using the same panel
 * layout inflated into this LinearLayout. Init must be called after construction and before
 * Refresh, because it looks up the title and list views that Refresh uses. On its first call,
 * Refresh wraps each item in an ItemPopularBean and creates the adapter, grid and spacing; later
 * calls only replace the items.
 */
package com.evnora.playlet.newHome.normalItem;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResZoneColumnList;
import com.evnora.playlet.home.bean.ItemPopularBean;
import com.evnora.playlet.util.HelpUtils;

import java.util.ArrayList;
import java.util.List;

public class TreeItemHPanelView extends LinearLayout {
    private ResZoneColumnList.Data columnVo;
    TextView tvTitle;
    RecyclerView recyclerView;
    NormalItemHAdapter normalItemHAdapter;
    Context context;
    public TreeItemHPanelView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.new2_home_panel_tree_h, this);
        // The Context is kept so that Refresh and the decoration can build the grid and convert dp
        // without going through the view again.
        this.context = context;
    }

    private int calculateRows(int totalItems, int spanCount) {
        // Ceiling division: 5 items in 3 spans gives (5 + 2) / 3 = 2 rows.
        return (totalItems + spanCount - 1) / spanCount;
    }

    public void Init() {
        tvTitle = (TextView)findViewById(R.id.textView);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
    }

    //全界面刷新
    public void Refresh(ResZoneColumnList.Data column_data) {
        this.columnVo = column_data;
        tvTitle.setText(columnVo.title);
        ArrayList<ItemPopularBean> temp_data_list = new ArrayList<>();
        List<ResZoneColumnList.Item> list = this.columnVo.list;
        // These beans carry only the item and the column type id, with no position, title or
        // source page.
        for (int i=0; i<list.size(); ++i) {
            ItemPopularBean popularBean = new ItemPopularBean();
            popularBean.itemVo = list.get(i);
            popularBean.column_type_id = columnVo.column_type_id;//列表类型编号
            temp_data_list.add(popularBean);
        }

        //1. 如果是第一次加载
        if(normalItemHAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(layoutManager);
            normalItemHAdapter = new NormalItemHAdapter(temp_data_list);
            recyclerView.setAdapter(normalItemHAdapter);
            recyclerView.addItemDecoration(new ItemDecoration());
        } else {
            // Later refreshes keep the existing grid and replace and redraw every item.
            normalItemHAdapter.setItems(temp_data_list);
            normalItemHAdapter.notifyDataSetChanged();
        }
    }

    //定义分割线
    public class ItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each cell gets 5dp left and right, so neighbouring cells end up 10dp apart.
            outRect.left = HelpUtils.dpToPx(context, 5.0F);
            outRect.right = HelpUtils.dpToPx(context, 5.0F);
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

}
