package com.jalrivia.dz.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalrivia.dz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric ids the code uses resolve to the intended resources. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    @Test
    public void numericIdsResolve() {
        Context context = RuntimeEnvironment.getApplication();
        // fragment/ChargingFragment: the cancel label of the dial dialog
        assertEquals("取消", context.getString(2131165596));
        // view/XListViewFooter: loading hint and its footer layout
        assertEquals(context.getString(R.string.xlistview_footer_hint_loading), context.getString(2131165248));
        assertTrue(LayoutInflater.from(context).inflate(2130903190, null) instanceof LinearLayout);
        // view/LoadingDialog casts this background to an AnimationDrawable
        assertTrue(context.getResources().getDrawable(2130838126) instanceof AnimationDrawable);
        // activity/NewChargingActivity looks its title up by number
        assertEquals(R.id.text_title, 2131493065);
    }
}
