/*
 * Checks the pixel maths of TransparentImageFilter and GrayImageFilter on single ARGB values.
 */
package com.fenmevo.itower.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ImageFilterTest {

	@Test
	public void transparencyScalesTheAlphaOnly() {
		// Alpha 0x80 times .5 gives 0x40, and the colour bits 0x123456 pass through unchanged.
		assertEquals(0x40123456, new TransparentImageFilter(.5f).filterRGB(0, 0, 0x80123456));
	}

	@Test
	public void aPercentOutsideZeroToOneIsRefused() {
		for (float percent : new float[] {-.1f, 1.1f}) {
			try {
				new TransparentImageFilter(percent);
				fail("accepted " + percent);
			} catch (IllegalArgumentException e) {
			}
		}
	}

	@Test
	public void grayHasEqualRedGreenAndBlueAndKeepsTheAlpha() {
		// Red 0xff and green 0x80 give 255 * 0.299 + 128 * 0.587 = 151.38, truncated to 151, which
		// is nonzero. Alpha 0x80 is kept.
		int gray = new GrayImageFilter().filterRGB(0, 0, 0x80ff8000);
		assertEquals(0x80, gray >>> 24);
		assertEquals((gray >> 16) & 0xff, (gray >> 8) & 0xff);
		assertEquals((gray >> 8) & 0xff, gray & 0xff);
		assertNotEquals(0, gray & 0xff);
	}
}
