/*
 * Opens AccountCancellationActivity through BaseActivity.open with a fragment code. It then builds
 * the activity from the intent Robolectric recorded and checks that it hosts exactly one
 * UnderReviewFragment and that the fragment is visible.
 */
package com.almefen.dating.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.almefen.dating.activity.AccountCancellationActivity;
import com.almefen.dating.enumeration.EFragmentCode;
import com.almefen.dating.page.security.UnderReviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A screen opened through BaseActivity.open hosts the fragment its EFragmentCode names, and it shows. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void openShowsTheFragmentOfTheCode() {
        Application app = RuntimeEnvironment.getApplication();
        // The fragment code travels as the enum constant's ordinal; the two false flags are passed
        // through unchanged.
        BaseActivity.open(AccountCancellationActivity.class, app,
                EFragmentCode.ACCOUNT_CANCELLATION_UNDER_REVIEW.ordinal(), false, false);
        // Under Robolectric, open only records the start, so the activity is built by hand from
        // that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        AccountCancellationActivity activity = Robolectric.buildActivity(AccountCancellationActivity.class, intent).setup().get();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Exactly one fragment rules out a second one added for the same code.
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof UnderReviewFragment);
        // isVisible needs the fragment added, its view attached to the window and not hidden,
        // which setup() brings about.
        assertTrue(fragments.get(0).isVisible());
    }
}
