/*
 * Checks, under Robolectric, that inflating list_item through DataBindingUtil yields a
 * DeviceIdBindingImpl whose six view fields are the very views found by id in its root. It also
 * checks that the generated mapper refuses a root tagged for another layout.
 */
package dalladex.com.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.databinding.DeviceIdBindingImpl;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Wrapping the application in AppTheme gives the inflated views a theme to resolve their
     * attributes against.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void listItemInflatesThroughTheAppsMapperIntoItsSixViews() {
        DeviceIdBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.list_item, null, false);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.title), binding.titleText);
        assertSame(root.findViewById(R.id.id), binding.idText);
        assertSame(root.findViewById(R.id.copy), binding.copyButton);
        assertSame(root.findViewById(R.id.share), binding.shareButton);
        assertSame(root.findViewById(R.id.permissionBtn), binding.permissionButton);
        assertSame(root.findViewById(R.id.warning), binding.warningText);
        // bind on a root that already carries a binding returns that binding, so sameness here
        // shows the inflated root kept it.
        assertSame(binding, DataBindingUtil.bind(root));
    }

    @Test
    public void aRootWithAnotherLayoutsTagIsRefused() {
        View root = inflater.inflate(R.layout.list_item, null);
        // Bound roots carry a tag of the form layout/<name>_0. This one names nav_drawer while
        // list_item is asked for, so the mapper must throw.
        root.setTag("layout/nav_drawer_0");
        try {
            new DataBinderMapperImpl().getDataBinder(null, root, R.layout.list_item);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for list_item is invalid. Received: layout/nav_drawer_0", e.getMessage());
        }
    }
}
