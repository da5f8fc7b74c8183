/*
 * Inflates the launcher screen's generated binding with the app theme applied. It checks that each
 * bound field exists and is the same view the root finds by its id, so the layout and the binding
 * agree. It also checks the refresh row's starting visibility and its nesting.
 */
package androidmusic.playerfreejz.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import androidmusic.playerfreejz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherBindingTest {

  @Test
  public void inflatesTheStartScreenWithEveryBoundView() {
    Context context = ApplicationProvider.getApplicationContext();
    // The theme is applied first so theme attributes used by the layout can resolve during
    // inflation.
    context.setTheme(R.style.AppTheme);
    ActivityLauncherBinding binding = ActivityLauncherBinding.inflate(LayoutInflater.from(context));

    View[] views = {binding.clRefresh, binding.imageView3, binding.llProgress, binding.pbProgress,
        binding.splashAdContainer, binding.splashAppDjid, binding.tvHint, binding.tvRefresh,
        binding.tvTips};
    for (View view : views) {
      assertNotNull(view);
      // findViewById returns the first match in the tree, so the same-instance check also fails if
      // two views share an id.
      assertSame(view, binding.getRoot().findViewById(view.getId()));
    }
    // the retry row waits hidden until the backend cannot be reached
    assertEquals(View.GONE, binding.clRefresh.getVisibility());
    // tvRefresh sits directly inside clRefresh, so hiding the row hides its text too.
    assertSame(binding.tvRefresh.getParent(), binding.clRefresh);
  }
}
