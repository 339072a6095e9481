package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.TestSetup.archive;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class TextureTest {
	static byte[] bytes(int... values) {
		byte[] data = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			data[i] = (byte) values[i];
		}
		return data;
	}

	@Test
	void aDecodedGraphRendersAsItsOpsSay() throws IOException {
		// The header of the texture table: two textures, both present, every column 0 (23 bytes
		// an entry after the presence bytes).
		byte[] header = new byte[2 + 2 + 2 * 23];
		header[1] = 2;
		header[2] = 1;
		header[3] = 1;
		// Texture 0: a flat red colour (op 1) multiplied (op 7, mode 2) by a 2 by 2 checker (op 25).
		// Each layer: a skipped byte, the op, the slot (255: a buffer row for each pixel row), the
		// fields, then its children's layer indices; last the colour, alpha and brightness layers.
		byte[] texture = bytes(3,
				0, 1, 255, 1, 0, 0xff, 0x00, 0x00,
				0, 25, 255, 2, 0, 2, 1, 2,
				0, 7, 255, 1, 0, 2, 0, 1,
				2, 2, 2);
		ModelLoader4 textures = new ModelLoader4(archive(null, header), archive(null, texture), null);

		// As the software toolkit uploads a texture (SoftwareRenderer.uploadTexture).
		assertNotNull(textures.getGlyphAt(0, -2146348602));
		assertTrue(textures.hasGlyph(0, 1334518551));
		int[] pixels = textures.getIntsF(0, 0.7F, 128, 128, true, 1789978623);

		// Rows come out mirrored: the first pixel is the right edge, the black cell of the top row.
		int red = 0xffff0000;
		assertEquals(0, pixels[0]);
		assertEquals(red, pixels[64]);
		assertEquals(red, pixels[64 * 128]);
		assertEquals(0, pixels[64 * 128 + 64]);
		assertEquals(0, pixels[127 * 128 + 127]);
		int reds = 0;
		for (int pixel : pixels) {
			reds += pixel == red ? 1 : 0;
		}
		assertEquals(128 * 128 / 2, reds);

		// Texture 1 is in the table but its definition is not in the archive: never ready, so no
		// toolkit asks for its pixels.
		assertFalse(textures.hasGlyph(1, 1334518551));
	}

	@Test
	void lightFromStraightAboveShadesASlopeAlikeAcrossAndDown() throws IOException {
		// A 2 by 2 checker (op 25) lit (op 32) with a tilt (field 2) of a quarter turn, 6434 / 4096.
		int[] pixels = onlyTexture(bytes(2,
				0, 25, 255, 2, 0, 2, 1, 2,
				0, 32, 255, 1, 2, 6434 >> 8, 6434 & 0xff, 0,
				1, 1, 1));
		// A cell's vertical edge and its horizontal edge are the same slope, turned.
		assertEquals(pixels[63 * 128 + 10], pixels[10 * 128 + 63]);
	}

	@Test
	void theMappedCentreColumnIsTheSameAboveAndBelowTheCentre() throws IOException {
		byte[] header = new byte[2 + 1 + 23];
		header[1] = 1;
		header[2] = 1;
		// The red and black checker of the first test seen through op 23, the octant mapper (no
		// fields, one child): its centre column maps onto itself, the upper half's rows as they
		// are, the lower half's mirrored.
		byte[] texture = bytes(4,
				0, 1, 255, 1, 0, 0xff, 0x00, 0x00,
				0, 25, 255, 2, 0, 2, 1, 2,
				0, 7, 255, 1, 0, 2, 0, 1,
				0, 23, 255, 0, 2,
				3, 3, 3);
		ModelLoader4 textures = new ModelLoader4(archive(null, header), archive(null, texture), null);
		assertTrue(textures.hasGlyph(0, 1334518551));
		int[] pixels = textures.getIntsF(0, 0.7F, 128, 128, true, 1789978623);
		for (int row = 1; row < 64; row++) {
			assertEquals(pixels[(128 - row) * 128 + 63], pixels[row * 128 + 63], "row " + row);
		}
	}

	@Test
	void aSplineThroughTheDiagonalLeavesAGreyAsItIs() throws IOException {
		// A grey of 128 (op 0), then the same through a curve (op 8) in spline mode (2) through
		// (0, 0) and (4096, 4096).
		int[] grey = onlyTexture(bytes(1, 0, 0, 255, 1, 0, 128, 0, 0, 0));
		int[] curved = onlyTexture(bytes(2,
				0, 0, 255, 1, 0, 128,
				0, 8, 255, 1, 0, 2, 2, 0, 0, 0, 0, 0x10, 0, 0x10, 0, 0,
				1, 1, 1));
		assertEquals(grey[0], curved[0]);
	}

	@Test
	void aSpriteStoredAsAColourImageLoadsItsColours() throws IOException {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(2, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, 0xff0000);
		image.setRGB(1, 0, 0x0000ff);
		java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
		// Mode 1, the image file, then the footer of a single image.
		file.write(1);
		javax.imageio.ImageIO.write(image, "png", file);
		file.write(new byte[] {-1, -1});
		ModelRequest sprite = SpriteLoader.loadSingleSpriteFrom(archive(null, file.toByteArray()), 0, 0);
		assertEquals(0xffff0000, sprite.getPixel(0, 0));
		assertEquals(0xff0000ff, sprite.getPixel(1, 0));
	}

	/** The pixels of a table's one texture, 128 by 128. */
	static int[] onlyTexture(byte[] texture) throws IOException {
		byte[] header = new byte[2 + 1 + 23];
		header[1] = 1;
		header[2] = 1;
		ModelLoader4 textures = new ModelLoader4(archive(null, header), archive(null, texture), null);
		assertTrue(textures.hasGlyph(0, 1334518551));
		return textures.getIntsF(0, 1.0F, 128, 128, true, 1789978623);
	}
}
