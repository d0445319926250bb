package com.fenmevo.itower.util;

import java.awt.image.RGBImageFilter;

/**
 * A gray ImageFilter
 */
public class GrayImageFilter extends RGBImageFilter {

	// Constructor -- just set some initial values
	public GrayImageFilter() {
		// tell the ancestor class that an IndexColorModel can be filtered
		canFilterIndexColorModel = true;
	}

	// This method implements the point calculation
	public int filterRGB(int x, int y, int rgb) {
		// use the right shift operator and bit-wise AND to select the colour bits
		int red = (rgb >> 16) & 0xff;
		// The weights add up to 1.0, so gray stays within 0 to 255; for 0xff8000 it is 255 * 0.299
		// + 128 * 0.587 = 151 (0x97).
		int green = (rgb >> 8) & 0xff;
		int blue = rgb & 0xff;
		// the luminance of the pixel
		int gray = (int)(red * 0.299 + green * 0.587 + blue * 0.114);
		// keep the alpha bits and set the gray into all three colours
		return ((rgb & 0xff000000) | (gray << 16) | (gray << 8) | gray);
	}
}
