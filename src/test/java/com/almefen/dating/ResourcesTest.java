/*
 * Pins generated resource ids and checks that the empty-item and toast layouts inflate with the
 * views the code looks up. Numeric literals elsewhere in the app only work while R keeps these
 * values, so a resource change that shifts them fails the first test. The second test catches a
 * layout that loses an id or changes a view's type.
 */
package com.almefen.dating;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnonor.shiguang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A plain Application replaces the app's own, so no app start-up code runs before these checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void pinnedValuesMatchTheFirstCommitsRCopiesAndLiterals() {
        // The hex and decimal literals are both plain ints, compared directly against the
        // generated constants.
        assertEquals(0x7f0a01b9, R.id.cl_topic_root);
        assertEquals(0x7f0a0452, R.id.iv_item_empty);
        assertEquals(0x7f0d011d, R.layout.item_empty);
        assertEquals(2131558800, R.layout.layout_toast);
        assertEquals(2131296256, R.font.roboto_medium_numbers);
        assertEquals(0x7f12002f, R.string.app_name);
        // @OnClick literals of SkillTagSelectDialog and BaseRoomFragment
        assertEquals(2131364400, R.id.tv_skill_tag_confirm);
        assertEquals(2131364335, R.id.tv_room_id);
    }

    @Test
    public void coreLayoutsInflateWithTheIdsTheCodeLooksUp() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflated with no parent, so the root's layout params are dropped; only the child views
        // and their types are checked.
        View empty = inflater.inflate(R.layout.item_empty, null);
        assertTrue(empty.findViewById(R.id.iv_item_empty) instanceof ImageView);
        View toast = inflater.inflate(R.layout.layout_toast, null);
        assertTrue(toast.findViewById(R.id.tv_toast_msg) instanceof TextView);
        assertTrue(toast.findViewById(R.id.iv_toast_notice) instanceof ImageView);
    }
}
