/*
 * Tests that ExtraBuilder turns server JSON into an Extra. One test reads every kind of field and
 * checks the colour channels and alpha mapping. The other checks that an input lacking colour data
 * throws.
 */
package com.galribex.util.obj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.galribex.util.AdViewUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtraBuilderTest {
	@Test
	public void buildsServerSettings() throws Exception {
		Extra extra = new ExtraBuilder().build(new JSONObject("{\"cycle_time\":30,\"loacation_on\":1,\"transition\":2,"
				+ "\"report\":\"https://report.invalid/h\",\"background_color_rgb\":{\"red\":10,\"green\":20,\"blue\":30,\"alpha\":1},"
				+ "\"text_color_rgb\":{\"red\":200,\"green\":210,\"blue\":220,\"alpha\":0}}"));
		assertEquals(30, extra.cycleTime);
		assertEquals(1, extra.locationOn);
		assertEquals(2, extra.transition);
		// Besides filling Extra, build stores the report value in AdViewUtil's static header.
		assertEquals("https://report.invalid/h", AdViewUtil.getReportHeader());
		assertEquals(10, extra.bgRed);
		assertEquals(30, extra.bgBlue);
		// An alpha of 1 in the JSON becomes 255, while the text colour's alpha of 0 stays 0.
		assertEquals(255, extra.bgAlpha);
		assertEquals(220, extra.fgBlue);
		assertEquals(0, extra.fgAlpha);
	}

	@Test
	public void missingColourObjectThrows() {
		// JSON with only a background alpha and no text colour object is expected to throw
		// NullPointerException.
		assertThrows(NullPointerException.class,
				() -> new ExtraBuilder().build(new JSONObject("{\"background_color_rgb\":{\"alpha\":1}}")));
	}
}
