/*
 * Fills the static BitmapUtils image list with three 4x4 bitmaps, opens the gallery at index 1,
 * and deletes that photo through the confirm dialog. It then checks that the list shrinks and that
 * the following photo moves up into the freed place. tearDown empties the list and zeroes the
 * count, because both are static and would otherwise leak into other tests.
 */
package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;

import com.jalrivia.dz.entity.ImageItem;
import com.jalrivia.dz.testing.Shown;
import com.jalrivia.dz.util.BitmapUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The upload screen's picked photos: a tapped one opens full screen at its place, and can be removed. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @After
    public void tearDown() {
        BitmapUtils.images.clear();
        BitmapUtils.imageCount = 0;
    }

    @Test
    public void opensAtTheTappedPhotoAndRemovesIt() {
        // The three paths take indices 0, 1 and 2. Deleting index 1 should leave /a.jpg and
        // /c.jpg, so /c.jpg ends at index 1.
        for (String path : new String[] {"/a.jpg", "/b.jpg", "/c.jpg"}) {
            ImageItem item = new ImageItem();
            item.setImagePath(path);
            item.setBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
            BitmapUtils.images.add(item);
        }
        // imageCount is kept separately from the list, so it is set by hand to match the three
        // items added.
        BitmapUtils.imageCount = 3;
        // as UploadElectricActivity.onItemClick sends the tapped photo's place
        Intent intent = new Intent().putExtra("ID", 1);
        GalleryActivity a = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // The ID extra of 1 must land the pager on the second photo, the one the delete button
        // then removes.
        assertEquals(1, a.viewPager.getCurrentItem());

        a.findViewById(com.jalrivia.dz.R.id.titlebar_right_button).performClick();
        assertNotNull(Shown.inDialog("要删除这张照片吗？"));
        Shown.inDialog("确定").performClick();
        assertEquals(2, BitmapUtils.images.size());
        assertEquals("/c.jpg", BitmapUtils.images.get(1).getImagePath());
    }
}
