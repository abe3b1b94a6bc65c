/*
 * Feeds a BaseMultiListAdapter two wrapped items and checks that each item's view type is its
 * ViewHolderDictionary ordinal. It also checks that onCreateViewHolder turns VH_CODE_EMPTY into an
 * EmptyViewHolder and VH_RELATION into an UnSupportViewHolder. AppContextHolder is initialised
 * with the Robolectric application before the adapter is built.
 */
package com.almefen.dating.base.rv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.Arrays;

/** An item's ViewHolderDictionary constant is its view type, and the list base builds the holder of that type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHolderDictionaryTest {

    @Test
    public void itemTypeComesBackAsItsConstantsHolder() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        RecyclerView recyclerView = new RecyclerView(app);
        // The empty anonymous subclass overrides nothing, so only the base class's own mapping
        // from type to holder is exercised.
        BaseMultiListAdapter adapter = new BaseMultiListAdapter(app, recyclerView) {
        };
        // Both items carry null data, so the view types can depend only on the dictionary
        // constants.
        adapter.refreshData(Arrays.asList(
                new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_EMPTY, null),
                new MultiListItemDataWrapper(ViewHolderDictionary.VH_RELATION, null)));
        // A bare FrameLayout serves as the parent the holders are created against.
        FrameLayout parent = new FrameLayout(app);
        // Item 0 is the VH_CODE_EMPTY wrapper, so its type must equal that constant's ordinal.
        int emptyType = adapter.getItemViewType(0);
        assertEquals(ViewHolderDictionary.VH_CODE_EMPTY.ordinal(), emptyType);
        assertTrue(adapter.onCreateViewHolder(parent, emptyType) instanceof EmptyViewHolder);
        // VH_RELATION's type is passed straight back in, and this base answers it with an
        // UnSupportViewHolder.
        assertTrue(adapter.onCreateViewHolder(parent, adapter.getItemViewType(1)) instanceof UnSupportViewHolder);
    }
}
