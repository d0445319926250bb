package com.fenmevo.itower.util;

import java.awt.image.RGBImageFilter;

/**
 * A transparent ImageFilter
 */
public class TransparentImageFilter extends RGBImageFilter {

	 // alphaPercent is 1 for fully opaque, 0 for fully
	// transparent
	float alphaPercent;

	// Constructor -- just set some initial values
	public TransparentImageFilter(float percent) throws IllegalArgumentException {
		// Percent must lie in 0.0 to 1.0 inclusive; anything else throws.
		if (percent < 0.0 || percent > 1.0)
		{
			throw new IllegalArgumentException();
		}
		alphaPercent = percent;
		// tell the ancestor class that an IndexColorModel can be filtered
		canFilterIndexColorModel = true;
	}

	// This method implements the point calculation
	public int filterRGB(int x, int y, int rgb) {
		// use the right shift operator and bit-wise AND to select the alpha bits
		int alpha = (rgb >> 24) & 0xff;
		// now adjust it for the specified alpha
		alpha = (int)(alpha * alphaPercent);
		// set the top bits back into the pixel
		return ((rgb & 0x00ffffff) | (alpha << 24));
	}
}
