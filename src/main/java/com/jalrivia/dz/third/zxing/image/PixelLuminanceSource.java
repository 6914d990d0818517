package com.jalrivia.dz.third.zxing.image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;

/**
 * Luminance of an ARGB pixel array (a decoded image file). RGBLuminanceSource is final, so this
 * hands rows and the matrix over from one.
 */
public final class PixelLuminanceSource extends LuminanceSource {

	private final RGBLuminanceSource source;

	public PixelLuminanceSource(int width, int height, int[] pixels) {
		super(width, height);
		source = new RGBLuminanceSource(width, height, pixels);
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		return source.getRow(y, row);
	}

	@Override
	public byte[] getMatrix() {
		return source.getMatrix();
	}
}
