/*
 * Shows a bottom popup listing an optional title row followed by one row per EMenuItem taken from
 * a MenuItemBean. init sets up the list and the click handling and then calls populateMenu to fill
 * the rows. A row tap is mapped back to an index in the menu items, passed to
 * OnMenuItemClickListener, and then the popup closes. A tap on blank list space, on the list
 * itself or on the cancel text also closes the popup.
 */
package com.almefen.dating.dialog.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.MenuListAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.enumeration.common.EMenuItem;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetMenuDialog extends BasePopupDialog {

    @BindView(R.id.rv_menu_dialog)
     RecyclerView rvMenuDialog ;

    private MenuListAdapter               adapter ;
    private MenuItemBean           menuData ;
    private OnMenuItemClickListener 	 itemClickListener ;

    /**
     * menuData is assigned before onCreateContentView, so the data is in place while the content
     * is being built.
     */
    public ActionSheetMenuDialog(Context context, MenuItemBean dataDataBean) {
        super(context);
        this.menuData = dataDataBean ;
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_action_sheet_menu;
    }

    /**
     * Row order is the title, when present, and then the items in list order. The click handler's
     * index shift depends on this order.
     */
    private void populateMenu() {
        List<MultiListItemDataWrapper> dataList = new ArrayList<>() ;
        if (!NullCheckUtils.isNullOrEmpty(menuData.getTitle())) {
            dataList.add(new MultiListItemDataWrapper(ViewHolderDictionary.MENU_TITLE, menuData.getTitle())) ;
        }
        if (!NullCheckUtils.isNullOrEmpty(menuData.getMenuItems())) {
            for (EMenuItem  menuItem : menuData.getMenuItems()) {
                dataList.add(new MultiListItemDataWrapper(ViewHolderDictionary.MENU_ITEM, menuItem)) ;
            }
        }
        // Nothing adds rows after this call, so this list is the complete content of the menu.
        adapter.refreshData(dataList) ;
    }

    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener ;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        // If both the title and the items are empty, nothing is set up and the adapter stays null.
        if (menuData.isEmpty()) {
            return ;
        }
        setBackgroundColor(getColor(R.color.blackTrans20));
        setPopupGravity(Gravity.BOTTOM);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) ;
        // Anchors the rows to the bottom of the list, so a short menu sits next to the cancel
        // button.
        layoutManager.setStackFromEnd(true) ;
        adapter = new MenuListAdapter(context, rvMenuDialog) ;
        rvMenuDialog.setLayoutManager(layoutManager);
        rvMenuDialog.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A title takes up row 0. For example, with a title and items [A, B], tapping row
                // 2 gives 1, which is B, and tapping the title gives -1, which is rejected below.
                if (!NullCheckUtils.isNullOrEmpty(menuData.getTitle())) {
                    position -= 1 ;
                }
                if (menuData == null || menuData.isEmpty() || NullCheckUtils.isNullOrEmpty(menuData.menuItems)) {
                    Logger.wtf("ActionSheetMenuDialog->onItemClick", "菜单数据不合法") ;
                }
                else if (position < 0 || position >= menuData.menuItems.size()) {
                    //有标题的情况下position减去1之后结果小于0
                    Logger.wtf("ActionSheetMenuDialog->onItemClick", "索引不合法") ;
                }
                else {
                    // The popup closes only after a listener has handled the tap. With no listener
                    // the tap is just logged.
                    if (itemClickListener != null) {
                        itemClickListener.onMenuItemClick(position , menuData.getMenuItems().get(position));
                        dismiss() ;
                    }
                    else {
                        Logger.wtf("ActionSheetMenuDialog->onItemClick", "listener is null") ;
                    }
                }
            }
        });
        populateMenu();
        rvMenuDialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When a finger lifts over empty list space that holds no row, the popup closes.
                // Returning false lets normal scrolling and row clicks continue.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    View childView = rvMenuDialog.findChildViewUnder(event.getX(), event.getY());
                    if (childView == null) {
                        dismiss() ;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    /**
     * Any click on the list view itself or on the cancel text closes the popup.
     */
    @OnClick({R.id.rv_menu_dialog, R.id.tv_menu_dialog_cancel})
    public void onViewClicked(View view) {
        dismiss() ;
    }

    /**
     * Input for the menu: an optional title and the ordered items. Positions that reach the
     * listener index into menuItems.
     */
    public static class MenuItemBean {
        
        private List<EMenuItem> menuItems ;
        
        private String title; //*标题;

        public List<EMenuItem> getMenuItems() {
            return menuItems;
        }

        public String getTitle() {
            return title;
        }

        /**
         * True only when both the title and the items are empty. A menu with only a title still
         * counts as non-empty.
         */
        public boolean isEmpty() {
            return NullCheckUtils.isNullOrEmpty(title) && NullCheckUtils.isNullOrEmpty(menuItems) ;
        }

        public void setMenuItems(List<EMenuItem> menuItems) {
            this.menuItems = menuItems;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "\nMenuItemBean{" + "\n" +
                    "menuItems=" + menuItems + ", \n" +
                    "title='" + title + '\'' +
                    '}';
        }
    }

    /**
     * Receives the item's index in menuItems, with the title row already taken out, together with
     * the item itself.
     */
    public interface OnMenuItemClickListener {

        void onMenuItemClick(int position, EMenuItem menuItem) ;

    }
}
