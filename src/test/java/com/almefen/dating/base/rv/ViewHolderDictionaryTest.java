/*
 * Checks the multi-type list adapter on a real RecyclerView under Robolectric. The first test
 * wraps two dictionary constants with no data. It checks that each item's view type is its
 * constant's ordinal, and that creating a holder for that type gives the expected holder class.
 * The second test lays out 30 rows of 100 pixels in a list 300 pixels high and scrolls the picked
 * first row far out of view. It then clicks a visible row and checks that the pick moved: the
 * first bean is unpicked and the adapter reports the clicked row's bean as the selected data.
 */
package com.almefen.dating.base.rv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;

import com.almefen.dating.base.base.list.EmptyViewHolder;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.base.list.UnSupportViewHolder;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.quararen.ut.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An item's ViewHolderDictionary constant is its view type, and the list base builds the holder of that type and keeps one item picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHolderDictionaryTest {

    @Test
    public void itemTypeComesBackAsItsConstantsHolder() {
        Application app = RuntimeEnvironment.getApplication();
        // Both tests initialise the shared context holder with the Robolectric application before
        // building an adapter, so neither depends on the other having run first.
        AppContextHolder.init(app);
        RecyclerView recyclerView = new RecyclerView(app);
        // The empty anonymous subclass instantiates the base adapter with none of its view-type or
        // holder-creation logic overridden.
        BaseMultiListAdapter adapter = new BaseMultiListAdapter(app, recyclerView) {
        };
        // The wrapped data is null here: only the dictionary constant decides the view type and
        // the holder.
        adapter.refreshData(Arrays.asList(
                new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_EMPTY, null),
                new MultiListItemDataWrapper(ViewHolderDictionary.VH_RELATION, null)));
        FrameLayout parent = new FrameLayout(app);
        int emptyType = adapter.getItemViewType(0);
        // The view type is the constant's ordinal, so reordering the enum's constants changes
        // every view type number the adapter hands out.
        assertEquals(ViewHolderDictionary.VH_CODE_EMPTY.ordinal(), emptyType);
        assertTrue(adapter.onCreateViewHolder(parent, emptyType) instanceof EmptyViewHolder);
        // For the VH_RELATION type, the plain base adapter is expected to build
        // UnSupportViewHolder.
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) instanceof UnSupportViewHolder);
    }

    /** The picked item's holder, reused for another item once scrolled away, does not take the pick along: picking a third item unpicks the first. */
    @Test
    public void pickingAnItemAfterThePickedOneScrolledAwayUnpicksIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        BaseMultiListAdapter adapter = new BaseMultiListAdapter(app, list) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every view type gets a select holder over the platform one-line list layout,
                // with an empty onSelect. The test therefore watches only the beans' select flags
                // and the adapter's selected data.
                BaseSelectViewHolder<BaseSelectViewHolderBean> holder = new BaseSelectViewHolder<BaseSelectViewHolderBean>(parent, android.R.layout.simple_list_item_1) {
                    @Override
                    protected void onSelect(boolean selected) {
                    }
                };
                // Fixed 100-pixel rows make the scroll arithmetic exact: a 300-pixel list shows
                // three rows at a time.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return holder;
            }
        };
        // The listener does nothing; the assertions read the pick from the beans and from
        // getSelectedData.
        adapter.setOnItemClickListener(position -> {
        });
        list.setAdapter(adapter);
        List<MultiListItemDataWrapper> items = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            BaseSelectViewHolderBean item = new BaseSelectViewHolderBean();
            // Ids run from 1 to 30, and only the first bean starts picked. Its holder is the one
            // that gets recycled once it scrolls off screen.
            item.setItemId(i + 1);
            item.setSelect(i == 0);
            items.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_EMPTY, item));
        }
        adapter.refreshData(items);
        // Measuring and laying out at 1080 by 300 gives the RecyclerView its viewport of three
        // rows before any scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 1500); // item 0 is far out of view; items 15 to 17 are shown
        // Position 16 is the middle of the rows on screen, so findViewHolderForAdapterPosition
        // returns a bound holder rather than null.
        list.findViewHolderForAdapterPosition(16).itemView.performClick();
        // No holder is bound to item 0 any more, so its flag can only be cleared through the data,
        // not through a view.
        assertFalse(((BaseSelectViewHolderBean) items.get(0).getData()).isSelect());
        // assertSame requires the very bean of row 16, not an equal copy.
        assertSame(items.get(16).getData(), adapter.getSelectedData());
    }
}
