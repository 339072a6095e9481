/*
 * Builds a texture from a list of layer transforms parsed from a PacketBuffer, and renders them
 * only when a cached slot misses. readChild, readBody and readHeader decode the same keyed fields:
 * key 0 is a layer count byte followed by one typed layer per slot, and key 1 sets useHighDetail,
 * which is not declared here. The int[] fetch methods draw packed pixels straight into the slot
 * table. The int[][] fetch methods draw into a temporary raster and then split each pixel into
 * three 12-bit channel planes. renderLayers reads whatever layers holds at the moment of the miss.
 */
package unnamed;

public class SceneBlock extends TextureOperation {	
	static final boolean enabled = true;
	/**
	 * Replaced as a whole by any ident-0 parse. A type byte outside 0 to 3 leaves that slot null.
	 * The field stays null until such a parse runs, and in that case rendering draws no layer.
	 */
	CharTransform[] layers;
	
	public SceneBlock() {
		super(0, true);
	}
		
	@Override
	void readChild(int ident, PacketBuffer buff, int dummy) {
		try {
			if (ident == 0) {
				if (dummy >= -919887645)
					throw new IllegalStateException();
				
				// The count byte comes before every layer, and each layer begins with its own type
				// byte that picks the decoder. Each decoder has to consume exactly its own layer's
				// bytes, or the next type byte is read from the wrong position.
				layers = new CharTransform[buff.readUnsignedByte(1322050943)];
				
				for (int i = 0; i < layers.length; i++) {
					if (dummy >= -919887645)
						throw new IllegalStateException();
					
					switch (buff.readUnsignedByte(-1753915568)) {
						case 0:
							layers[i] = Transform.readDescriptor(buff, -989742279);
							break;
						case 1:
							layers[i] = SoundManager.readConfig(buff, 984341472);
							break;
						case 2:
							layers[i] = TileLocator.readConfig(buff, 2013510396);
							break;
						case 3:
							layers[i] = CircleShape.decode(buff, 1218730739);
							break;
					}
				}
			} else if (ident == 1) {
				if (dummy >= -919887645)
					while (true) {}
				
				useHighDetail = buff.readUnsignedByte(1461309642) == 1;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahe.q(").append(')').toString());
		}
	}
	
	@Override
	void readBody(int dummy, PacketBuffer buff) {
		if (dummy == 0) {
			layers = new CharTransform[buff.readUnsignedByte(724760776)];
			
			for (int i = 0; i < layers.length; i++)
				switch (buff.readUnsignedByte(-1845596766)) {
					case 0:
						layers[i] = Transform.readDescriptor(buff, -1211403907);
						break;
					case 1:
						layers[i] = SoundManager.readConfig(buff, -225977476);
						break;
					case 2:
						layers[i] = TileLocator.readConfig(buff, 2013510396);
						break;
					case 3:
						layers[i] = CircleShape.decode(buff, 1012810288);
						break;
				}
		} else if (dummy == 1) {
			useHighDetail = buff.readUnsignedByte(-1450640498) == 1;
		}
	}
	
	@Override
	void readHeader(int ident, PacketBuffer buff) {
		if (ident == 0) {
			layers = new CharTransform[buff.readUnsignedByte(1211730321)];
			
			for (int i = 0; i < layers.length; i++)
				switch (buff.readUnsignedByte(-1894621293)) {
					case 0:
						layers[i] = Transform.readDescriptor(buff, -1600673183);
						break;
					case 1:
						layers[i] = SoundManager.readConfig(buff, -127074052);
						break;
					case 2:
						layers[i] = TileLocator.readConfig(buff, 2013510396);
						break;
					case 3:
						layers[i] = CircleShape.decode(buff, 311863111);
						break;
				}
		} else if (ident == 1) {
			useHighDetail = buff.readUnsignedByte(-2135158240) == 1;
		}
	}

	// Draws every layer into the given raster, picking the render call by which indices are set.
	final void renderLayers(int[][] arr, int dummy) {
		try {
			// Raster size and clip bounds come from TrigTables fields scaled by fixed factors. The
			// shared table and the clip rectangle are set before the loop, so every layer call
			// draws against arr within the same bounds. Both are set even when layers is null.
			int width = TrigTables.lSize * -645957043;
			int height = -1289621515 * TrigTables.zSize;
			LocManager.setSharedTable(arr, -429693181);
			Compass.setClipRect(0, 0, TrigTables.lLast * 657919113, TrigTables.zLast * -1065918263);
			
			if (null != layers) {
				if (dummy >= -824250500)
					while (true) {}
				
				for (int i = 0; i < layers.length; i++) {
					CharTransform transform = layers[i];
					int source = transform.primary * 493091845;
					int target = transform.secondary * 885008137;
					
					// The branch is chosen by which index is non-negative. With primary 3 and
					// secondary -1 the call is renderFromSource. With both at -1 the layer is
					// skipped and nothing is drawn for it.
					if (source >= 0) {
						if (dummy >= -824250500)
							while (true) {}
						
						if (target >= 0)
							transform.renderBoth(width, height, 1426112008);
						else
							transform.renderFromSource(width, height, -1270653953);
					} else if (target >= 0)
						transform.renderFromTarget(width, height, 1935638175);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahe.am(").append(')').toString());
		}
	}

	/**
	 * Same drawing sequence as renderLayers, with no error wrapping and different trailing
	 * arguments to the library calls.
	 */
	final void renderAll(int[][] arr) {
		int width = TrigTables.lSize * -645957043;
		int height = -1289621515 * TrigTables.zSize;
		LocManager.setSharedTable(arr, 71314626);
		Compass.setClipRect(0, 0, TrigTables.lLast * 657919113, TrigTables.zLast * -1065918263);
		
		if (null != layers)
			for (int i = 0; i < layers.length; i++) {
				CharTransform transform = layers[i];
				int source = transform.primary * 493091845;
				int target = transform.secondary * 885008137;
				
				if (source >= 0)
					if (target >= 0)
						transform.renderBoth(width, height, 721309937);
					else
						transform.renderFromSource(width, height, -1545528224);
				else if (target >= 0)
					transform.renderFromTarget(width, height, 1935638175);
			}
	}

	@Override
	int[] fetchColumn(int dim) {
		// On a hit the stored row is returned as found. On a miss, renderLayers redraws every
		// layer into the table returned by resetSlotsChecked before arr is returned.
		int[] arr = buffer.lookupFlagged(dim, -226701169);
		
		if (buffer.missed) {
			renderLayers(buffer.resetSlotsChecked(-1994241625), -1586831633);
		}
		
		return arr;
	}

	@Override
	int[] fetchRow(int dim) {
		// Same hit and miss path as fetchColumn.
		int[] arr = buffer.lookupFlagged(dim, -226701169);
		
		if (buffer.missed) {
			renderLayers(buffer.resetSlotsChecked(-1526100766), -1362474284);
		}
		
		return arr;
	}

	@Override
	int[] fetchTiles(int dim) {
		// Same hit and miss path as fetchColumn.
		int[] arr = buffer.lookupFlagged(dim, -226701169);
		
		if (buffer.missed) {
			renderLayers(buffer.resetSlotsChecked(-729126525), -2040575575);
		}
		
		return arr;
	}

	@Override
	int[] fetchPixels(int dim, byte dummy) {
		try {
			// Same path as fetchColumn, with runtime errors rethrown through ErrorWrapper.
			int[] arr = buffer.lookupFlagged(dim, -226701169);
			
			if (buffer.missed) {
				if (dummy >= 14)
					throw new IllegalStateException();
				
				renderLayers(buffer.resetSlotsChecked(-1376903199), -1637418986);
			}
			
			return arr;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahe.h(").append(')').toString());
		}
	}

	@Override
	int[][] getTexels(int dim) {
		// On a miss the layers are drawn into a fresh packed-int raster, one row per zSize-derived
		// line and lSize-derived columns wide. That raster is then copied into the three planes
		// that resetRange supplies for each row.
		int[][] pix = fallbackBuffer.getRows(dim, 598980384);
		
		if (fallbackBuffer.missed) {
			int width = -645957043 * TrigTables.lSize;
			int[][] a = new int[TrigTables.zSize * -1289621515][width];
			int[][][] b = fallbackBuffer.resetRange(-1767321059);
			
			renderLayers(a, -1032515618);
			
			// Split each packed RGB pixel into the three channel planes, scaled up by 4 bits.
			for (int y = 0; y < TrigTables.zSize * -1289621515; y++) {
				int[] c = a[y];
				int[][] d = b[y];
				int[] e = d[0];
				int[] f = d[1];
				int[] g = d[2];
				
				for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
					int abgr = c[x];
					
					// For the pixel 0x123456, plane 2 gets 0x560, plane 1 gets 0x340 and plane 0
					// gets 0x120. Each channel byte ends up multiplied by 16.
					g[x] = (abgr & 0xFF) << 4;
					f[x] = (abgr & 0xFF00) >> 4;
					e[x] = (abgr & 0xFF0000) >> 12;
				}
			}
		}
		
		return pix;
	}

	@Override
	int[][] fetchCells(int dim) {
		// Same miss handling and channel split as getTexels.
		int[][] pix = fallbackBuffer.getRows(dim, 598980384);
		
		if (fallbackBuffer.missed) {
			int width = -645957043 * TrigTables.lSize;
			int[][] a = new int[TrigTables.zSize * -1289621515][width];
			int[][][] b = fallbackBuffer.resetRange(-1505669627);
			
			renderLayers(a, -1910652385);
			
			for (int y = 0; y < TrigTables.zSize * -1289621515; y++) {
				int[] c = a[y];
				int[][] d = b[y];
				int[] e = d[0];
				int[] f = d[1];
				int[] g = d[2];
				
				for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
					int abgr = c[x];
					
					g[x] = (abgr & 0xFF) << 4;
					f[x] = (abgr & 0xFF00) >> 4;
					e[x] = (abgr & 0xFF0000) >> 12;
				}
			}
		}
		
		return pix;
	}

	@Override
	int[][] fetchRows(int dim, int dummy) {
		try {
			// Same as getTexels, with runtime errors rethrown through ErrorWrapper.
			int[][] pix = fallbackBuffer.getRows(dim, 598980384);
			
			if (fallbackBuffer.missed) {
				if (dummy != -2092276213)
					throw new IllegalStateException();
				
				int width = -645957043 * TrigTables.lSize;
				int[][] a = new int[TrigTables.zSize * -1289621515][width];
				int[][][] b = fallbackBuffer.resetRange(-1478884564);
				
				renderLayers(a, -967147346);
				
				for (int y = 0; y < TrigTables.zSize * -1289621515; y++) {
					if (dummy != -2092276213)
						throw new IllegalStateException();
					
					int[] c = a[y];
					int[][] d = b[y];
					int[] e = d[0];
					int[] f = d[1];
					int[] g = d[2];
					
					for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
						int abgr = c[x];
						
						g[x] = (abgr & 0xFF) << 4;
						f[x] = (abgr & 0xFF00) >> 4;
						e[x] = (abgr & 0xFF0000) >> 12;
					}
				}
			}
			
			return pix;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahe.a(").append(')').toString());
		}
	}

	@Override
	int[][] fetchBlock(int dim) {
		// Same miss handling and channel split as getTexels.
		int[][] pix = fallbackBuffer.getRows(dim, 598980384);
		
		if (fallbackBuffer.missed) {
			int width = -645957043 * TrigTables.lSize;
			int[][] a = new int[TrigTables.zSize * -1289621515][width];
			int[][][] b = fallbackBuffer.resetRange(-2092116518);
			
			renderLayers(a, -2112072285);
			
			for (int y = 0; y < TrigTables.zSize * -1289621515; y++) {
				int[] c = a[y];
				int[][] d = b[y];
				int[] e = d[0];
				int[] f = d[1];
				int[] g = d[2];
				
				for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
					int abgr = c[x];
					
					g[x] = (abgr & 0xFF) << 4;
					f[x] = (abgr & 0xFF00) >> 4;
					e[x] = (abgr & 0xFF0000) >> 12;
				}
			}
		}
		
		return pix;
	}
}
