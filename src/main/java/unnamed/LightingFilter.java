/*
 * Turns the single input channel of a texture operation into a lit shade. For each output row it
 * takes differences of input 0 across neighbouring rows and columns to get a slope, normalises the
 * slope with the static lookup table, and takes the dot product with a light direction held in
 * coefficients. Packet ops 0, 1 and 2 set strength, rotation and tilt. The direction is derived
 * from rotation and tilt in the prepare, reset, onEnter and onExit hooks, so coefficients, and
 * every output value, stay zero until one of those hooks runs.
 */
package unnamed;

public class LightingFilter extends TextureOperation
{
	static final int TABLE_LENGTH = 3216;
	static final int TABLE_SIZE = 3216;
	static final int FIXED_SCALE = 4096;
	static byte[] lookupTable;
	
	public LightingFilter()
	{
		// This declares one input, which sampleSingle(0, ...) reads. coefficients starts as three
		// zeros.
		super(1, true);
		this.strength = 1960603648;
		this.rotation = 73434192;
		this.tilt = -641555344;
		this.coefficients = new int[3];
	}
	
	@Override
	int[] fetchPixels(int row, byte level)
	{
		try {
			// lookupFlagged returns the array for this row and sets buffer.missed when it was not
			// cached. Only a missed row is filled; a cached one is returned as it is.
			int[] out = this.buffer.lookupFlagged(row, -226701169);
			if (this.buffer.missed)
			{
				if (level >= 14)
				{
					throw new IllegalStateException();
				}
				// topScale is strength times lScaled, in 4096ths. A zero strength gives a flat (0,
				// 0) slope for every pixel, which then gets only the z term.
				int topScale = this.strength * -1775213577 * (273598299 * TrigTables.lScaled) >> 12;
				// Row neighbours are masked with zLast, so row - 1 and row + 1 are folded by the
				// mask instead of being used raw at the edges.
				int[] top = this.sampleSingle(0, -1065918263 * TrigTables.zLast & (row - 1), 359464347);
				int[] center = this.sampleSingle(0, row, -173928764);
				int[] bottom = this.sampleSingle(0, -1065918263 * TrigTables.zLast & (1 + row), -289064256);
				for (int i = 0; i < -645957043 * TrigTables.lSize; i++)
				{
					if (level >= 14)
					{
						while (true) {}
					}
					// The slopes are bottom minus top and left minus right, scaled by topScale and
					// kept in 4096ths.
					int vertDiff = topScale * (bottom[i] - top[i]) >> 12;
					// Column neighbours are masked with lLast, so at i = 0 the left neighbour is
					// read at index (-1 & mask) instead of -1.
					int horizDiff = topScale * (center[i - 1 & 657919113 * TrigTables.lLast] - center[1 + i & 657919113 * TrigTables.lLast]) >> 12;
					// Dividing by 16 and clamping the magnitude to 0..255 fits the table's range.
					// The signs stay in horizDiff and vertDiff for the products below.
					int ax = horizDiff >> 4;
					int ay = vertDiff >> 4;
					if (ax < 0)
					{
						if (level >= 14)
						{
							throw new IllegalStateException();
						}
						ax = -ax;
					}
					if (ax > 255)
					{
						if (level >= 14)
						{
							throw new IllegalStateException();
						}
						ax = 255;
					}
					if (ay < 0)
					{
						ay = -ay;
					}
					if (ay > 255)
					{
						if (level >= 14)
						{
							throw new IllegalStateException();
						}
						ay = 255;
					}
					// The table holds only pairs with ax <= ay, so the larger value picks the row
					// and the smaller one the column. For example, ax = 3, ay = 5 gives 5*6/2 + 3
					// = 18, and 255, 255 gives 32895, the last entry.
					int lookupOffset = ax <= ay ? ((ay + 1) * ay >> 1) + ax : ((ax + 1) * ax >> 1) + ay;
					// Masking with 0xff reads the byte as 0..255. intensity / 256 is close to 4096
					// divided by the length of (horizDiff, vertDiff, 4096), since (h/16)^2 / 65535
					// is close to h^2 / 4096^2.
					int intensity = lookupTable[lookupOffset] & 0xff;
					// Scaling (horizDiff, vertDiff, 4096) by intensity / 256 gives a roughly unit
					// normal in 4096ths, and its dot product with coefficients is the output. For
					// example, flat input gives intensity 255 and output 4080 * coefficients[2] >>
					// 12.
					int px = (intensity * horizDiff >> 8) * this.coefficients[0] >> 12;
					int py = (intensity * vertDiff >> 8) * this.coefficients[1] >> 12;
					int pz = (4096 * intensity >> 8) * this.coefficients[2] >> 12;
					out[i] = px + py + pz;
				}
			}
			return out;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("aho.h(").append(')').toString());
		}
	}
	
	@Override
	void readHeader(int op, PacketBuffer packet) {
		switch (op) {
			// Ops 0, 1 and 2 each read one unsigned short into strength, rotation and tilt. Any
			// other op reads nothing and leaves the packet position unchanged.
			case 2 -> tilt = (packet.readUnsignedShort(501463062) * -339416433);
			case 1 -> rotation = (packet.readUnsignedShort(2005681671) * -677075555);
			case 0 -> strength = (packet.readUnsignedShort(1666816255) * -101233209);
		}
	}
	
	@Override
	int[] fetchRow(int row)
	{
		// This is the same shading as fetchPixels without the level checks. fetchTiles and
		// fetchColumn repeat it, so a change to the shading belongs in all four methods.
		int[] out = this.buffer.lookupFlagged(row, -226701169);
		if (this.buffer.missed)
		{
			int topScale = this.strength * -1775213577 * (273598299 * TrigTables.lScaled) >> 12;
			int[] top = this.sampleSingle(0, -1065918263 * TrigTables.zLast & (row - 1), -1663827735);
			int[] center = this.sampleSingle(0, row, 1134300964);
			int[] bottom = this.sampleSingle(0, -1065918263 * TrigTables.zLast & (1 + row), -362451152);
			for (int i = 0; i < -645957043 * TrigTables.lSize; i++)
			{
				int vertDiff = topScale * (bottom[i] - top[i]) >> 12;
				int horizDiff = topScale * (center[i - 1 & 657919113 * TrigTables.lLast] - center[1 + i & 657919113 * TrigTables.lLast]) >> 12;
				int ax = horizDiff >> 4;
				int ay = vertDiff >> 4;
				if (ax < 0)
				{
					ax = -ax;
				}
				if (ax > 255)
				{
					ax = 255;
				}
				if (ay < 0)
				{
					ay = -ay;
				}
				if (ay > 255)
				{
					ay = 255;
				}
				int lookupOffset = ax <= ay ? ((ay + 1) * ay >> 1) + ax : ((ax + 1) * ax >> 1) + ay;
				int intensity = lookupTable[lookupOffset] & 0xff;
				int px = (intensity * horizDiff >> 8) * this.coefficients[0] >> 12;
				int py = (intensity * vertDiff >> 8) * this.coefficients[1] >> 12;
				int pz = (4096 * intensity >> 8) * this.coefficients[2] >> 12;
				out[i] = px + py + pz;
			}
		}
		return out;
	}
	
	@Override
	int[] fetchTiles(int tile)
	{
		// This is identical to fetchRow, with tile used as the row index.
		int[] out = this.buffer.lookupFlagged(tile, -226701169);
		if (this.buffer.missed)
		{
			int topScale = this.strength * -1775213577 * (273598299 * TrigTables.lScaled) >> 12;
			int[] top = this.sampleSingle(0, -1065918263 * TrigTables.zLast & (tile - 1), -1855958190);
			int[] center = this.sampleSingle(0, tile, -407231116);
			int[] bottom = this.sampleSingle(0, -1065918263 * TrigTables.zLast & (1 + tile), -2028898168);
			for (int i = 0; i < -645957043 * TrigTables.lSize; i++)
			{
				int vertDiff = topScale * (bottom[i] - top[i]) >> 12;
				int horizDiff = topScale * (center[i - 1 & 657919113 * TrigTables.lLast] - center[1 + i & 657919113 * TrigTables.lLast]) >> 12;
				int ax = horizDiff >> 4;
				int ay = vertDiff >> 4;
				if (ax < 0)
				{
					ax = -ax;
				}
				if (ax > 255)
				{
					ax = 255;
				}
				if (ay < 0)
				{
					ay = -ay;
				}
				if (ay > 255)
				{
					ay = 255;
				}
				int lookupOffset = ax <= ay ? ((ay + 1) * ay >> 1) + ax : ((ax + 1) * ax >> 1) + ay;
				int intensity = lookupTable[lookupOffset] & 0xff;
				int px = (intensity * horizDiff >> 8) * this.coefficients[0] >> 12;
				int py = (intensity * vertDiff >> 8) * this.coefficients[1] >> 12;
				int pz = (4096 * intensity >> 8) * this.coefficients[2] >> 12;
				out[i] = px + py + pz;
			}
		}
		return out;
	}
	
	void computeCoefficients(int pass)
	{
		try {
			// The angles are the scaled fields divided by 4096 and used as radians. The direction
			// is (cos tilt * sin rotation, cos tilt * cos rotation, sin tilt), each times 4096.
			double cosTilt = Math.cos(tilt * -401410961 / 4096.0F);
			this.coefficients[0] = (int)(cosTilt * 4096.0 * Math.sin(rotation * -1712191307 / 4096.0F));
			this.coefficients[1] = (int)(cosTilt * 4096.0 * Math.cos(rotation * -1712191307 / 4096.0F));
			this.coefficients[2] = (int)(Math.sin(tilt * -401410961  / 4096.0F) * 4096.0);
			// Squares are kept in 4096ths, and their sum is shifted down 12 bits before the square
			// root, so mag is a whole multiple of 4096. For example, rotation = tilt = 0 gives (0,
			// 4096, 0), a sum of 4096 and mag 4096, which leaves the coefficients unchanged.
			int px2 = this.coefficients[0] * this.coefficients[0] >> 12;
			int py2 = this.coefficients[1] * this.coefficients[1] >> 12;
			int pz2 = this.coefficients[2] * this.coefficients[2] >> 12;
			int mag = (int)(Math.sqrt((px2 + py2 + pz2) >> 12) * 4096.0);
			// If rounding leaves the sum below 4096, the shift makes mag 0. The division is then
			// skipped and the unnormalised values are kept.
			if (0 != mag)
			{
				this.coefficients[0] = (this.coefficients[0] << 12) / mag;
				this.coefficients[1] = (this.coefficients[1] << 12) / mag;
				this.coefficients[2] = (this.coefficients[2] << 12) / mag;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("aho.am(").append(')').toString());
		}
	}
	
	@Override
	void onExit()
	{
		// Each lifecycle hook recomputes coefficients, so a rotation or tilt read from a packet
		// only takes effect at the next hook call.
		computeCoefficients(-1957593676);
	}
	
	@Override
	void prepare(int i)
	{
		try {
			computeCoefficients(-2105446402);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("aho.b(").append(')').toString());
		}
	}
	
	@Override
	int[] fetchColumn(int column)
	{
		int[] out = this.buffer.lookupFlagged(column, -226701169);
		if (this.buffer.missed)
		{
			int topScale = this.strength * -1775213577 * (273598299 * TrigTables.lScaled) >> 12;
			int[] top = this.sampleSingle(0, -1065918263 * TrigTables.zLast & (column - 1), -1575904292);
			int[] center = this.sampleSingle(0, column, 850506300);
			int[] bottom = this.sampleSingle(0, -1065918263 * TrigTables.zLast & (1 + column), -199172820);
			for (int i = 0; i < -645957043 * TrigTables.lSize; i++)
			{
				int vertDiff = topScale * (bottom[i] - top[i]) >> 12;
				int horizDiff = topScale * (center[i - 1 & 657919113 * TrigTables.lLast] - center[1 + i & 657919113 * TrigTables.lLast]) >> 12;
				int ax = horizDiff >> 4;
				int ay = vertDiff >> 4;
				if (ax < 0)
				{
					ax = -ax;
				}
				if (ax > 255)
				{
					ax = 255;
				}
				if (ay < 0)
				{
					ay = -ay;
				}
				if (ay > 255)
				{
					ay = 255;
				}
				int lookupOffset = ax <= ay ? ((ay + 1) * ay >> 1) + ax : ((ax + 1) * ax >> 1) + ay;
				int intensity = lookupTable[lookupOffset] & 0xff;
				int px = (intensity * horizDiff >> 8) * this.coefficients[0] >> 12;
				int py = (intensity * vertDiff >> 8) * this.coefficients[1] >> 12;
				int pz = (4096 * intensity >> 8) * this.coefficients[2] >> 12;
				out[i] = px + py + pz;
			}
		}
		return out;
	}
	
	@Override
	void readBody(int op, PacketBuffer packet) {
		// This uses the same op mapping as readHeader; readChild below repeats it as well.
		switch (op) {
			case 2 -> tilt = (packet.readUnsignedShort(430118719) * -339416433);
			case 1 -> rotation = (packet.readUnsignedShort(616691528) * -677075555);
			case 0 -> strength = (packet.readUnsignedShort(-1440320371) * -101233209);
		}
	}
	
	@Override
	void readChild(int op, PacketBuffer packet, int arg) {
		try {
			switch (op) {
				case 2 -> tilt = (packet.readUnsignedShort(796510655) * -339416433);
				case 1 -> rotation = (packet.readUnsignedShort(-703455376) * -677075555);
				case 0 -> strength = (packet.readUnsignedShort(862261287) * -101233209);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("aho.q(").append(')').toString());
		}
	}
	
	@Override
	void onEnter()
	{
		computeCoefficients(-2067236902);
	}
	
	@Override
	void reset()
	{
		computeCoefficients(-2141944882);
	}
	
	/**
	 * These are the same steps as computeCoefficients, and refreshCoefficients repeats them again.
	 */
	void recomputeCoefficients()
	{
		double cosTilt = Math.cos(tilt * -401410961 / 4096.0F);
		this.coefficients[0] = (int)(cosTilt * 4096.0 * Math.sin(rotation * -1712191307 / 4096.0F));
		this.coefficients[1] = (int)(cosTilt * 4096.0 * Math.cos(rotation * -1712191307 / 4096.0F));
		this.coefficients[2] = (int)(Math.sin(tilt * -401410961  / 4096.0F) * 4096.0);
		int px2 = this.coefficients[0] * this.coefficients[0] >> 12;
		int py2 = this.coefficients[1] * this.coefficients[1] >> 12;
		int pz2 = this.coefficients[2] * this.coefficients[2] >> 12;
		int mag = (int)(Math.sqrt((px2 + py2 + pz2) >> 12) * 4096.0);
		if (0 != mag)
		{
			this.coefficients[0] = (this.coefficients[0] << 12) / mag;
			this.coefficients[1] = (this.coefficients[1] << 12) / mag;
			this.coefficients[2] = (this.coefficients[2] << 12) / mag;
		}
	}
	
	void refreshCoefficients()
	{
		double cosTilt = Math.cos(tilt * -401410961 / 4096.0F);
		coefficients[0] = (int)(cosTilt * 4096.0 * Math.sin(rotation * -1712191307 / 4096.0F));
		coefficients[1] = (int)(cosTilt * 4096.0 * Math.cos(rotation * -1712191307 / 4096.0F));
		coefficients[2] = (int)(Math.sin(tilt * -401410961  / 4096.0F) * 4096.0);
		int px2 = coefficients[0] * coefficients[0] >> 12;
		int py2 = coefficients[1] * coefficients[1] >> 12;
		int pz2 = coefficients[2] * coefficients[2] >> 12;
		int mag = (int)(Math.sqrt((px2 + py2 + pz2) >> 12) * 4096.0);
		if (0 != mag)
		{
			coefficients[0] = (coefficients[0] << 12) / mag;
			coefficients[1] = (coefficients[1] << 12) / mag;
			coefficients[2] = (coefficients[2] << 12) / mag;
		}
	}
	
	int[] coefficients;
	int rotation;
	int tilt;
	int strength;
	
	// Triangular table of normalisation factors, indexed by (y * (y + 1) / 2) + x with x <= y < 256
	static
	{
		int pos = 0;
		// 32896 = 256 * 257 / 2, which is one byte per pair with i <= j.
		lookupTable = new byte[32896];
		for (int j = 0; j < 256; j++)
		{
			for (int i = 0; i <= j; i++)
			{
				// Each entry is 255 / sqrt(1 + (i^2 + j^2) / 65535). For example, i = j = 0 gives
				// 255, and i = 0, j = 255 gives about 180.6, stored as byte 180 and read back with
				// & 0xff.
				lookupTable[pos++] = (byte) (int) (255.0 / Math.sqrt((65535 + (i * i + j * j)) / 65535.0F));
			}
		}
	}
	
	public static ConfigCache2 sharedCache;
}
