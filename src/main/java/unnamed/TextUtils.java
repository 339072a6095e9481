package unnamed;

public class TextUtils {

	static GameFont cache;

	public static int compareFolded(CharSequence first, CharSequence second, Language mode) {
		int firstLength = first.length();
		int secondLength = second.length();
		int firstIndex = 0;
		int secondIndex = 0;
		char firstPending = 0;
		char secondPending = 0;
		// First pass: ligatures are split into two characters, accents and case are ignored
		while (firstIndex - firstPending < firstLength || secondIndex - secondPending < secondLength) {
			if (firstIndex - firstPending >= firstLength) {
				return -1;
			}
			if (secondIndex - secondPending >= secondLength) {
				return 1;
			}
			char firstDecomposed;
			if (firstPending != 0) {
				firstDecomposed = firstPending;
				firstPending = 0;
			} else {
				firstDecomposed = first.charAt(firstIndex++);
			}
			char secondDecomposed;
			if (secondPending != 0) {
				secondDecomposed = secondPending;
				secondPending = 0;
			} else {
				secondDecomposed = second.charAt(secondIndex++);
			}
			firstPending = SceneObjectLocator.foldLigature(firstDecomposed, (byte) 1);

			secondPending = SceneObjectLocator.foldLigature(secondDecomposed, (byte) 1);

			char a = CharTransform.foldAccent(firstDecomposed, mode, -480240125);
			char b = CharTransform.foldAccent(secondDecomposed, mode, -958601712);
			if (a != b && Character.toUpperCase(a) != Character.toUpperCase(b)) {
				char aLower = Character.toLowerCase(a);
				char bLower = Character.toLowerCase(b);
				if (bLower != aLower) {
					int aWeight = TextUtils.caseWeight(aLower, mode, -546074064);
					int bWeight = TextUtils.caseWeight(bLower, mode, -546074064);
					return aWeight - bWeight;
				}
			}
		}

		int minLength = Math.min(firstLength, secondLength);

		// Second pass: raw characters ignoring case, read from the end in reverse mode
		int i;
		int leftIndex;
		int rightIndex;
		for (i = 0; i < minLength; ++i) {
			if (mode == Language.REVERSE) {
				leftIndex = firstLength - 1 - i;
				rightIndex = secondLength - 1 - i;
			} else {
				rightIndex = i;
				leftIndex = i;
			}

			char aCharLower = first.charAt(leftIndex);
			char bCharLower = second.charAt(rightIndex);
			if (bCharLower != aCharLower && Character.toUpperCase(aCharLower) != Character
					.toUpperCase(bCharLower)) {
				char bUpper = Character.toLowerCase(aCharLower);
				char aUpper = Character.toLowerCase(bCharLower);
				if (bUpper != aUpper) {
					int aWeight = TextUtils.caseWeight(bUpper, mode, -546074064);
					int bWeight = TextUtils.caseWeight(aUpper, mode, -546074064);
					return aWeight - bWeight;
				}
			}
		}

		i = firstLength - secondLength;
		if (0 != i) {
			return i;
		} else {
			// Last pass: exact characters
			for (int index = 0; index < minLength; ++index) {
				char aCharLower = first.charAt(index);
				char bCharLower = second.charAt(index);
				if (aCharLower != bCharLower) {
					int aWeight = TextUtils.caseWeight(aCharLower, mode, -546074064);
					int bWeight = TextUtils.caseWeight(bCharLower, mode, -546074064);
					return aWeight - bWeight;
				}
			}

			return 0;
		}
	}

	public static int compareNormalized(CharSequence first, CharSequence second, Language mode) {
		int firstLength = first.length();
		int secondLength = second.length();
		int firstIndex = 0;
		int secondIndex = 0;
		char aFoldedLigature = 0;
		char bFoldedLigature = 0;
		while (firstIndex - aFoldedLigature < firstLength || secondIndex - bFoldedLigature < secondLength) {
			if (firstIndex - aFoldedLigature >= firstLength) {
				return -1;
			}
			if (secondIndex - bFoldedLigature >= secondLength) {
				return 1;
			}
			char aCh;
			if (0 != aFoldedLigature) {
				aCh = aFoldedLigature;
				aFoldedLigature = 0;
			} else {
				aCh = first.charAt(firstIndex++);
			}
			char bCh;
			if (bFoldedLigature != 0) {
				bCh = bFoldedLigature;
				bFoldedLigature = 0;
			} else {
				bCh = second.charAt(secondIndex++);
			}
			aFoldedLigature = SceneObjectLocator.foldLigature(aCh, (byte) 1);

			bFoldedLigature = SceneObjectLocator.foldLigature(bCh, (byte) 1);

			char aStripped = CharTransform.foldAccent(aCh, mode, -302488723);
			char bStripped = CharTransform.foldAccent(bCh, mode, -1039009201);
			if (aStripped != bStripped && Character.toUpperCase(aStripped) != Character.toUpperCase(bStripped)) {
				char aUpper = Character.toLowerCase(aStripped);
				char bUpper = Character.toLowerCase(bStripped);
				if (bUpper != aUpper) {
					int aWeight = TextUtils.caseWeight(aUpper, mode, -546074064);
					int bWeight = TextUtils.caseWeight(bUpper, mode, -546074064);
					return aWeight - bWeight;
				}
			}
		}

		int min = Math.min(firstLength, secondLength);

		int index;
		int compareA;
		int compareB;
		for (index = 0; index < min; ++index) {
			if (mode == Language.REVERSE) {
				compareA = firstLength - 1 - index;
				compareB = secondLength - 1 - index;
			} else {
				compareB = index;
				compareA = index;
			}

			char ca = first.charAt(compareA);
			char cb = second.charAt(compareB);
			if (cb != ca && Character.toUpperCase(ca) != Character.toUpperCase(cb)) {
				char la = Character.toLowerCase(ca);
				char lb = Character.toLowerCase(cb);
				if (la != lb) {
					int wa = TextUtils.caseWeight(la, mode, -546074064);
					int wb = TextUtils.caseWeight(lb, mode, -546074064);
					return wa - wb;
				}
			}
		}

		index = firstLength - secondLength;
		if (0 != index) {
			return index;
		} else {
			for (int position = 0; position < min; ++position) {
				char ca = first.charAt(position);
				char cb = second.charAt(position);
				if (ca != cb) {
					int wa = TextUtils.caseWeight(ca, mode, -546074064);
					int wb = TextUtils.caseWeight(cb, mode, -546074064);
					return wa - wb;
				}
			}

			return 0;
		}
	}

	static char stripDiacritics(char ch, Language mode) {
		if (ch >= '\u00c0' && ch <= '\u00ff') {
			if (ch >= '\u00c0' && ch <= '\u00c6') {
				return 'A';
			}

			if ('\u00c7' == ch) {
				return 'C';
			}

			if (ch >= '\u00c8' && ch <= '\u00cb') {
				return 'E';
			}

			if (ch >= '\u00cc' && ch <= '\u00cf') {
				return 'I';
			}

			if ('\u00d1' == ch && Language.NO_ACCENT != mode) {
				return 'N';
			}

			if (ch >= '\u00d2' && ch <= '\u00d6') {
				return 'O';
			}

			if (ch >= '\u00d9' && ch <= '\u00dc') {
				return 'U';
			}

			if ('\u00dd' == ch) {
				return 'Y';
			}

			if ('\u00df' == ch) {
				return 's';
			}

			if (ch >= '\u00e0' && ch <= '\u00e6') {
				return 'a';
			}

			if ('\u00e7' == ch) {
				return 'c';
			}

			if (ch >= '\u00e8' && ch <= '\u00eb') {
				return 'e';
			}

			if (ch >= '\u00ec' && ch <= '\u00ef') {
				return 'i';
			}

			if ('\u00f1' == ch && Language.NO_ACCENT != mode) {
				return 'n';
			}

			if (ch >= '\u00f2' && ch <= '\u00f6') {
				return 'o';
			}

			if (ch >= '\u00f9' && ch <= '\u00fc') {
				return 'u';
			}

			if ('\u00fd' == ch) {
				return 'y';
			}

			if ('\u00ff' == ch) {
				return 'y';
			}
		}

		if ('\u0152' == ch) {
			return 'O';
		} else if ('\u0153' == ch) {
			return 'o';
		} else {
			return '\u0178' == ch ? 'Y' : ch;
		}
	}

	public static int compareCollated(CharSequence first, CharSequence second, Language mode) {
		int firstLength = first.length();
		int secondLength = second.length();
		int firstIndex = 0;
		int secondIndex = 0;
		char aPending = 0;
		char bPending = 0;
		while (firstIndex - aPending < firstLength || secondIndex - bPending < secondLength) {
			if (firstIndex - aPending >= firstLength) {
				return -1;
			}
			if (secondIndex - bPending >= secondLength) {
				return 1;
			}
			char rawA;
			if (0 != aPending) {
				rawA = aPending;
				aPending = 0;
			} else {
				rawA = first.charAt(firstIndex++);
			}
			char rawB;
			if (bPending != 0) {
				rawB = bPending;
				bPending = 0;
			} else {
				rawB = second.charAt(secondIndex++);
			}
			aPending = SceneObjectLocator.foldLigature(rawA, (byte) 1);

			bPending = SceneObjectLocator.foldLigature(rawB, (byte) 1);

			char a = CharTransform.foldAccent(rawA, mode, -1328530220);
			char b = CharTransform.foldAccent(rawB, mode, -1942841751);
			if (a != b && Character.toUpperCase(a) != Character.toUpperCase(b)) {
				char aLow = Character.toLowerCase(a);
				char bLow = Character.toLowerCase(b);
				if (bLow != aLow) {
					int aCase = TextUtils.caseWeight(aLow, mode, -546074064);
					int bCase = TextUtils.caseWeight(bLow, mode, -546074064);
					return aCase - bCase;
				}
			}
		}

		int minLen = Math.min(firstLength, secondLength);

		int i;
		int aIdx;
		int bIdx;
		for (i = 0; i < minLen; ++i) {
			if (mode == Language.REVERSE) {
				aIdx = firstLength - 1 - i;
				bIdx = secondLength - 1 - i;
			} else {
				bIdx = i;
				aIdx = i;
			}

			char ca = first.charAt(aIdx);
			char cb = second.charAt(bIdx);
			if (cb != ca && Character.toUpperCase(ca) != Character.toUpperCase(cb)) {
				char la = Character.toLowerCase(ca);
				char lb = Character.toLowerCase(cb);
				if (la != lb) {
					int aw = TextUtils.caseWeight(la, mode, -546074064);
					int bw = TextUtils.caseWeight(lb, mode, -546074064);
					return aw - bw;
				}
			}
		}

		i = firstLength - secondLength;
		if (0 != i) {
			return i;
		} else {
			for (int index = 0; index < minLen; ++index) {
				char ca = first.charAt(index);
				char cb = second.charAt(index);
				if (ca != cb) {
					int aw = TextUtils.caseWeight(ca, mode, -546074064);
					int bw = TextUtils.caseWeight(cb, mode, -546074064);
					return aw - bw;
				}
			}

			return 0;
		}
	}

	public static int compareLocalized(CharSequence first, CharSequence second, Language mode) {
		int firstLength = first.length();
		int secondLength = second.length();
		int firstIndex = 0;
		int secondIndex = 0;
		char aPending = 0;
		char bPending = 0;
		while (firstIndex - aPending < firstLength || secondIndex - bPending < secondLength) {
			if (firstIndex - aPending >= firstLength) {
				return -1;
			}
			if (secondIndex - bPending >= secondLength) {
				return 1;
			}
			char rawA;
			if (0 != aPending) {
				rawA = aPending;
				aPending = 0;
			} else {
				rawA = first.charAt(firstIndex++);
			}
			char rawB;
			if (bPending != 0) {
				rawB = bPending;
				bPending = 0;
			} else {
				rawB = second.charAt(secondIndex++);
			}
			aPending = SceneObjectLocator.foldLigature(rawA, (byte) 1);

			bPending = SceneObjectLocator.foldLigature(rawB, (byte) 1);

			char a = CharTransform.foldAccent(rawA, mode, -692353590);
			char b = CharTransform.foldAccent(rawB, mode, -1131988766);
			if (a != b && Character.toUpperCase(a) != Character.toUpperCase(b)) {
				char al = Character.toLowerCase(a);
				char bl = Character.toLowerCase(b);
				if (bl != al) {
					int ai = TextUtils.caseWeight(al, mode, -546074064);
					int bi = TextUtils.caseWeight(bl, mode, -546074064);
					return ai - bi;
				}
			}
		}

		int minLen = Math.min(firstLength, secondLength);

		int i;
		int aIdx;
		int bIdx;
		for (i = 0; i < minLen; ++i) {
			if (mode == Language.REVERSE) {
				aIdx = firstLength - 1 - i;
				bIdx = secondLength - 1 - i;
			} else {
				bIdx = i;
				aIdx = i;
			}

			char ca = first.charAt(aIdx);
			char cb = second.charAt(bIdx);
			if (cb != ca && Character.toUpperCase(ca) != Character.toUpperCase(cb)) {
				char la = Character.toLowerCase(ca);
				char lb = Character.toLowerCase(cb);
				if (la != lb) {
					int aw = TextUtils.caseWeight(la, mode, -546074064);
					int bw = TextUtils.caseWeight(lb, mode, -546074064);
					return aw - bw;
				}
			}
		}

		i = firstLength - secondLength;
		if (0 != i) {
			return i;
		} else {
			for (int index = 0; index < minLen; ++index) {
				char ca = first.charAt(index);
				char cb = second.charAt(index);
				if (ca != cb) {
					int aw = TextUtils.caseWeight(ca, mode, -546074064);
					int bw = TextUtils.caseWeight(cb, mode, -546074064);
					return aw - bw;
				}
			}

			return 0;
		}
	}

	static char foldDiacritics(char ch, Language mode) {
		if (ch >= '\u00c0' && ch <= '\u00ff') {
			if (ch >= '\u00c0' && ch <= '\u00c6') {
				return 'A';
			}

			if ('\u00c7' == ch) {
				return 'C';
			}

			if (ch >= '\u00c8' && ch <= '\u00cb') {
				return 'E';
			}

			if (ch >= '\u00cc' && ch <= '\u00cf') {
				return 'I';
			}

			if ('\u00d1' == ch && Language.NO_ACCENT != mode) {
				return 'N';
			}

			if (ch >= '\u00d2' && ch <= '\u00d6') {
				return 'O';
			}

			if (ch >= '\u00d9' && ch <= '\u00dc') {
				return 'U';
			}

			if ('\u00dd' == ch) {
				return 'Y';
			}

			if ('\u00df' == ch) {
				return 's';
			}

			if (ch >= '\u00e0' && ch <= '\u00e6') {
				return 'a';
			}

			if ('\u00e7' == ch) {
				return 'c';
			}

			if (ch >= '\u00e8' && ch <= '\u00eb') {
				return 'e';
			}

			if (ch >= '\u00ec' && ch <= '\u00ef') {
				return 'i';
			}

			if ('\u00f1' == ch && Language.NO_ACCENT != mode) {
				return 'n';
			}

			if (ch >= '\u00f2' && ch <= '\u00f6') {
				return 'o';
			}

			if (ch >= '\u00f9' && ch <= '\u00fc') {
				return 'u';
			}

			if ('\u00fd' == ch) {
				return 'y';
			}

			if ('\u00ff' == ch) {
				return 'y';
			}
		}

		if ('\u0152' == ch) {
			return 'O';
		} else if ('\u0153' == ch) {
			return 'o';
		} else {
			return '\u0178' == ch ? 'Y' : ch;
		}
	}

	static char ligatureBase(char ch) {
		if ('\u00c6' == ch) {
			return 'E';
		} else if ('\u00e6' == ch) {
			return 'e';
		} else if ('\u00df' == ch) {
			return 's';
		} else if ('\u0152' == ch) {
			return 'E';
		} else {
			return '\u0153' == ch ? 'e' : '\u0000';
		}
	}

	TextUtils() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rd.<init>(" + ')');
		}
	}

	static char removeAccent(char ch, Language mode) {
		if (ch >= '\u00c0' && ch <= '\u00ff') {
			if (ch >= '\u00c0' && ch <= '\u00c6') {
				return 'A';
			}

			if ('\u00c7' == ch) {
				return 'C';
			}

			if (ch >= '\u00c8' && ch <= '\u00cb') {
				return 'E';
			}

			if (ch >= '\u00cc' && ch <= '\u00cf') {
				return 'I';
			}

			if ('\u00d1' == ch && mode != Language.NO_ACCENT) {
				return 'N';
			}

			if (ch >= '\u00d2' && ch <= '\u00d6') {
				return 'O';
			}

			if (ch >= '\u00d9' && ch <= '\u00dc') {
				return 'U';
			}

			if ('\u00dd' == ch) {
				return 'Y';
			}

			if ('\u00df' == ch) {
				return 's';
			}

			if (ch >= '\u00e0' && ch <= '\u00e6') {
				return 'a';
			}

			if ('\u00e7' == ch) {
				return 'c';
			}

			if (ch >= '\u00e8' && ch <= '\u00eb') {
				return 'e';
			}

			if (ch >= '\u00ec' && ch <= '\u00ef') {
				return 'i';
			}

			if ('\u00f1' == ch && Language.NO_ACCENT != mode) {
				return 'n';
			}

			if (ch >= '\u00f2' && ch <= '\u00f6') {
				return 'o';
			}

			if (ch >= '\u00f9' && ch <= '\u00fc') {
				return 'u';
			}

			if ('\u00fd' == ch) {
				return 'y';
			}

			if ('\u00ff' == ch) {
				return 'y';
			}
		}

		if ('\u0152' == ch) {
			return 'O';
		} else if ('\u0153' == ch) {
			return 'o';
		} else {
			return '\u0178' == ch ? 'Y' : ch;
		}
	}

	static char unaccent(char ch, Language mode) {
		if (ch >= '\u00c0' && ch <= '\u00ff') {
			if (ch >= '\u00c0' && ch <= '\u00c6') {
				return 'A';
			}

			if ('\u00c7' == ch) {
				return 'C';
			}

			if (ch >= '\u00c8' && ch <= '\u00cb') {
				return 'E';
			}

			if (ch >= '\u00cc' && ch <= '\u00cf') {
				return 'I';
			}

			if ('\u00d1' == ch && Language.NO_ACCENT != mode) {
				return 'N';
			}

			if (ch >= '\u00d2' && ch <= '\u00d6') {
				return 'O';
			}

			if (ch >= '\u00d9' && ch <= '\u00dc') {
				return 'U';
			}

			if ('\u00dd' == ch) {
				return 'Y';
			}

			if ('\u00df' == ch) {
				return 's';
			}

			if (ch >= '\u00e0' && ch <= '\u00e6') {
				return 'a';
			}

			if ('\u00e7' == ch) {
				return 'c';
			}

			if (ch >= '\u00e8' && ch <= '\u00eb') {
				return 'e';
			}

			if (ch >= '\u00ec' && ch <= '\u00ef') {
				return 'i';
			}

			if ('\u00f1' == ch && mode != Language.NO_ACCENT) {
				return 'n';
			}

			if (ch >= '\u00f2' && ch <= '\u00f6') {
				return 'o';
			}

			if (ch >= '\u00f9' && ch <= '\u00fc') {
				return 'u';
			}

			if ('\u00fd' == ch) {
				return 'y';
			}

			if ('\u00ff' == ch) {
				return 'y';
			}
		}

		if ('\u0152' == ch) {
			return 'O';
		} else if ('\u0153' == ch) {
			return 'o';
		} else {
			return '\u0178' == ch ? 'Y' : ch;
		}
	}

	static char ligatureBaseAlt(char ch) {
		if ('\u00c6' == ch) {
			return 'E';
		} else if (ch == '\u00e6') {
			return 'e';
		} else if ('\u00df' == ch) {
			return 's';
		} else if ('\u0152' == ch) {
			return 'E';
		} else {
			return '\u0153' == ch ? 'e' : '\u0000';
		}
	}

	// Upper and title case letters sort directly after their lower case form
	static int caseWeight(char ch, Language mode, int dummy) {
		int weight = ch;
		weight <<= 4;
		if (Character.isUpperCase(ch) || Character.isTitleCase(ch)) {
			int lower = Character.toLowerCase(ch);
			weight = 1 + (lower << 4);
		}

		return weight;
	}

	static int caseWeightAlt(char ch, Language mode) {
		int weight = ch;
		weight <<= 4;
		if (Character.isUpperCase(ch) || Character.isTitleCase(ch)) {
			int lower = Character.toLowerCase(ch);
			weight = 1 + (lower << 4);
		}

		return weight;
	}

	public static String formatNumber(long value, int fractionDigits, boolean grouping, Language mode) {
		int decimalSep = 44;
		int groupSep = 46;
		if (Language.EUROPEAN == mode) {
			decimalSep = 46;
			groupSep = 44;
		}

		if (mode == Language.REVERSE) {
			groupSep = 160;
		}

		boolean negative = false;
		if (value < 0L) {
			negative = true;
			value = -value;
		}

		// Digits are appended from the lowest one up and reversed at the end
		StringBuilder builder = new StringBuilder(26);
		if (fractionDigits > 0) {
			for (int i = 0; i < fractionDigits; ++i) {
				int digit = (int) (value % 10L);
				value /= 10L;
				builder.append((char) (48 + digit));
			}

			builder.append((char) decimalSep);
		}

		int count = 0;
		while (true) {
			int digit = (int) (value % 10L);
			value /= 10L;
			builder.append((char) (digit + 48));
			if (value == 0L) {
				if (negative) {
					builder.append('-');
				}

				return builder.reverse().toString();
			}

			if (grouping) {
				++count;
				if (0 == count % 3) {
					builder.append((char) groupSep);
				}
			}
		}
	}

	public static String formatNumberAlt(long value, int fractionDigits, boolean grouping, Language mode) {
		int decimalSep = 44;
		int groupSep = 46;
		if (Language.EUROPEAN == mode) {
			decimalSep = 46;
			groupSep = 44;
		}

		if (mode == Language.REVERSE) {
			groupSep = 160;
		}

		boolean negative = false;
		if (value < 0L) {
			negative = true;
			value = -value;
		}

		StringBuilder builder = new StringBuilder(26);
		if (fractionDigits > 0) {
			for (int i = 0; i < fractionDigits; ++i) {
				int digit = (int) (value % 10L);
				value /= 10L;
				builder.append((char) (48 + digit));
			}

			builder.append((char) decimalSep);
		}

		int count = 0;
		while (true) {
			int digit = (int) (value % 10L);
			value /= 10L;
			builder.append((char) (digit + 48));
			if (value == 0L) {
				if (negative) {
					builder.append('-');
				}

				return builder.reverse().toString();
			}

			if (grouping) {
				++count;
				if (0 == count % 3) {
					builder.append((char) groupSep);
				}
			}
		}
	}

	public static void placeSceneObject(int level, int targetX, int targetZ, short check) {
		try {
			PackedPosition pos = client.scene.getBase((byte) 1);
			int aX = pos.x * -775275395 + targetX;
			int aZ = 150589539 * pos.y + targetZ;
			if (client.scene.getLocManager(-473593340) != null && client.scene.getState(-1671047157) != FlagPair.ENABLED_ONLY) {
				if (check != 128) {
					while (true) {
					}
				}
				if (targetX >= 0) {
					if (check != 128) {
						while (true) {
						}
					}
					if (targetZ >= 0) {
						if (check != 128) {
							throw new IllegalStateException();
						}
						if (targetX < client.scene.getSizeX(-1771856326)) {
							if (check != 128) {
								throw new IllegalStateException();
							}
							if (targetZ < client.scene.getSizeY(1772871812)) {
								WidgetHolder holder = (WidgetHolder) client.groundItems
										.get(level << 28 | aZ << 14 | aX);
								if (null == holder) {
									client.scene.getLocManager(-473593340).removeObject(level, targetX, targetZ, 920446974);
									return;
								}

								TextFormatter head = (TextFormatter) holder.widgets.lastNodeOrNull(-222654624);
								if (null == head) {
									if (check != 128) {
										return;
									}

									client.scene.getLocManager(-473593340).removeObject(level, targetX, targetZ, -208189750);
									return;
								}

								ArchiveEntry entry = (ArchiveEntry) client.scene
										.getLocManager(-473593340).removeObject(level, targetX, targetZ, -112887513);
								if (null == entry) {
									if (check != 128) {
										throw new IllegalStateException();
									}

									entry = new ArchiveEntry(
											client.scene.getLocManager(-473593340), targetX << 265,
											client.scene.getLocManager(-473593340).activeEntries[level].heightAt(targetX, targetZ, -1433211586),
											targetZ << 265, level, level);
								} else {
									entry.trackX = -42302029;
									entry.nextY = -1028945085;
									entry.map = client.scene.getLocManager(-473593340);
								}

								entry.baseX = head.id * -1136974913;
								entry.baseY = head.size * 1001817225;

								// Pick up to two further entries that differ from the ones already chosen
								while (true) {
									TextFormatter next = (TextFormatter) holder.widgets.nextFromCursorCheck(-1480309668);
									if (next == null) {
										if (check != 128) {
											return;
										}
										break;
									}
									if (entry.baseX * 1920004733 == next.id * -2110062013) {
										continue;
									}
									entry.nextY = next.id * -1751971977;
									entry.nextX = next.size * -1273014173;
									while (true) {
										TextFormatter other = (TextFormatter) holder.widgets.nextFromCursorCheck(-1480309668);
										if (other == null) {
											if (check != 128) {
												throw new IllegalStateException();
											}
											break;
										}
										if (-2110062013 * other.id != 1920004733 * entry.baseX
												&& entry.nextY * -120314219 != -2110062013 * other.id) {
											entry.trackX = -39674841 * other.id;
											entry.flags = 609259945 * other.size;
										}
									}
									break;
								}

								int height = EntryStateTask.getRouteCost(256 + (targetX << 9), (targetZ << 9) + 256, level, (byte) -91);
								entry.setPosition(targetX << 265, height, targetZ << 265);
								entry.round = 0;
								entry.plane = (byte) level;
								entry.layer = (byte) level;
								if (client.scene.getTileSettings(952443246)
										.isBridge(targetX, targetZ, (byte) 0)) {
									if (check != 128) {
										return;
									}

									++entry.layer;
								}

								client.scene.getLocManager(-473593340).addWallObject(level, targetX, targetZ, height, entry, -130839859);
								return;
							}
						}
					}
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rd.ji(" + ')');
		}
	}

	public static boolean isDigit(char ch, int check) {
		try {
			if (ch >= '0') {
				if (check <= 553842084) {
					while (true) {
					}
				}
				if (ch <= '9') {
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rd.y(" + ')');
		}
	}

	public static DefinitionStore decodeEntry(PacketBuffer buf, int check) {
		try {
			DefinitionStore model = ExtendedDefinitionDecoder.readBase(buf, 1155730342);
			int extra1 = buf.readIntBE(2082216369);
			int extra2 = buf.readIntBE(-1736434980);
			return new LineOfSightEntity(
					model.scaleMode, model.layoutMode, model.offsetX * 1236653657, model.offsetY * 723078293,
					model.width * -1326609849, model.height * -1070008439, model.offsetZ * 1402514451,
					model.extra * -758996663, model.data * -1165127875, extra1, extra2);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rd.q(" + ')');
		}
	}

	final static boolean hasValueInArea(int[][] grid, int[][] region, int targetValue, int minX, int minZ, int maxX,
			int maxZ, int check) {
		try {
			for (int worldX = minX; worldX <= maxX; ++worldX) {
				if (check == -1955587185) {
					throw new IllegalStateException();
				}
				for (int z = minZ; z <= maxZ; ++z) {
					if (check == -1955587185) {
						throw new IllegalStateException();
					}
					if (targetValue == grid[worldX][z]) {
						if (check == -1955587185) {
							throw new IllegalStateException();
						}
						if (region[worldX][z] <= 1) {
							if (check == -1955587185) {
								throw new IllegalStateException();
							}
							return true;
						}
					}
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rd.iv(" + ')');
		}
	}
}
