/*
 * Converts colours between 24-bit RGB and a 16-bit packed HSL form, with hue in bits 10 to 15,
 * saturation in bits 7 to 9 and lightness in bits 0 to 6. It also builds 65536-entry tables that
 * map each packed value back to RGB. The table builders are lazy: each returns at once while its
 * table field is non-null, and the clear methods null those fields so the next build recomputes
 * them with a new random gamma near 0.7. Other helpers rescale the lightness field or blend pixels
 * per channel. Script handlers push client values onto a ScriptState int stack, and updateProgress
 * drives loader status text, progress and chunk hand-off.
 */
package unnamed;

public class ColorPalette {
    /**
     * Moved by a fixed step in decrementCounters and the clear methods; the clear methods release
     * ToneTable.colors only when this value times their constant wraps to zero.
     */
    static int timeCounter;
    /**
     * Moved the same way as timeCounter; the clear methods release palette only when this value
     * times their constant wraps to zero.
     */
    static int ageCounter = 0;
    /**
     * Opaque ARGB colours filled by buildPalette; entry (hiIdx << 7) + liIdx takes hue and
     * saturation from hiIdx and level from liIdx, the same bit layout the conversion methods
     * return.
     */
    public static int[] palette;

    /**
     * Converts 0xRRGGBB to packed HSL by the usual min/max method; bits above 23 are ignored. For
     * 0xFF0000, red is 0.996, light 0.498, saturation 1 and hue 0, giving satInt 256 clamped to
     * 255, lightInt 127 and the result (7 << 7) + 63 = 959.
     */
    public static int rgbToHsl15(int rgb) {
      
        // Dividing by 256 keeps each channel below 1.0, so light * 256 stays under 256.
        double red = (rgb >> 16 & 255) / 256.0D;
        double green = (rgb >> 8 & 255) / 256.0D;
        double blue = (rgb & 255) / 256.0D;
      
        double min = red;
        if (green < min) {
            min = green;
        }
        if (blue < min) {
            min = blue;
        }
      
        double max = red;
        if (green > max) {
            max = green;
        }

        if (blue > max) {
            max = blue;
        }
        
        double hue = 0.0D;
        double sat = 0.0D;
        
        double light = (max + min) / 2.0D;
        
        // A grey keeps hue and saturation at 0, so only lightness is set; 0x808080 gives light
        // 0.5, lightInt 128 and the result 64.
        if (min != max) {
        	// The two saturation formulas split at light 0.5; both divisors are positive here
        	// because min differs from max.
        	if (light < 0.5D) {
        		sat = (max - min) / (min + max);
        	}

        	if (light >= 0.5D) {
        		sat = (max - min) / (2.0D - max - min);
        	}

        	// Hue comes out in sixths of a turn, from -1 up to but not including 5, and is
        	// negative when red is largest and blue exceeds green.
        	if (red == max) {
        		hue = (green - blue) / (max - min);
        	} else if (max == green) {
        		hue = (blue - red) / (max - min) + 2.0D;
        	} else if (blue == max) {
        		hue = (red - green) / (max - min) + 4.0D;
        	}
        }

        // A negative hue yields a negative hueInt, which the & 255 at the return wraps to the top
        // of the circle: hue -0.5 gives -21, -21 & 255 = 235, and 235 >> 2 = 58.
        int hueInt = (int) (hue / 6.0D * 256.0D);
        int satInt = (int) (sat * 256.0D);
        int lightInt = (int) (light * 256.0D);
        
        if (satInt < 0) {
        	satInt = 0;
        } else if (satInt > 255) {
        	satInt = 255;
        }

        if (lightInt < 0) {
        	lightInt = 0;
        } else if (lightInt > 255) {
        	lightInt = 255;
        }

        // Bright colours lose saturation: above 243 it is divided by 16, so even 255 becomes 15
        // and packs as saturation field 0; lower thresholds divide by 8, 4 and 2.
        if (lightInt > 243) {
        	satInt >>= 4;
        } else if (lightInt > 217) {
        	satInt >>= 3;
        } else if (lightInt > 192) {
        	satInt >>= 2;
        } else if (lightInt > 179) {
        	satInt >>= 1;
        }
        // Hue keeps its top 6 of 8 bits, saturation its top 3 and lightness its top 7, so the
        // three fields never overlap.
        return ((hueInt & 255) >> 2 << 10) + (satInt >> 5 << 7) + (lightInt >> 1);
    }
    
    /**
     * Moves each selected counter by the opposite of the step the clear methods add, then calls
     * the matching builder, which does nothing if its table already exists. The byte parameter is
     * not read.
     */
    public static void decrementCounters(boolean clearAge, boolean clearTime, byte dummy) {
    	if (clearAge) {
    		ageCounter -= 1441246789;
    		ColorPalette.buildPalette((byte) 36);
    	}
    	
    	if (clearTime) {
    		timeCounter -= 1211399461;
    		ModelCache.initColourTables(-353981399);
    	}
    }
    
    /**
     * Adds to each selected counter and drops the matching table only when the counter times the
     * constant wraps to zero; a later build call recreates it. StateType.scratch is not nulled but
     * is reallocated whenever ToneTable.colors is rebuilt.
     */
    public static void clearHueTables(boolean clearAge, boolean clearTime) {
    	if (clearAge) {
    		ageCounter -= -1441246789;
    		if (0 == 344771443 * ageCounter) palette = null;
    	}
    	
    	if (clearTime) {
    		timeCounter -= -1211399461;
    		if (timeCounter * 59156819 == 0)
    			ToneTable.colors = null;
    	}
    }
    
    /**
     * Fills ToneTable.colors with 0xRRGGBB and StateType.scratch with the same channels in
     * 0xBBGGRR order, for every packed HSL index, using standard HSL-to-RGB. With gamma 0.7, index
     * 959 decodes to hue 0.0078, saturation 0.9375 and lightness 0.492, then to about (247, 41,
     * 22).
     */
    static void initRgbLookup() {
        // Both tables are allocated together, so testing colors alone is enough to skip a rebuild.
        if (ToneTable.colors != null)
        	return;
        
        ToneTable.colors = new int[65536];
        StateType.scratch = new int[65536];
        // gamma lies in [0.685, 0.715) and is drawn once per build, so each rebuild yields
        // slightly different colours.
        double gamma = 0.7D + (Math.random() * 0.03D - 0.015D);
        
        for (int i = 0; i < 65536; i++) {
        	// Each field is sampled mid-bucket: hue adds 1/128, half of a 1/64 step, and
        	// saturation adds 1/16, half of a 1/8 step, so saturation is at least 0.0625 and the
        	// branch below runs for every index.
        	double hue = ((double) (i >> 10 & 63) / 64D) + 0.0078125D;
        	double sat = 0.0625D + ((i >> 7 & 7) / 8D);
        	double lum = (i & 127) / 128D;
        	double r = lum;
        	double g = lum;
        	double b = lum;
        	if (0.0D != sat) {
        		double q;
        		// q and p are the upper and lower channel levels, and their average is always lum.
        		if (lum < 0.5D) {
        			q = lum * (1.0D + sat);
        		} else {
        			q = lum + sat - lum * sat;
        		}
        		double p = 2.0D * lum - q;
        		// Red samples the hue a third of a turn ahead and blue a third behind, each
        		// wrapped back into 0 to 1.
        		double tR = hue + 0.3333333333333333D;
        		if (tR > 1.0D) {
        			tR--;
        		}
        		double tG = hue;
        		double tB = hue - 0.3333333333333333D;
        		if (tB < 0.0D) {
        			tB++;
        		}
	        	// Each channel follows the same curve of its shifted hue t: rising from p to q
	        	// below 1/6, holding q up to 1/2, falling back to p by 2/3, and p after that.
	        	if (6.0D * tR < 1.0D) {
	        		r = p + (q - p) * 6D * tR;
	        	} else if (2.0D * tR < 1.0D) {
	        		r = q;
	        	} else if (3.0D * tR < 2.0D) {
	        		r = p + (q - p) * (0.6666666666666666D - tR) * 6D;
	        	} else {
	        		r = p;
	        	}
	        	if (6.0D * tG < 1.0D) {
	        		g = p + (q - p) * 6D * tG;
	        	} else if (2.0D * tG < 1.0D) {
	        		g = q;
	        	} else if (3.0D * tG < 2.0D) {
	        		g = p + (q - p) * (0.6666666666666666D - tG) * 6D;
	        	} else {
	        		g = p;
	        	}
	        	if (6.0D * tB < 1.0D) {
	        		b = p + (q - p) * 6D * tB;
	        	} else if (2.0D * tB < 1.0D) {
	        		b = q;
	        	} else if (3.0D * tB < 2.0D) {
	        		b = p + (q - p) * (0.6666666666666666D - tB) * 6D;
	        	} else {
	        		b = p;
	        	}
        	}
        	// A power below 1 brightens values between 0 and 1 while leaving 0 and 1 fixed.
        	r = Math.pow(r, gamma);
        	g = Math.pow(g, gamma);
        	b = Math.pow(b, gamma);
        	int ri = (int) (r * 256D);
        	int gi = (int) (g * 256D);
        	int bi = (int) (b * 256D);
        	// The mask keeps colors entries to 24 bits; the scratch entry is not masked.
        	ToneTable.colors[i] = (ri << 16) + (gi << 8) + bi & 16777215;
        	StateType.scratch[i] = (gi << 8) + (bi << 16) + ri;
        }
    }
    
    public static void clearSatTables(boolean clearAge, boolean clearTime) {
    	if (clearAge) {
    		ageCounter -= -1441246789;
    		if (0 == 344771443 * ageCounter) 
    			palette = null;
    	}
    	
    	if (clearTime) {
    		timeCounter -= -1211399461;
    		if (timeCounter * 59156819 == 0)
    			ToneTable.colors = null;
    	}
    }
    
    /**
     * Builds the palette with an HSV-style conversion in which the level acts as value rather than
     * HSL lightness. The outer loop covers the 512 hue and saturation pairs and the inner loop the
     * 128 levels, so index counts up in packed order. The byte parameter is not read.
     */
    static void buildPalette(byte dummy) {
        if (palette != null)
        	return;
        
        palette = new int[65536];
        double gamma = 0.7D + (Math.random() * 0.03D - 0.015D);
        int index = 0;
        
        for (int hiIdx = 0; hiIdx < 512; hiIdx++) {
        	// Hue in degrees, with the same half-bucket offset as the RGB tables; it tops out at
        	// 357.1875, so h6 stays below 6 and sector runs from 0 to 5.
        	float hue = 360F * ((hiIdx >> 3) / 64F + 0.0078125F);
        	float sat = 0.0625F + (hiIdx & 7) / 8F;
        
        	for (int liIdx = 0; liIdx < 128; liIdx++) {
	        	float light = (float) liIdx / 128F;
	        	float r = 0.0F;
	        	float g = 0.0F;
	        	float b = 0.0F;
	        	float h6 = hue / 60F;
	        	int sector = (int) h6;
	        	int sectorMod = sector % 6;
	        	// For hiIdx 0 and liIdx 64: hue 2.8125, sector 0, frac 0.046875, so before gamma r
	        	// = 0.5, g = t ≈ 0.4702 and b = p = 0.46875.
	        	float frac = h6 - sector;
	        	float p = light * (1.0F - sat);
	        	float q = light * (1.0F - sat * frac);
	        	float t = light * (1.0F - sat * (1.0F - frac));
	        	if (0 == sectorMod) {
	        		r = light;
	        		g = t;
	        		b = p;
	        	} else if (sectorMod == 1) {
	        		r = q;
	        		g = light;
	        		b = p;
	        	} else if (sectorMod == 2) {
	        		r = p;
	        		g = light;
	        		b = t;
	        	} else if (sectorMod == 3) {
	        		r = p;
	        		g = q;
	        		b = light;
	        	} else if (sectorMod == 4) {
	        		r = t;
	        		g = p;
	        		b = light;
	        	} else if (sectorMod == 5) {
	        		r = light;
	        		g = p;
	        		b = q;
	        	}
        		r = (float) Math.pow(r, gamma);
        		g = (float) Math.pow(g, gamma);
        		b = (float) Math.pow(b, gamma);
	        	int ri = (int) (r * 256F);
	        	int gi = (int) (g * 256F);
	        	int bi = (int) (b * 256F);
	        	// Adding -16777216 sets the alpha byte to 0xFF. Light is at most 127/128, so each
	        	// channel stays below 256 and never carries into its neighbour.
	        	int packed = bi + (ri << 16) + -16777216 + (gi << 8);
	        	palette[index++] = packed;
        	}
        }
    }
   
    /**
     * Same computation and shared tables as initRgbLookup; whichever of the three builders runs
     * first fills them, and the others return at once until the tables are cleared.
     */
    static void initRgbLookupAlt() {
        if (ToneTable.colors != null)
        	return;

        ToneTable.colors = new int[65536];
        StateType.scratch = new int[65536];
        double gamma = 0.7D + (Math.random() * 0.03D - 0.015D);

        for (int i = 0; i < 65536; i++) {
        	double hue = ((double) (i >> 10 & 63) / 64D) + 0.0078125D;
        	double sat = 0.0625D + ((i >> 7 & 7) / 8D);
        	double lum = (i & 127) / 128D;
        	double r = lum;
        	double g = lum;
        	double b = lum;
        	if (0.0D != sat) {
        		double q;
        		if (lum < 0.5D) {
        			q = lum * (1.0D + sat);
        		} else {
        			q = lum + sat - lum * sat;
        		}
        		double p = 2.0D * lum - q;
        		double tR = hue + 0.3333333333333333D;
        		if (tR > 1.0D) {
        			tR--;
        		}
        		double tG = hue;
        		double tB = hue - 0.3333333333333333D;
        		if (tB < 0.0D) {
        			tB++;
        		}
        		if (6.0D * tR < 1.0D) {
	        		r = p + (q - p) * 6D * tR;
	        	} else if (2.0D * tR < 1.0D) {
	        		r = q;
	        	} else if (3.0D * tR < 2.0D) {
	        		r = p + (q - p) * (0.6666666666666666D - tR) * 6D;
	        	} else {
	        		r = p;
	        	}
	        	if (6.0D * tG < 1.0D) {
	        		g = p + (q - p) * 6D * tG;
	        	} else if (2.0D * tG < 1.0D) {
	        		g = q;
	        	} else if (3.0D * tG < 2.0D) {
	        		g = p + (q - p) * (0.6666666666666666D - tG) * 6D;
	        	} else {
	        		g = p;
	        	}
	        	if (6.0D * tB < 1.0D) {
	        		b = p + (q - p) * 6D * tB;
	        	} else if (2.0D * tB < 1.0D) {
	        		b = q;
	        	} else if (3.0D * tB < 2.0D) {
	        		b = p + (q - p) * (0.6666666666666666D - tB) * 6D;
	        	} else {
	        		b = p;
	        	}
        	}
        	r = Math.pow(r, gamma);
        	g = Math.pow(g, gamma);
        	b = Math.pow(b, gamma);
        	int ri = (int) (r * 256D);
        	int gi = (int) (g * 256D);
        	int bi = (int) (b * 256D);
        	ToneTable.colors[i] = (ri << 16) + (gi << 8) + bi & 16777215;
        	StateType.scratch[i] = (gi << 8) + (bi << 16) + ri;
        }
    }

    /**
     * Scales the lightness field by scale/128 and clamps it to 2 through 126, keeping bits 7 to 15
     * (hue and saturation) through the 65408 mask. An hsl of -1 returns 12345678. For 959 and
     * scale 192, 63 * 192 >> 7 = 94, giving 896 + 94 = 990.
     */
    public static final int scaleBrightness(int hsl, int scale) {
        if (hsl == -1) {
        	return 12345678;
        }
        int lightness = (hsl & 127) * scale >> 7;
        if (lightness < 2) {
        	lightness = 2;
        } else if (lightness > 126) {
        	lightness = 126;
        }
        return lightness + (hsl & 65408);
    }

    /**
     * Identical to initRgbLookup and writes the same two shared tables.
     */
    static void initRgbLookupThird() {
        if (ToneTable.colors != null) 
        	return;
        
        ToneTable.colors = new int[65536];
        StateType.scratch = new int[65536];
        double gamma = 0.7D + (Math.random() * 0.03D - 0.015D);
        
        for (int i = 0; i < 65536; i++) {
        	double hue = ((double) (i >> 10 & 63) / 64D) + 0.0078125D;
        	double sat = 0.0625D + ((i >> 7 & 7) / 8D);
        	double lum = (i & 127) / 128D;
        	double r = lum;
        	double g = lum;
        	double b = lum;
        	if (0.0D != sat) {
        		double q;
        		if (lum < 0.5D) {
        			q = lum * (1.0D + sat);
        		} else {
        			q = lum + sat - lum * sat;
        		}
        		double p = 2.0D * lum - q;
        		double tR = hue + 0.3333333333333333D;
        		if (tR > 1.0D) {
        			tR--;
        		}
        		double tG = hue;
        		double tB = hue - 0.3333333333333333D;
        		if (tB < 0.0D) {
        			tB++;
        		}
        		if (6.0D * tR < 1.0D) {
	        		r = p + (q - p) * 6D * tR;
	        	} else if (2.0D * tR < 1.0D) {
	        		r = q;
	        	} else if (3.0D * tR < 2.0D) {
	        		r = p + (q - p) * (0.6666666666666666D - tR) * 6D;
	        	} else {
	        		r = p;
	        	}
	        	if (6.0D * tG < 1.0D) {
	        		g = p + (q - p) * 6D * tG;
	        	} else if (2.0D * tG < 1.0D) {
	        		g = q;
	        	} else if (3.0D * tG < 2.0D) {
	        		g = p + (q - p) * (0.6666666666666666D - tG) * 6D;
	        	} else {
	        		g = p;
	        	}
	        	if (6.0D * tB < 1.0D) {
	        		b = p + (q - p) * 6D * tB;
	        	} else if (2.0D * tB < 1.0D) {
	        		b = q;
	        	} else if (3.0D * tB < 2.0D) {
	        		b = p + (q - p) * (0.6666666666666666D - tB) * 6D;
	        	} else {
	        		b = p;
	        	}
        	}
        	r = Math.pow(r, gamma);
        	g = Math.pow(g, gamma);
        	b = Math.pow(b, gamma);
        	int ri = (int) (r * 256D);
        	int gi = (int) (g * 256D);
        	int bi = (int) (b * 256D);
        	ToneTable.colors[i] = (ri << 16) + (gi << 8) + bi & 16777215;
        	StateType.scratch[i] = (gi << 8) + (bi << 16) + ri;
        }
    }

    /**
     * Reads its argument as packed HSL and returns the same layout with HSV-style fields. Total,
     * the lightness plus a chroma term, becomes the low 7 bits, and 256 * chroma / total, cut to 3
     * bits, becomes saturation. For 959: satScaled 112, lightBits 63, chroma 55, total 118, ratio
     * 119, result (7 << 7) | 118 = 1014.
     */
    public static short packHsl16(int rgb) {

        int hueBits = rgb >> 10 & 63;
        int satScaled = rgb >> 3 & 112;
        int lightBits = rgb & 127;

        // Chroma scales lightBits, or 127 - lightBits above 64, by satScaled/128, so total never
        // exceeds 127.
        int chroma = lightBits <= 64 ? lightBits * satScaled >> 7 : (127 - lightBits) * satScaled >> 7;
        int total = lightBits + chroma;

        int ratio;
        if (total != 0) {
            // total is 0 only when lightBits is 0; chroma is then 0 too, so ratio is 0.
            ratio = (chroma << 8) / total;
        } else {
            ratio = chroma << 1;
        }

        // The short cast makes results whose hue bits are 32 or more negative.
        return (short) (hueBits << 10 | (ratio >> 4) << 7 | total);
    }

    /**
     * Same clamped lightness scaling as scaleBrightness, but with no -1 check.
     */
    public static int scaleLightness(int hsl, int scale) {
        int lightness = scale * (hsl & 127) >> 7;
        if (lightness < 2) {
        	lightness = 2;
        } else if (lightness > 126) {
        	lightness = 126;
        }
        return (hsl & 65408) + lightness;
    }

    /**
     * Same as scaleLightness.
     */
    public static int dimLightness(int hsl, int scale) {
        int lightness = scale * (hsl & 127) >> 7;
        if (lightness < 2) {
        	lightness = 2;
        } else if (lightness > 126) {
        	lightness = 126;
        }
        return (hsl & 65408) + lightness;
    }

    /**
     * Same as scaleLightness.
     */
    public static int tintLightness(int hsl, int scale) {
        int lightness = scale * (hsl & 127) >> 7;
        if (lightness < 2) {
        	lightness = 2;
        } else if (lightness > 126) {
        	lightness = 126;
        }
        return (hsl & 65408) + lightness;
    }

    /**
     * Applies the desaturation and packing from the end of rgbToHsl15 to components from 0 to 255.
     * Hue 0, sat 255 and light 200 give 255 >> 2 = 63, then (1 << 7) + 100 = 228. Hue is masked,
     * but sat or light above 255 carry into the next field.
     */
    public static final int packColorLightness(int hue, int sat, int light) {
        if (light > 243) {
        	sat >>= 4;
        } else if (light > 217) {
        	sat >>= 3;
        } else if (light > 192) {
        	sat >>= 2;
        } else if (light > 179) {
        	sat >>= 1;
        }
        return (sat >> 5 << 7) + ((hue & 255) >> 2 << 10) + (light >> 1);
    }

    /**
     * Truncates factor toward zero and passes it, with hsl and scale, to
     * ViewportManager.blendColor.
     */
    public static int scaleColorFloat(int hsl, int scale, float factor) {
        return ViewportManager.blendColor(hsl, scale, (int) factor, 1240995323);
    }

    /**
     * Same conversion as rgbToHsl15: 959 for 0xFF0000 and 64 for 0x808080.
     */
    public static int rgbToHslPacked(int rgb) {
     
        double red = (rgb >> 16 & 255) / 256.0D;
        double green = (rgb >> 8 & 255) / 256.0D;
        double blue = (rgb & 255) / 256.0D;
 
        double min = red;
        
        if (green < min) {
        	min = green;
        }
        
        if (blue < min) {
        	min = blue;
        }
        
        double max = red;
        if (green > max) {
        	max = green;
        }
        
        if (blue > max) {
        	max = blue;
        }
        
        double hue = 0.0D;
        double sat = 0.0D;

        double light = (max + min) / 2.0D;
        
        if (min != max) {
        	
        	
        	if (light < 0.5D) {
        		sat = (max - min) / (min + max);
        	}

        	if (light >= 0.5D) {
        		sat = (max - min) / (2.0D - max - min);
        	}

        	if (red == max) {
        		hue = (green - blue) / (max - min);
        	} else if (max == green) {
        		hue = (blue - red) / (max - min) + 2.0D;
        	} else if (blue == max) {
        		hue = (red - green) / (max - min) + 4.0D;
        	}
        }
        
        int hueInt = (int) (hue / 6.0D * 256.0D);
        int satInt = (int) (sat * 256.0D);
        int lightInt = (int) (light * 256.0D);

        if (satInt < 0) {
        	satInt = 0;
        } else if (satInt > 255) {
        	satInt = 255;
        }

        if (lightInt < 0) {
        	lightInt = 0;
        } else if (lightInt > 255) {
        	lightInt = 255;
        }

        if (lightInt > 243) {
        	satInt >>= 4;
        } else if (lightInt > 217) {
        	satInt >>= 3;
        } else if (lightInt > 192) {
        	satInt >>= 2;
        } else if (lightInt > 179) {
        	satInt >>= 1;
        }

        return ((hueInt & 255) >> 2 << 10) + (satInt >> 5 << 7) + (lightInt >> 1);
    }

    /**
     * Same conversion again; all three RGB-to-HSL methods return identical results for every
     * input.
     */
    public static int rgbToHslIndex(int rgb) {

        double red = (rgb >> 16 & 255) / 256.0D;
        double green = (rgb >> 8 & 255) / 256.0D;
        double blue = (rgb & 255) / 256.0D;

        double min = red;
        if (green < min) {
        	min = green;
        }
        
        if (blue < min) {
        	min = blue;
        }
        
        double max = red;
        if (green > max) {
        	max = green;
        }
        
        if (blue > max) {
        	max = blue;
        }
        
        double hue = 0.0D;
        double sat = 0.0D;

        double light = (max + min) / 2.0D;
        
        if (min != max) {
        	
        	if (light < 0.5D) {
        		sat = (max - min) / (min + max);
        	}

        	if (light >= 0.5D) {
        		sat = (max - min) / (2.0D - max - min);
        	}

        	if (red == max) {
        		hue = (green - blue) / (max - min);
        	} else if (max == green) {
        		hue = (blue - red) / (max - min) + 2.0D;
        	} else if (blue == max) {
        		hue = (red - green) / (max - min) + 4.0D;
        	}
        }

        int hueInt = (int) (hue / 6.0D * 256.0D);
        int satInt = (int) (sat * 256.0D);
        int lightInt = (int) (light * 256.0D);

        if (satInt < 0) {
        	satInt = 0;
        } else if (satInt > 255) {
        	satInt = 255;
        }

        if (lightInt < 0) {
        	lightInt = 0;
        } else if (lightInt > 255) {
        	lightInt = 255;
        }

        if (lightInt > 243) {
        	satInt >>= 4;
        } else if (lightInt > 217) {
        	satInt >>= 3;
        } else if (lightInt > 192) {
        	satInt >>= 2;
        } else if (lightInt > 179) {
        	satInt >>= 1;
        }

        return ((hueInt & 255) >> 2 << 10) + (satInt >> 5 << 7) + (lightInt >> 1);
    }

    /**
     * Same behaviour as clearHueTables.
     */
    public static void clearCachedTables(boolean clearAge, boolean clearTime) {
    	if (clearAge) {
    		ageCounter -= -1441246789;
    		if (0 == 344771443 * ageCounter) 
    			palette = null;
    	}
    	if (clearTime) {
    		timeCounter -= -1211399461;
    		if (timeCounter * 59156819 == 0) 
    			ToneTable.colors = null;
    	}
    }
    
    /**
     * Mixes src weighted by alpha with dst weighted by 255 - alpha and returns 0x00RRGGBB. Red and
     * blue share one multiply because each 8-bit channel times at most 255 fits in 16 bits without
     * overlap. Green is done alone. The >>> 8 divides by 256, so alpha 255 with a source channel
     * of 255 gives 254. alpha should be in 0 to 255.
     */
    public static int blendAlpha(int dst, int src, int alpha) {
		int inv = 255 - alpha;
		return (((src & 0xff00ff) * alpha & ~0xff00ff 
				| (src & 0xff00) * alpha & 0xff0000) >>> 8) 
				+ ((inv * (dst & 0xff00ff) & ~0xff00ff 
				| inv * (dst & 0xff00) & 0xff0000) >>> 8);
	}

    /**
     * Same desaturation and packing as packColorLightness.
     */
    public static final int packShaded(int hue, int sat, int light) {
        if (light > 243) {
        	sat >>= 4;
        } else if (light > 217) {
        	sat >>= 3;
        } else if (light > 192) {
        	sat >>= 2;
        } else if (light > 179) {
        	sat >>= 1;
        }
        return (sat >> 5 << 7) + ((hue & 255) >> 2 << 10) + (light >> 1);
    }

    /**
     * -2 returns 12345678. -1 treats scale as a bare lightness clamped to 2 through 126, with hue
     * and saturation 0, so scale 200 gives 126. Any other hsl is scaled as in scaleBrightness.
     */
    public static final int scaleColorSpecial(int hsl, int scale) {
        if (hsl == -2) {
        	return 12345678;
        }
        
        if (-1 == hsl) {
        	if (scale < 2) {
        		scale = 2;
        	} else if (scale > 126) {
        		scale = 126;
        	}
        	return scale;
        }
        
        int lightness = scale * (hsl & 127) >> 7;

        if (lightness < 2) {
            lightness = 2;
        } else if (lightness > 126) {
            lightness = 126;
        }
        return lightness + (hsl & 65408);
    }

    /**
     * Like blendAlpha, with alpha taken from the top byte of src. The channel masks drop that byte
     * before multiplying, so the result's top byte is 0. Alpha 0 returns dst at 255/256 strength.
     */
    public static int compositeArgb(int dst, int src) {
        int alpha = src >>> 24;
        int inv = 255 - alpha;
        return (((dst & 0xff00ff) * inv & ~0xff00ff 
        		| inv * (dst & 0xff00) & 0xff0000) >>> 8
        		) + (((src & 0xff00ff) * alpha & ~0xff00ff 
        			| (src & 0xff00) * alpha & 0xff0000) >>> 8);
    }

    /**
     * Same desaturation and packing as packColorLightness.
     */
    public static final int packShadedAlt(int hue, int sat, int light) {
        if (light > 243) {
        	sat >>= 4;
        } else if (light > 217) {
        	sat >>= 3;
        } else if (light > 192) {
        	sat >>= 2;
        } else if (light > 179) {
        	sat >>= 1;
        }
        return (sat >> 5 << 7) + ((hue & 255) >> 2 << 10) + (light >> 1);
    }

    /**
     * Same as scaleBrightness.
     */
    public static final int scaleBrightnessAlt(int hsl, int scale) {
        if (hsl == -1) {
        	return 12345678;
        }
        int lightness = (hsl & 127) * scale >> 7;
        if (lightness < 2) {
        	lightness = 2;
        } else if (lightness > 126) {
        	lightness = 126;
        }
        return lightness + (hsl & 65408);
    }
    
    /**
     * Pushes the scaled client.portHint, screenHeight and screenWidth onto state.intStack, then
     * overwrites all three client fields with fixed values. The second parameter is not read. Any
     * RuntimeException, such as a stack index out of range, is rethrown through ErrorWrapper.wrap
     * with a label.
     */
    static final void pushColourState(ScriptState state, int unused) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1812952059 * client.portHint;
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 337873217 * client.screenHeight;
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.screenWidth * -1724021651;
            client.portHint = 779304550;
            client.screenHeight = 293730623;
            client.screenWidth = 1936513691;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "pf.aiw(" + ')');
        }
    }
    
    /**
     * Pushes a value derived from topOffset of the current entry of the secondary queue when
     * state.ready, otherwise of the primary queue. When ready and tag is not 8, nothing is pushed.
     * A null queue or entry raises a NullPointerException, which is wrapped.
     */
    static final void pushItemValue(ScriptState state, byte tag) {
        try {
            Location target;
            if (state.ready) {
            	if (tag != 8) return;
            	target = state.secondaryQueue;
            } else {
            	target = state.primaryQueue;
            }
        
            Location loc = target;
            Context ctx = loc.currentEntry;
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 205431843 * ctx.topOffset;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "pf.pz(" + ')');
        }
    }
    
    /**
     * Advances the loader display once per call. On first use it loads the state list and start
     * time, then gets a step from ExpiringCache.loadProgress. It sets status text and progress by
     * whether the state stayed, reached ScriptOpcodeTable.done or moved on, then passes the result
     * and any ready chunk to GameLoader.player. Several steps check tag and do not carry on when
     * it is 8 or less.
     */
    public static void updateProgress(byte tag) {
        try {
            // The first call fetches every state, starts at the first and records the start time.
            if (GameLoader.states == null) {
                if (tag <= 8) throw new IllegalStateException();
                GameLoader.states = ScriptOpcodeTable.getAll(1881110557);
                ScriptOps3.cachedState = GameLoader.states[0];
                GameLoader.startTime = Clock.now(642865368) * 513125735941064967L;
            }
            
            // Without a player, CacheIndex.startWorker is called; the player steps at the end run
            // only if player is non-null by then.
            if (null == GameLoader.player) {
            	CacheIndex.startWorker(338388715);
            }
            
            // previous is taken before loadProgress so the code below can tell whether that call
            // moved cachedState.
            ScriptOpcodeTable previous = ScriptOps3.cachedState;
            int loadStep = ExpiringCache.loadProgress(-5633660);
            
            // The state may have moved on during the progress query above
            if (ScriptOps3.cachedState == previous) {
            	
                GameLoader.statusText = ScriptOps3.cachedState.text.get(Logger.LABEL, -147656498);
                
                if (ScriptOps3.cachedState.tracksProgress) {
                	if (tag <= 8) while (true) {}
                	// Progress interpolates linearly between values derived from startPercent and
                	// endPercent, weighted by loadStep / 100, so a loadStep of 50 lands halfway
                	// between them.
                	GameLoader.progress = -279126611 * ((ScriptOps3.cachedState.endPercent * 1066101481 - ScriptOps3.cachedState.startPercent * 1502517165) 
                			* loadStep / 100 + 1502517165 * ScriptOps3.cachedState.startPercent);
                }
                
                if (ScriptOps3.cachedState.showsPercent) {
                	if (tag <= 8) return;
                	GameLoader.statusText = GameLoader.statusText + -1361670619 * GameLoader.progress + "%";
                }
            } else if (ScriptOpcodeTable.done == ScriptOps3.cachedState) {
            	if (tag <= 8) return;
            	
            	GameLoader.player = null;
            	PoolCounter.updateCycleState(15, 1666942142);
            } else {
            	
                // Moving on shows the finished state's completeText and sets progress from its
                // endPercent.
                GameLoader.statusText = previous.completeText.get(Logger.LABEL, 917489113);
                
                if (ScriptOps3.cachedState.showsPercent) {
                	GameLoader.statusText = GameLoader.statusText + previous.endPercent * 1066101481 + "%";
                }
                
                GameLoader.progress = previous.endPercent * 1061053557;
                
                // The timer restarts when the new state tracks progress, or when the old one did
                // and the new one does not; it is left alone when neither does.
                if (!ScriptOps3.cachedState.tracksProgress) {
                	
                    if (previous.tracksProgress) {
                    	if (tag <= 8) return;
                    	GameLoader.startTime = Clock.now(1321259625) * 513125735941064967L;
                    }
                } else {
                	GameLoader.startTime = Clock.now(1321259625) * 513125735941064967L;
                }
            }

            if (GameLoader.player != null) {
            	
            	if (tag <= 8) return;
                // The player gets the start time, text, progress and current state on every call
                // that reaches here.
                GameLoader.player.setProgress(GameLoader.startTime * 2670027281196799159L, GameLoader.statusText, -1361670619 * GameLoader.progress, ScriptOps3.cachedState, -1456866484);

                if (null != GameLoader.chunks) {
                    
                    // Only the chunk right after the loaded count qualifies: the loop starts
                    // there, the index - 1 test matches only that chunk, and its ceiling must be
                    // at least 100.
                    for (int index = 1 + GameLoader.loadedCount * 560192991; index < GameLoader.chunks.length; index++) {
                    	if (GameLoader.chunks[index].getCeiling(-2089337046) >= 100 && 560192991 * GameLoader.loadedCount == index - 1) {
                           
                    		if (tag <= 8) while (true) {}
                            
                    		// A chunk is handed over only when client.gameState is not 11 and the
                    		// player's source is ready.
                    		if (11 != 1628550475 * client.gameState) {
                    			if (tag <= 8) return;
                    			
                    		if (GameLoader.player.isSourceReady(1808135484)) {
                                try {
                                    // If pausing the chunk fails, all chunks are dropped and later
                                    // calls skip this block while chunks is null.
                                    GameLoader.chunks[index].onPause(-1230699522);
                                } catch (Exception exception) {
                                    GameLoader.chunks = null;
                                    return;
                                }
                                GameLoader.player.setSource(GameLoader.chunks[index], 772865830);
                                // Advancing loadedCount makes the next call consider the following
                                // chunk.
                                GameLoader.loadedCount += 202907167;
                                
                                if (560192991 * GameLoader.loadedCount >= GameLoader.chunks.length - 1) {
                                	
                                	if (tag <= 8) while (true) {}
                                	
                                    // After the last chunk, loadedCount is reset from nextIndex: 0
                                    // when GameLoader.manifest.isValid, otherwise -1.
                                    if (GameLoader.chunks.length > 1) {
                                        
                                    	if (tag <= 8) throw new IllegalStateException();
                                    	
                                        int nextIndex;
                                        
                                        if (GameLoader.manifest.isValid(1003463744)) {
                                        	
                                        	if (tag <= 8) throw new IllegalStateException();
                                        	
                                            nextIndex = 0;
                                        } else {
                                        	
                                            nextIndex = -1;
                                        }

                                        GameLoader.loadedCount = nextIndex * 202907167;
                                    }
                                }
                            	}
                    		}
                        }
                    }
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "pf.v(" + ')');
        }
    }
      

    static final void pushTintValue(ScriptState state, int unused) {
        try {
            // Reads a slot index from the stack and pushes the scaled textureId of
            // client.headerSlots at that index; an index out of range throws, and the exception is
            // wrapped.
            int slot = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1017362351 * client.headerSlots[slot].textureId;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "pf.yd(" + ')');
        }
    }

    /**
     * Always throws an Error, which the RuntimeException handler does not catch, so no instance
     * can be made.
     */
    ColorPalette() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "pf.<init>(" + ')');
        }
    }
}
