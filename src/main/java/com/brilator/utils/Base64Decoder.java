/*
 * Decodes standard Base64 text (A–Z, a–z, 0–9, '+', '/', with '=' padding) into bytes. The static
 * block fills decodeTable, which isBase64 uses to accept characters and decode uses to get 6-bit
 * values. decode first compacts the input with removeWhitespace and decodes every 4-character
 * group but the last in a loop. The last group is handled on its own, since only it may end in
 * padding. Malformed input is reported by returning null rather than by throwing.
 */
package com.brilator.utils;

public final class Base64Decoder {

	// 字符列表
	private static final char[] encodeTable = new char[64];

	// 解码表，按ASCII码索引
	private static final byte[] decodeTable = new byte[128];

	// 静态代码块更新静态属性
	static {
		/** 初始化 */
		// 先把所有元素设置成一个负数
		for (int i = 0; i < 128; i++) {
			// -1 marks a character as outside the alphabet, and isBase64 tests for exactly this
			// value, so '=' and whitespace stay at -1.
			decodeTable[i] = (byte) -1;
		}

		for (int i = 'Z'; i >= 'A'; i--) {
			// decodeTable中添加整数下标，根据assic码转换, 即decodeTable[75] = 10
			decodeTable[i] = (byte) (i - 'A');
		}

		for (int i = 'z'; i >= 'a'; i--) {
			// decodeTable中添加整数下标，根据assic码转换, 即decodeTable[109] = 38,decodeTable[97] = 26
			decodeTable[i] = (byte) (i - 'a' + 26);
		}

		for (int i = '9'; i >= '0'; i--) {
			// decodeTable中添加整数下标，根据assic码转换, 即decodeTable[48] = 52
			decodeTable[i] = (byte) (i - '0' + 52);
		}
		// 43
		decodeTable['+'] = 62;
		// 47
		decodeTable['/'] = 63;

		/** 编码0-63字符的assic码 */
		for (int i = 0; i <= 25; i++) {
			// encodeTable[0] = 65,encodeTable[25] = 90
			encodeTable[i] = (char) ('A' + i);
		}

		for (int i = 26, j = 0; i <= 51; i++, j++) {
			// encodeTable[26] = 97,encodeTable[51] = 122
			encodeTable[i] = (char) ('a' + j);
		}

		for (int i = 52, j = 0; i <= 61; i++, j++) {
			// encodeTable[52] = 48,encodeTable[61] = 57
			encodeTable[i] = (char) ('0' + j);
		}
		// encodeTable[62] = 43,encodeTable[63] = 47
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/**
	 * Returns null for null input, for a length not divisible by four once whitespace is dropped,
	 * for characters outside the alphabet, and for padding that is misplaced or leaves nonzero
	 * bits. Blank input yields an empty array.
	 */
	public static byte[] decode(String pArray) {
		if (pArray == null)
			return null;

		// 密文字符数组
		char[] in = pArray.toCharArray();
		int iLen = removeWhitespace(in);

		if (iLen % 4 != 0)
			return null; // should be divisible by four
		// 密文长度/4
		int numberQuadruple = (iLen / 4);

		// 长度为0
		if (numberQuadruple == 0)
			return new byte[0];

		// 根据密文长度/4 * 3 确定明文内存开始的长度
		byte decodedData[] = null;
		byte b1 = 0, b2 = 0, b3 = 0, b4 = 0;

		char d1 = 0, d2 = 0, d3 = 0, d4 = 0;

		int i = 0, j = 0, l;

		decodedData = new byte[(numberQuadruple) * 3];

		for (; i < numberQuadruple - 1; i++) {

			// 不是密文Base64字符返回空
			if (!isBase64((d1 = in[j++])) || !isBase64((d2 = in[j++])) || !isBase64((d3 = in[j++])) || !isBase64((d4 = in[j++])))
				return null;

			b1 = decodeTable[d1];
			b2 = decodeTable[d2];
			b3 = decodeTable[d3];
			b4 = decodeTable[d4];

			// 4个6位值合成3个字节
			decodedData[(i * 3)] = (byte) (b1 << 2 | b2 >> 4);
			decodedData[(i * 3 + 1)] = (byte) ((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);
			// b3 << 6 exceeds a byte when b3 is above 3, and the cast keeps only the low 8 bits:
			// b3's lowest 2 bits followed by b4.
			decodedData[(i * 3 + 2)] = (byte) (b3 << 6 | b4);
		}

		if (!isBase64((d1 = in[j++])) || !isBase64((d2 = in[j++]))) {
			return null; // if found "no data" just return null
		}

		// 密文最后一组d1和d2是Base64字符
		b1 = decodeTable[d1];
		b2 = decodeTable[d2];

		d3 = in[j++];
		d4 = in[j++];

		// d3或d4不是Base64字符
		if (!isBase64(d3) || !isBase64(d4)) {

			// 并且都是补位符 比如 Z3==
			if (isPaddingChar(d3) && isPaddingChar(d4)) {

				// 第二个字符的低4位必须为0
				if ((b2 & 0xf) != 0)
					return null;

				// Example "Zg==": b1 = 25 and b2 = 32, and 32 & 0xf = 0 passes the check, so the
				// byte is 25<<2 | 32>>4 = 100 | 2 = 102.
				byte[] tmp = new byte[i * 3 + 1];
				// 将decodedData 前面3*i个字符复制到 tmp中
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				// 将Base64(d1,d2)解码成1个字节，tmp[i*3] -> 第n组字段的第一个字节
				tmp[i * 3] = (byte) (b1 << 2 | b2 >> 4);

				return tmp;
			} else if (!isPaddingChar(d3) && isPaddingChar(d4)) {

				b3 = decodeTable[d3];
				// A single '=' leaves 2 unused bits in b3. Example "Zm8=": b1 = 25, b2 = 38, b3 =
				// 60 and 60 & 3 = 0, which gives the bytes 102 and (6<<4) | 15 = 111.
				if ((b3 & 3) != 0) {
					return null;
				}
				byte[] tmp = new byte[i * 3 + 2];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[i * 3] = (byte) (b1 << 2 | b2 >> 4);
				tmp[i * 3 + 1] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
				return tmp;
			} else {
				// Reached when d3 is '=' but d4 is not, or when either is some other non-alphabet
				// character.
				return null;
			}
		} else {
			b3 = decodeTable[d3];
			b4 = decodeTable[d4];
			decodedData[(i * 3)] = (byte) (b1 << 2 | b2 >> 4);
			decodedData[(i * 3 + 1)] = (byte) ((b2 & 0xf) << 4 | (b3 >> 2) & 0xf);
			decodedData[(i * 3 + 2)] = (byte) (b3 << 6 | b4);
		}
		return decodedData;
	}

	private static boolean isBase64(char octect) {
		// Characters from 128 up would index past decodeTable, so they are rejected before the
		// lookup.
		if (octect >= 128)
			return false;
		return !(decodeTable[octect] == -1);
	}

	private static boolean isPaddingChar(char octect) {
		// 61等号
		return octect == '=';
	}

	private static boolean isWhitespace(char octect) {
		return (octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9);
	}

	/**
	 * Moves the kept characters to the front of the same array and returns their count. Entries
	 * past that count keep their old values, and decode never reads them.
	 */
	private static int removeWhitespace(char[] data) {
		if (data == null)
			return 0;

		// count characters that's not whitespace
		int newSize = 0;
		int len = data.length;
		for (int i = 0; i < len; i++) {
			if (!isWhitespace(data[i]))
				data[newSize++] = data[i];
		}
		return newSize;
	}
}
