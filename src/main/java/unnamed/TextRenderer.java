/*
 * Decodes a graph of texture layers from a buffer and renders it row by row, either into packed
 * ARGB ints or into RGBA floats. The constructor reads the layers, links each layer's children by
 * index, and picks the color, alpha and brightness layers. The readiness checks then ask storage
 * and the render target whether every required file and glyph is present. Each render call stores
 * its storage and target in static fields, allocates every layer at the requested size, fetches
 * one row of each needed layer per y, converts it, and finally frees all layer buffers. The
 * integer paths share one static 256-entry gamma table, which is rebuilt only when the gamma
 * changes.
 */
package unnamed;

public class TextRenderer extends ModelBase {
	/**
	 * Positive status values collected from the layers by the constructor; allLayersReady checks
	 * each one against storage.
	 */
	int[] opaqueLayerIds;
	/**
	 * Positive priority values collected from the layers by the constructor; allLayersReady checks
	 * each one with target.hasGlyph.
	 */
	int[] maskLayerIds;
	/**
	 * Layer whose rows supply alpha, picked by the second trailing byte of the buffer.
	 */
	TextureOperation alphaLayer;
	/**
	 * Maps an 8-bit channel value (0 to 255) to its gamma-corrected 8-bit value. It is static, so
	 * a render with one gamma changes the table for every later render.
	 */
	static final int[] gammaTable;
	/**
	 * Layer whose rows give the color channels, picked by the first trailing byte of the buffer.
	 */
	TextureOperation colorLayer;
	/**
	 * Every decoded layer in buffer order; the child links and the three layer picks are indexes
	 * into this array.
	 */
	TextureOperation[] layers;
	/**
	 * Gamma the table was last built for. The initial -1.0 means no other gamma has been applied
	 * yet, so the first call with any other value fills the table.
	 */
	static double gamma = -1.0D;
	/**
	 * Layer that scales color in the float renders, picked by the third trailing byte of the
	 * buffer.
	 */
	TextureOperation brightnessLayer;
	public static FontRenderer sharedTarget;

	/**
	 * Returns true only when every opaque id is available in storage and every mask id has a glyph
	 * in the target, and stops at the first miss. When the scaled SpriteFrame.key is non-negative,
	 * the lookup is made within that key via isFileAvailable; otherwise it uses the id alone
	 * through isFileAvailableAt. If both id arrays are empty, the result is true.
	 */
	boolean allLayersReady(StorageBackend storage, RenderTarget target) {
		if(-1647834657 * SpriteFrame.key >= 0) {
			for(int i = 0; i < opaqueLayerIds.length; i++) {
				if(!storage.isFileAvailable(-1647834657 * SpriteFrame.key, opaqueLayerIds[i], 1426372912)) {
					return false;
				}
			}
		} else {
			for(int i = 0; i < opaqueLayerIds.length; i++) {
				if(!storage.isFileAvailableAt(opaqueLayerIds[i], -2141168403)) {
					return false;
				}
			}
		}

		// Mask ids are checked against the render target, not against storage.
		for(int i = 0; i < maskLayerIds.length; i++) {
			if(!target.hasGlyph(maskLayerIds[i], -1102523819)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Runs the same checks and gives the same result as allLayersReady, with RuntimeExceptions
	 * rewrapped through ErrorWrapper. The normal path runs only when guard is not -1163949747.
	 */
	boolean allLayersReadyFor(StorageBackend backend, RenderTarget target, int guard) {
		try {
			if(-1647834657 * SpriteFrame.key >= 0) {
				if(guard == -1163949747) {
					throw new IllegalStateException();
				}

				for(int i = 0; i < opaqueLayerIds.length; i++) {
					if(guard == -1163949747) {
						while(true) {}
					}

					if(!backend.isFileAvailable(-1647834657 * SpriteFrame.key, opaqueLayerIds[i], 1221392910)) {
						if(guard == -1163949747) {
							throw new IllegalStateException();
						}

						return false;
					}
				}
			} else {
				for(int i = 0; i < opaqueLayerIds.length; i++) {
					if(guard == -1163949747) {
						throw new IllegalStateException();
					}

					if(!backend.isFileAvailableAt(opaqueLayerIds[i], -1765732516)) {
						return false;
					}
				}
			}

			for(int i = 0; i < maskLayerIds.length; i++) {
				if(!target.hasGlyph(maskLayerIds[i], -409239534)) {
					if(guard == -1163949747) {
						throw new IllegalStateException();
					}

					return false;
				}
			}

			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajn.v(" + ')');
		}
	}

	/**
	 * Renvoie le contenu de la texture pixel par pixel, avec le format ARGB
	 */
	int[] renderArgbSimple(StorageBackend storage, RenderTarget target, double gamma, int width, int height, boolean mirror, boolean transpose) {
		// Set before the layers are allocated; each call overwrites the values left by the
		// previous render.
		SpriteFrame.archive = storage;
		CounterEntry.cachedConfig = target;
		// Each layer gets width by height buffers before any row is fetched; the loop at the end
		// releases them again.
		for(int i = 0; i < layers.length; i++) {
			layers[i].allocate(width, height, 510085783);
		}

		// Rebuilds the shared gamma table only if this gamma differs from the last one used.
		TextRenderer.setGamma(gamma);
		TrigTables.setTablesChecked(width, height, 65280);

		// One int per pixel, in row-major order unless transpose is set.
		int[] pixels = new int[width * height];
		int l;
		int end;
		int off;

		// l, end and off set the x scan: mirror gives width - 1 down to 0, otherwise 0 up to width
		// - 1. end is one step past the last x, so the loop test can be x != end.
		if(mirror) {
			l = width - 1;
			end = -1;
			off = -1;
		} else {
			l = 0;
			end = width;
			off = 1;
		}

		int pos = 0;
		for(int y = 0; y < height; y++) {
			int[] r;
			int[] g;
			int[] b;
			// A high-detail color layer returns one row that serves all three channels, so the
			// output is gray; otherwise fetchRows returns separate red, green and blue rows.
			if(colorLayer.useHighDetail) {
				r = colorLayer.fetchPixels(y, (byte) -64);
				g = r;
				b = r;
			} else {
				int[][] rgbRows = colorLayer.fetchRows(y, -2092276213);
				r = rgbRows[0];
				g = rgbRows[1];
				b = rgbRows[2];
			}

			// In transposed output each source row starts at index y, which is column y of the
			// first output row.
			if(transpose) {
				pos = y;
			}

			// When mirror is set, x runs from width - 1 down to 0 while pos still rises, so the row
			// comes out mirrored.
			for(int x = l; x != end; x += off) {
				// Channels are fixed point, with 4096 as full intensity. The >> 4 maps that to
				// 0..256, so 4096 becomes 256 and is clamped to 255, 2048 becomes 128, and
				// negative values clamp to 0.
				int red = r[x] >> 4;
				if(red > 255) {
					red = 255;
				}

				if(red < 0) {
					red = 0;
				}

				int green = g[x] >> 4;
				if(green > 255) {
					green = 255;
				}

				if(green < 0) {
					green = 0;
				}

				int blue = b[x] >> 4;
				if(blue > 255) {
					blue = 255;
				}

				if(blue < 0) {
					blue = 0;
				}

				// Gamma is applied after the clamp, so every index is within the table's 256
				// entries.
				int r2 = gammaTable[red];
				int g2 = gammaTable[green];
				int b2 = gammaTable[blue];

				// Packs the channels as 0x00RRGGBB; for example, r2 = 255, g2 = 128, b2 = 0 gives
				// 0x00FF8000.
				int argb = (g2 << 8) + (r2 << 16) + b2;
				// Any non-black pixel is OR'd with -16777216 (0xFF000000) to become fully opaque;
				// pure black stays 0 and so is fully transparent.
				if(0 != argb) {
					argb |= -16777216;
				}

				pixels[pos++] = argb;
				// Together with the ++, adding width - 1 moves pos by width for each pixel, so a
				// source row becomes an output column. With width 4 and y = 1, the writes land at
				// 1, 5, 9 and 13. Every index is written exactly once only when width equals
				// height.
				if(transpose) {
					pos += width - 1;
				}
			}
		}

		for(int i = 0; i < layers.length; i++) {
			layers[i].freeBuffer(-683648413);
		}

		return pixels;
	}

	/**
	 * The normal path runs only when guard is below -1580005707.
	 */
	int[] renderArgbChecked(StorageBackend storage, RenderTarget target, double gamma, int width, int height, boolean transpose, int guard) {
		try {
			// Produces the same output as renderArgbPacked, where transpose selects the transposed
			// layout. A RuntimeException is rethrown through ErrorWrapper.
			SpriteFrame.archive = storage;
			CounterEntry.cachedConfig = target;
			for(int i = 0; i < layers.length; i++) {
				if(guard >= -1580005707) {
					throw new IllegalStateException();
				}

				layers[i].allocate(width, height, 1739883989);
			}

			TextRenderer.setGamma(gamma);
			TrigTables.setTablesChecked(width, height, 65280);
			int[] pixels = new int[height * width];

			int pos = 0;
			for(int y = 0; y < height; y++) {
				if(guard >= -1580005707) {
					throw new IllegalStateException();
				}

				int[] r;
				int[] g;
				int[] b;
				if(colorLayer.useHighDetail) {
					if(guard >= -1580005707) {
						throw new IllegalStateException();
					}

					r = colorLayer.fetchPixels(y, (byte) -98);
					g = r;
					b = r;
				} else {
					int[][] rgb = colorLayer.fetchRows(y, -2092276213);
					r = rgb[0];
					g = rgb[1];
					b = rgb[2];
				}

				int[] alpha;
				// For a high-detail alpha layer the alpha row comes from fetchPixels; otherwise it
				// is the first of the rows fetchRows returns.
				if(!alphaLayer.useHighDetail) {
					alpha = alphaLayer.fetchRows(y, -2092276213)[0];
				} else {
					if(guard >= -1580005707) {
						while(true) {}
					}

					alpha = alphaLayer.fetchPixels(y, (byte) -58);
				}

				if(transpose) {
					if(guard >= -1580005707) {
						throw new IllegalStateException();
					}

					pos = y;
				}

				// x runs from width - 1 down to 0, so each output row begins with the source's
				// rightmost pixel.
				for(int x = width - 1; x >= 0; x--) {

					if(guard >= -1580005707) {
						while(true) {}
					}

					int red = r[x] >> 4;
					if(red > 255) {
						if(guard >= -1580005707) {
							while(true) {}
						}

						red = 255;
					}

					if(red < 0) {
						if(guard >= -1580005707) {
							throw new IllegalStateException();
						}

						red = 0;
					}

					int green = g[x] >> 4;
					if(green > 255) {
						if(guard >= -1580005707) {
							throw new IllegalStateException();
						}

						green = 255;
					}

					if(green < 0) {
						if(guard >= -1580005707) {
							while(true) {}
						}

						green = 0;
					}

					int blue = b[x] >> 4;
					if(blue > 255) {
						blue = 255;
					}

					if(blue < 0) {
						if(guard >= -1580005707) {
							throw new IllegalStateException();
						}

						blue = 0;
					}

					int r2 = gammaTable[red];
					int g2 = gammaTable[green];
					int b2 = gammaTable[blue];

					int a;
					// Pixel noir: alpha forcé à 0
					computeAlpha: {
						if(0 == r2) {
							if(guard >= -1580005707) {
								throw new IllegalStateException();
							}

							if(0 == g2) {
								if(guard >= -1580005707) {
									throw new IllegalStateException();
								}

								if(0 == b2) {
									a = 0;
									break computeAlpha;
								}

								if(guard >= -1580005707) {
									while(true) {}
								}
							}
						}

						// Otherwise alpha uses the same 4096-based scale as the colors: 4096 >> 4
						// gives 256, which is clamped to 255.
						a = alpha[x] >> 4;
						if(a > 255) {
							if(guard >= -1580005707) {
								throw new IllegalStateException();
							}

							a = 255;
						}

						if(a < 0) {
							if(guard >= -1580005707) {
								throw new IllegalStateException();
							}

							a = 0;
						}
					}

					// Layout is 0xAARRGGBB; for example, a = 128 with pure red gives 0x80FF0000.
					// Alpha is not multiplied into the color channels.
					int argb = (r2 << 16) + (a << 24) + (g2 << 8) + b2;
					pixels[pos++] = argb;
					if(transpose) {
						if(guard >= -1580005707) {
							throw new IllegalStateException();
						}

						pos += width - 1;
					}
				}
			}

			for(int i = 0; i < layers.length; i++) {
				if(guard >= -1580005707) {
					throw new IllegalStateException();
				}

				layers[i].freeBuffer(-683648413);
			}

			return pixels;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajn.f(" + ')');
		}
	}


	/**
	 * Retourne le contenu de la texture pixel par pixel, avec chaque couleur sous forme de flotant
	 */
	float[] renderFloatsChecked(StorageBackend storage, RenderTarget target, int width, int height, boolean transpose, int guard) {
		try {
			SpriteFrame.archive = storage;
			CounterEntry.cachedConfig = target;
			for (int i = 0; i < layers.length; i++) {
				if(guard <= 2013682147) {
					throw new IllegalStateException();
				}

				layers[i].allocate(width, height, 1063270229);
			}

			// There is no gamma step here: the float output uses raw layer values scaled by
			// brightness.
			TrigTables.setTablesChecked(width, height, 65280);
			// Four floats per pixel, in the order r, g, b, a.
			float[] floats = new float[height * width * 4];
			int pos = 0;
			for(int y = 0; y < height; y++) {
				if(guard <= 2013682147) {
					throw new IllegalStateException();
				}

				int[] r;
				int[] g;
				int[] b;
				if(colorLayer.useHighDetail) {
					if(guard <= 2013682147) {
						throw new IllegalStateException();
					}

					r = colorLayer.fetchPixels(y, (byte) -3);
					g = r;
					b = r;
				} else {
					int[][] rgb = colorLayer.fetchRows(y, -2092276213);
					r = rgb[0];
					g = rgb[1];
					b = rgb[2];
				}

				int[] alpha;
				if(alphaLayer.useHighDetail) {
					if(guard <= 2013682147) {
						while(true) {}
					}

					alpha = alphaLayer.fetchPixels(y, (byte) -9);
				} else {
					alpha = alphaLayer.fetchRows(y, -2092276213)[0];
				}

				int[] brightness;
				if(brightnessLayer.useHighDetail) {
					if(guard <= 2013682147) {
						throw new IllegalStateException();
					}

					brightness = brightnessLayer.fetchPixels(y, (byte) -93);
				} else {
					brightness = brightnessLayer.fetchRows(y, -2092276213)[0];
				}

				if(transpose) {
					// Each pixel takes four slots, so a transposed row starts at 4 * y.
					pos = y << 2;
				}

				for(int x = width - 1; x >= 0; x--) {
					if(guard <= 2013682147) {
						throw new IllegalStateException();
					}

					// Alpha maps 4096 to 1.0 and is clamped to the range 0 to 1.
					float a = alpha[x] / 4096.0F;
					// Color is multiplied by 1 + 31 * brightness / 4096 on top of the 4096 scale.
					// Brightness 0 maps a color of 4096 to 1.0; brightness 4096 maps it to 32.0.
					// Color values are not clamped.
					float scale = (31.0F * brightness[x] / 4096.0F + 1.0F) / 4096.0F;

					if(a < 0.0F) {
						if(guard <= 2013682147) {
							throw new IllegalStateException();
						}

						a = 0.0F;
					} else if(a > 1.0F) {
						a = 1.0F;
					}

					floats[pos++] = (scale * r[x]);
					floats[pos++] = (scale * g[x]);
					floats[pos++] = (scale * b[x]);
					floats[pos++] = a;

					if(transpose) {
						if(guard <= 2013682147) {
							while(true) {}
						}

						// Four slots have already been advanced, so adding 4 * width - 4 moves
						// down one output row. With width 3 and y = 0, the pixels start at 0, 12
						// and 24.
						pos += (width << 2) - 4;
					}
				}
			}

			for(int i = 0; i < layers.length; i++) {
				if(guard <= 2013682147) {
					while(true) {}
				}

				layers[i].freeBuffer(-683648413);
			}

			return floats;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajn.c(" + ')');
		}
	}


	/**
	 * Décode les couches de la texture depuis le buffer
	 */
	TextRenderer(PacketBuffer buffer) {
		try {
			// The layer count is one unsigned byte, so there are at most 255 layers.
			int i = buffer.readUnsignedByte(1555224040);
			int j = 0;
			int k = 0;
			int[][] deps = new int[i][];

			layers = new TextureOperation[i];
			for(int l = 0; l < i; l++) {
				TextureOperation colorAdjustment = Console.decodeRecord(buffer, -995570274);
				// Counting uses >= 0 while the second pass stores only values > 0, so a value of 0
				// reserves a slot that stays 0.
				if(colorAdjustment.getStatus(1576439119) >= 0) {
					j++;
				}

				if(colorAdjustment.getPriority(-34826767) >= 0) {
					k++;
				}

				// One unsigned byte per child slot the record already sized. These are indexes
				// into layers and are resolved only after every layer exists.
				int[] childrenIds = new int[colorAdjustment.children.length];
				for (int m = 0; m < childrenIds.length; m++) {
					childrenIds[m] = buffer.readUnsignedByte(1988544132);
				}

				deps[l] = childrenIds;
				layers[l] = colorAdjustment;
			}

			opaqueLayerIds = new int[j];
			int opaqueIndex = 0;
			maskLayerIds = new int[k];
			int transparentIndex = 0;

			for(int m = 0; m < i; m++) {
				TextureOperation texture = layers[m];

				for(int n = 0; n < texture.children.length; n++) {
					texture.children[n] = layers[deps[m][n]];
				}
				int status = texture.getStatus(842363375);
				int mask = texture.getPriority(245868074);

				if(status > 0) {
					opaqueLayerIds[opaqueIndex++] = status;
				}

				if(mask > 0) {
					maskLayerIds[transparentIndex++] = mask;
				}

				// Each index list is dropped once its layer is linked.
				deps[m] = null;
			}

			deps = (int[][]) null;
			colorLayer = layers[buffer.readUnsignedByte(43145282)];
			alphaLayer = layers[buffer.readUnsignedByte(-1937999451)];
			brightnessLayer = layers[buffer.readUnsignedByte(-2066232513)];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajn.<init>(" + ')');
		}
	}

	/**
	 * Renvoie le contenu de la texture pixel par pixel, avec le format ARGB
	 */
	int[] renderArgbPacked(StorageBackend storage, RenderTarget target, double gamma, int width, int height, boolean transpose) {
		// Renders ARGB with alpha taken from the alpha layer, and always mirrors. transpose selects the
		// transposed layout.
		SpriteFrame.archive = storage;
		CounterEntry.cachedConfig = target;
		for(int i = 0; i < layers.length; i++) {
			layers[i].allocate(width, height, 1079805907);
		}

		TextRenderer.setGamma(gamma);
		TrigTables.setTablesChecked(width, height, 65280);

		int[] pixels = new int[height * width];
		int pos = 0;
		for(int y = 0; y < height; y++) {
			int[] r;
			int[] g;
			int[] b;
			if(colorLayer.useHighDetail) {
				r = colorLayer.fetchPixels(y, (byte) -109);

				g = r;
				b = r;
			} else {
				int[][] rgb = colorLayer.fetchRows(y, -2092276213);
				r = rgb[0];
				g = rgb[1];
				b = rgb[2];
			}

			int[] alpha;
			if(alphaLayer.useHighDetail) {
				alpha = alphaLayer.fetchPixels(y, (byte) -73);
			} else {
				alpha = alphaLayer.fetchRows(y, -2092276213)[0];
			}

			if(transpose) {
				pos = y;
			}

			for(int x = width - 1; x >= 0; x--) {
				int red = r[x] >> 4;
				if(red > 255) {
					red = 255;
				}

				if(red < 0) {
					red = 0;
				}

				int green = g[x] >> 4;
				if(green > 255) {
					green = 255;
				}

				if(green < 0) {
					green = 0;
				}

				int blue = b[x] >> 4;
				if(blue > 255) {
					blue = 255;
				}

				if(blue < 0) {
					blue = 0;
				}

				int r2 = gammaTable[red];
				int g2 = gammaTable[green];
				int b2 = gammaTable[blue];

				int a;
				// A pixel that is black after gamma gets alpha 0 whatever the alpha layer holds,
				// so it is fully transparent.
				if(0 == r2 && 0 == g2 && 0 == b2) {
					a = 0;
				} else {
					a = alpha[x] >> 4;
					if(a > 255) {
						a = 255;
					}

					if(a < 0) {
						a = 0;
					}
				}

				int argb = (r2 << 16) + (a << 24) + (g2 << 8) + b2;

				pixels[pos++] = argb;
				if(transpose) {
					pos += width - 1;
				}
			}
		}

		for(int i = 0; i < layers.length; i++) {
			layers[i].freeBuffer(-683648413);
		}

		return pixels;
	}

	/**
	 * Renvoie le contenu de la texture pixel par pixel, avec le format ARGB
	 */
	int[] renderArgbWithAlpha(StorageBackend storage, RenderTarget target, double gamma, int width, int height, boolean transpose) {
		SpriteFrame.archive = storage;
		CounterEntry.cachedConfig = target;
		for(int i = 0; i < layers.length; i++) {
			layers[i].allocate(width, height, 2098795638);
		}

		TextRenderer.setGamma(gamma);
		TrigTables.setTablesChecked(width, height, 65280);

		int[] pixels = new int[height * width];
		int pos = 0;
		for(int y = 0; y < height; y++) {
			int[] r;
			int[] g;
			int[] b;
			if(colorLayer.useHighDetail) {
				r = colorLayer.fetchPixels(y, (byte) -26);
				g = r;
				b = r;
			} else {
				int[][] rgb = colorLayer.fetchRows(y, -2092276213);
				r = rgb[0];
				g = rgb[1];
				b = rgb[2];
			}

			int[] alpha;
			if(alphaLayer.useHighDetail) {
				alpha = alphaLayer.fetchPixels(y, (byte) -8);
			} else {
				alpha = alphaLayer.fetchRows(y, -2092276213)[0];
			}

			if(transpose) {
				pos = y;
			}

			for(int x = width - 1; x >= 0; x--) {
				int red = r[x] >> 4;
				if(red > 255) {
					red = 255;
				}

				if(red < 0) {
					red = 0;
				}

				int green = g[x] >> 4;
				if(green > 255) {
					green = 255;
				}

				if(green < 0) {
					green = 0;
				}

				int blue = b[x] >> 4;
				if(blue > 255) {
					blue = 255;
				}

				if(blue < 0) {
					blue = 0;
				}

				int r2 = gammaTable[red];
				int g2 = gammaTable[green];
				int b2 = gammaTable[blue];

				int a;
				if(0 == r2 && 0 == g2 && 0 == b2) {
					a = 0;
				} else {
					a = alpha[x] >> 4;
					if(a > 255) {
						a = 255;
					}

					if(a < 0) {
						a = 0;
					}
				}

				int argb = (r2 << 16) + (a << 24) + (g2 << 8) + b2;

				pixels[pos++] = argb;
				if(transpose) {
					pos += width - 1;
				}
			}
		}

		for(int i = 0; i < layers.length; i++) {
			layers[i].freeBuffer(-683648413);
		}

		return pixels;
	}


	/**
	 * Renvoie le contenu de la texture pixel par pixel, avec le format ARGB
	 */
	int[] renderArgbIndexed(StorageBackend storage, RenderTarget target, double gamma, int width, int height, boolean mirror, boolean transpose, int guard) {
		try {
			SpriteFrame.archive = storage;
			CounterEntry.cachedConfig = target;
			for(int i = 0; i < layers.length; i++) {
				if(guard != -2111748888) {
					throw new IllegalStateException();
				}

				layers[i].allocate(width, height, 1809140272);
			}

			TextRenderer.setGamma(gamma);
			TrigTables.setTablesChecked(width, height, 65280);
			int[] pixels = new int[width * height];
			int l;
			int end;
			int step;

			if(mirror) {
				l = width - 1;
				end = -1;
				step = -1;
			} else {
				l = 0;
				end = width;
				step = 1;
			}

			int pos = 0;
			for(int y = 0; y < height; y++) {
				if(guard != -2111748888) {
					throw new IllegalStateException();
				}

				int[] r;
				int[] g;
				int[] b;
				if(colorLayer.useHighDetail) {
					if(guard != -2111748888) {
						throw new IllegalStateException();
					}

					r = colorLayer.fetchPixels(y, (byte) -71);
					g = r;
					b = r;
				} else {
					int[][] rgb = colorLayer.fetchRows(y, -2092276213);
					r = rgb[0];
					g = rgb[1];
					b = rgb[2];
				}

				if(transpose) {
					if(guard != -2111748888) {
						throw new IllegalStateException();
					}

					pos = y;
				}

				for(int x = l; x != end; x += step) {
					if(guard != -2111748888) {
						throw new IllegalStateException();
					}

					int red = r[x] >> 4;
					if(red > 255) {
						if(guard != -2111748888) {
							while(true) {}
						}

						red = 255;
					}

					if(red < 0) {
						red = 0;
					}

					int green = g[x] >> 4;
					if(green > 255) {
						if(guard != -2111748888) {
							throw new IllegalStateException();
						}

						green = 255;
					}

					if(green < 0) {
						if(guard != -2111748888) {
							throw new IllegalStateException();
						}

						green = 0;
					}

					int blue = b[x] >> 4;
					if(blue > 255) {
						if(guard != -2111748888) {
							throw new IllegalStateException();
						}

						blue = 255;
					}

					if(blue < 0) {
						blue = 0;
					}

					int r2 = gammaTable[red];
					int g2 = gammaTable[green];
					int b2 = gammaTable[blue];

					int argb = (r2 << 16) + (g2 << 8) + b2;
					if(0 != argb) {
						if(guard != -2111748888) {
							throw new IllegalStateException();
						}

						argb |= -16777216;
					}

					pixels[pos++] = argb;
					if(transpose) {
						pos += width - 1;
					}
				}
			}

			for(int i = 0; i < layers.length; i++) {
				layers[i].freeBuffer(-683648413);
			}

			return pixels;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajn.t(" + ')');
		}
	}


	/**
	 * Renvoie le contenu de la texture pixel par pixel, avec le format ARGB
	 */
	int[] renderArgb(StorageBackend storage, RenderTarget target, double gamma, int width, int height, boolean mirror, boolean transpose) {
		// Renders opaque ARGB. mirror mirrors each row and transpose transposes.
		SpriteFrame.archive = storage;
		CounterEntry.cachedConfig = target;
		for(int i = 0; i < layers.length; i++) {
			layers[i].allocate(width, height, 1208200543);
		}

		TextRenderer.setGamma(gamma);
		TrigTables.setTablesChecked(width, height, 65280);
		int[] pixels = new int[width * height];
		int l;
		int end;
		int step;

		if(mirror) {
			l = width - 1;
			end = -1;
			step = -1;
		} else {
			l = 0;
			end = width;
			step = 1;
		}

		int pos = 0;
		for(int y = 0; y < height; y++) {
			int[] r;
			int[] g;
			int[] b;
			if(colorLayer.useHighDetail) {
				r = colorLayer.fetchPixels(y, (byte) -115);
				g = r;
				b = r;
			} else {
				int[][] rgb = colorLayer.fetchRows(y, -2092276213);
				r = rgb[0];
				g = rgb[1];
				b = rgb[2];
			}

			if(transpose) {
				pos = y;
			}

			for(int x = l; x != end; x += step) {
				int red = r[x] >> 4;
				if(red > 255) {
					red = 255;
				}

				if(red < 0) {
					red = 0;
				}

				int green = g[x] >> 4;
				if(green > 255) {
					green = 255;
				}

				if(green < 0) {
					green = 0;
				}

				int blue = b[x] >> 4;
				if(blue > 255) {
					blue = 255;
				}

				if(blue < 0) {
					blue = 0;
				}

				int r2 = gammaTable[red];
				int g2 = gammaTable[green];
				int b2 = gammaTable[blue];

				int argb = (r2 << 16) + (g2 << 8) + b2;

				// No alpha layer is read here: a non-black pixel becomes opaque and black stays 0.
				if(0 != argb) {
					argb |= -16777216;
				}

				pixels[pos++] = argb;
				if(transpose) {
					pos += width - 1;
				}
			}
		}

		for(int i = 0; i < layers.length; i++) {
			layers[i].freeBuffer(-683648413);
		}

		return pixels;
	}

	/**
	 * Retourne le contenu de la texture pixel par pixel, avec chaque couleur sous forme de flotant
	 */
	float[] renderFloats(StorageBackend storage, RenderTarget target, int width, int height, boolean transpose) {
		// Output is r, g, b, a per pixel, with rows always mirrored. transpose selects the transposed
		// layout.
		SpriteFrame.archive = storage;
		CounterEntry.cachedConfig = target;
		for(int i = 0; i < layers.length; i++) {
			layers[i].allocate(width, height, 1527225424);
		}

		// Unlike the ARGB paths, no gamma is applied and the static table is left as it is.
		TrigTables.setTablesChecked(width, height, 65280);
		float[] floats = new float[height * width * 4];

		int pos = 0;
		for(int y = 0; y < height; y++) {
			int[] r;
			int[] g;
			int[] b;
			if(colorLayer.useHighDetail) {
				r = colorLayer.fetchPixels(y, (byte) -16);
				g = r;
				b = r;
			} else {
				int[][] rgb = colorLayer.fetchRows(y, -2092276213);
				r = rgb[0];
				g = rgb[1];
				b = rgb[2];
			}

			int[] alpha;
			if(alphaLayer.useHighDetail) {
				alpha = alphaLayer.fetchPixels(y, (byte) 2);
			} else {
				alpha = alphaLayer.fetchRows(y, -2092276213)[0];
			}

			int[] brightness;
			if(brightnessLayer.useHighDetail) {
				brightness = brightnessLayer.fetchPixels(y, (byte) -36);
			} else {
				brightness = brightnessLayer.fetchRows(y, -2092276213)[0];
			}

			if(transpose) {
				// Four slots per pixel, hence y << 2 as the start of a transposed row.
				pos = y << 2;
			}

			for(int x = width - 1; x >= 0; x--) {
				float a = alpha[x] / 4096.0F;
				float scale = (31.0F * brightness[x] / 4096.0F + 1.0F) / 4096.0F;
				if(a < 0.0F) {
					a = 0.0F;
				} else if(a > 1.0F) {
					a = 1.0F;
				}

				floats[pos++] = (scale * r[x]);
				floats[pos++] = (scale * g[x]);
				floats[pos++] = (scale * b[x]);
				floats[pos++] = a;

				if(transpose) {
					pos += (width << 2) - 4;
				}
			}
		}

		for(int i = 0; i < layers.length; i++) {
			layers[i].freeBuffer(-683648413);
		}

		return floats;
	}

	/**
	 * Retourne le contenu de la texture pixel par pixel, avec chaque couleur sous forme de flotant
	 */
	float[] renderFloatsPacked(StorageBackend storage, RenderTarget target, int width, int height, boolean transpose) {
		SpriteFrame.archive = storage;
		CounterEntry.cachedConfig = target;
		for(int i = 0; i < layers.length; i++) {
			layers[i].allocate(width, height, 1109354244);
		}

		TrigTables.setTablesChecked(width, height, 65280);
		float[] floats = new float[height * width * 4];

		int pos = 0;
		for(int y = 0; y < height; y++) {

			int[] r;
			int[] g;
			int[] b;
			if(colorLayer.useHighDetail) {
				r = colorLayer.fetchPixels(y, (byte) -46);
				g = r;
				b = r;
			} else {
				int[][] rgb = colorLayer.fetchRows(y, -2092276213);
				r = rgb[0];
				g = rgb[1];
				b = rgb[2];
			}

			int[] alpha;
			if(alphaLayer.useHighDetail) {
				alpha = alphaLayer.fetchPixels(y, (byte) -21);
			} else {
				alpha = alphaLayer.fetchRows(y, -2092276213)[0];
			}

			int[] brightness;
			if(brightnessLayer.useHighDetail) {
				brightness = brightnessLayer.fetchPixels(y, (byte) -9);
			} else {
				brightness = brightnessLayer.fetchRows(y, -2092276213)[0];
			}

			if(transpose) {
				pos = y << 2;
			}

			for(int x = width - 1; x >= 0; x--) {
				float a = alpha[x] / 4096.0F;
				float scale = (31.0F * brightness[x] / 4096.0F + 1.0F) / 4096.0F;
				if(a < 0.0F) {
					a = 0.0F;
				} else if(a > 1.0F) {
					a = 1.0F;
				}

				floats[pos++] = (scale * r[x]);
				floats[pos++] = (scale * g[x]);
				floats[pos++] = (scale * b[x]);
				floats[pos++] = a;

				if(transpose) {
					pos += (width << 2) - 4;
				}
			}
		}

		for(int i = 0; i < layers.length; i++) {
			layers[i].freeBuffer(-683648413);
		}

		return floats;
	}


	/**
	 * Remplit la table des couleurs (contenant des entiers pour les valeurs rgb) avec la même gamma que celle de paramètre
	 */
	static void setGamma(double gamma) {
		if(gamma != TextRenderer.gamma) {
			for(int i = 0; i < 256; i++) {
				// The clamp catches values above 255. A negative gamma makes pow of 0 infinite;
				// the int cast turns that into Integer.MAX_VALUE, which is then clamped to 255.
				int scaled = (int) (Math.pow(i / 255.0D, gamma) * 255.0D);
				gammaTable[i] = scaled > 255 ? 255 : scaled;
			}
			// Recorded only after the table is filled, so a repeat call with the same gamma skips
			// the loop.
			TextRenderer.gamma = gamma;
		}
	}

	/**
	 * Same computation and the same cache as setGamma, so either call marks the gamma as current
	 * for the other.
	 */
	static void setGammaTable(double gamma) {
		if(gamma != TextRenderer.gamma) {
			for(int i = 0; i < 256; i++) {
				int scaled = (int) (Math.pow(i / 255.0D, gamma) * 255.0D);
				gammaTable[i] = scaled > 255 ? 255 : scaled;
			}
			TextRenderer.gamma = gamma;
		}
	}

	static {
		// 256 entries, one per 8-bit channel value; all zero until a gamma other than -1.0 is
		// first applied.
		gammaTable = new int[256];
	}

	/**
	 * Parcourt les entrées: libère celles qui ne sont pas visibles et
	 * remet à faux le drapeau de visibilité des autres
	 */
	public static void processQueue(short guard) {
		try {
			// rewindNext starts the walk over entryTable and nextFromBuckets advances it; the walk
			// ends when it returns null.
			for(IndexedEntry texture = (IndexedEntry) EntryRegistry.entryTable.rewindNext(-1658576016); null != texture; texture = (IndexedEntry) EntryRegistry.entryTable.nextFromBuckets((byte) 45)) {
				if(guard <= 255) {
					throw new IllegalStateException();
				}

				if (!texture.visible) {
					if(guard <= 255) {
						break;
					}

					ModelHelper.releaseEntry(texture.index * 1462503511, -1537892660);
				} else {
					// Clearing the flag means this entry is released on the next pass unless
					// something marks it visible first.
					texture.visible = false;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajn.z(" + ')');
		}
	}

}
