/*
 * Loads OemSetting through its singleton and checks that the values come from the bundled OEM
 * settings XML file rather than the class defaults.
 */
package com.jalrivia.dz.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OemSettingTest {

	@Test
	public void getInstanceLoadsOemSettingXml() {
		OemSetting setting = OemSetting.getInstance();
		assertNotNull(setting);
		// The version string must be the one read from the file.
		assertEquals("2", setting.getVersion());
		// The class default is 1; only the file gives 0.
		assertEquals(0, setting.getHideThirdLoginLayout());
		assertEquals(0, setting.getHideThirdBoundLayoutExtra());
	}
}
