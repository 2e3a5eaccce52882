/*
 * Checks the data binding wiring. Inflating or binding a layout must yield that layout's binding,
 * whose fields are the very views in the inflated tree. The generated DataBinderMapperImpl must
 * refuse to bind a view under the id of a different layout.
 */
package com.cynemex.ai7.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cynemex.ai7.DataBinderMapperImpl;
import com.hongmu.qiannengcz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void tagPicksTheBindingAndItsViews() {
        ActivityReportBinding report = DataBindingUtil.inflate(inflater, R.layout.activity_report, null, false);
        // assertSame rather than equals: the field must be the exact view object that findViewById
        // returns.
        assertSame(report.getRoot().findViewById(R.id.b), report.b);
        assertSame(report.getRoot().findViewById(R.id.d), report.d);

        ActivityMainBinding main = DataBindingUtil.bind(inflater.inflate(R.layout.activity_main, null));
        assertSame(main.getRoot(), main.drawerLayout);
        assertSame(main.getRoot().findViewById(R.id.vipTag), main.vipTag);
    }

    @Test
    public void wrongTagIsRefused() {
        View share = inflater.inflate(R.layout.activity_share_app, null);
        // The view comes from activity_share_app, but the layout id passed is activity_report, so
        // the mapper must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, share, R.layout.activity_report));
    }
}
