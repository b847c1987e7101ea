/*
 * Base for a byte-level, state-driven JSON parser. Field names arrive packed four bytes per int:
 * findName1, findName2 and findName3 pad the last quad and query _symbols, and only on a miss does
 * decodeName turn the UTF-8 bytes into a String. Opening and closing arrays and objects sets
 * _parsingState and _savedState, and each emit method restores _parsingState from _savedState once
 * a value is done. Token text, text length and location are computed from inherited fields that
 * are advanced outside this class.
 */
package json.reader;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.io.c_2;

import java.io.IOException;

/**
 * 按字节解析 JSON 的解析器基类, 负责字段名解码与解析状态的维护.
 */
public abstract class JsonParserBase extends ib.b_2
{

    /**
     * Indexed in step with NON_STD_TOKEN_VALUE_ALL_NUMS; index 2, "+Infinity", maps to positive
     * infinity just like index 1.
     */
    protected final static String NON_STD_TOKEN_VALUES[] = new String[]{
            "NaN",
            "Infinity",
            "+Infinity",
            "-Infinity"
    };

    protected final static double[] NON_STD_TOKEN_VALUE_ALL_NUMS = new double[]{
            Double.NaN,
            Double.POSITIVE_INFINITY,
            Double.POSITIVE_INFINITY,
            Double.NEGATIVE_INFINITY,
    };

    protected int _quadCount;
    protected int _partialQuad;
    protected int _pendingValue;
    protected int _pendingByteCount;
    protected int _escapeValue;
    protected int _escapeDigitCount;
    protected int _subState;
    protected int _subStateAfterSplit;
    protected int _nonStandardTokenIndex;

    /**
     * Names are looked up here by their packed quads before any UTF-8 decoding is attempted.
     */
    protected final mb.a_2 _symbols;
    /**
     * 在读取字段名时使用的临时缓冲区.
     */
    protected int[] _quadBuffer = new int[8];
    protected boolean _closed = false;
    // 当前缓冲区在整个输入中的起始偏移
    protected int _startByteOffset = 0;
    /**
     * Floor for the row reported by b() and captureTokenLocation; starting at 1 keeps reported
     * rows one-based.
     */
    protected int _columnBase = 1;

    // 当前解析状态
    protected int _parsingState;
    // 一个值解析完成后要恢复的状态
    protected int _savedState;

    public JsonParserBase(c_2 contentReference,
                          int features, mb.a_2 st) {
        super(contentReference, features);
        _symbols = st;
        c = null;
        _parsingState = 0;
        _savedState = 1;
    }

    /**
     * Sets every bit above the valid low bytes to 1, so a partial quad always has the same
     * pattern. For example, bytes=2 gives q | 0xFFFF0000. Skipping bytes=4 matters: Java masks int
     * shift counts to five bits, so -1 << 32 would be -1 and wipe q.
     */
    protected static final int padTrailingBytes(int q, int bytes) {
        if (bytes != 4) {
            q |= (-1 << (bytes << 3));
        }
        return q;
    }

    /**
     * 方法用于将一系列字节按 UTF-8 解码为字符串.
     * 该方法含有复杂的逻辑来解码不同长度的 UTF-8 序列, 包括处理超出 BMP（基本多语言平面）的字符, 这些字符在 UTF-16 编码中需要用代理对表示.
     *
     * @param quads        以四字节为单位打包的名称字节.
     * @param qlen         表示 quads 中使用的四字节块数量.
     * @param lastQuadBytes 表示最后一个四字节块中的有效字节数.
     * @return 解码后并加入符号表的字符串
     * @throws JsonParseException 如果解码过程中出现错误（比如非法的 UTF-8 序列）
     */
    protected final String decodeName(int[] quads, int qlen, int lastQuadBytes)
            throws JsonParseException
    {
        // 计算原始 UTF-8 数据的长度
        int byteLen = (qlen << 2) - 4 + lastQuadBytes;
        // For example, qlen=2 and lastQuadBytes=3 give 8 - 4 + 3 = 7 bytes to decode.
        int lastQuad;
        // 如果 lastQuadBytes 小于 4, 先将最后一个四字节块左移对齐, 解码后再恢复
        if (lastQuadBytes < 4) {
            lastQuad = quads[qlen-1];
            // Bytes are read from the top of each int downward, so a partial quad holding its
            // bytes low is shifted up; 3 bytes shift by 8 bits, which also pushes out the padding
            // ones. The original value is saved in lastQuad and written back after decoding,
            // leaving the caller's array, such as _quadBuffer, as it was.
            quads[qlen-1] = lastQuad << ((4  - lastQuadBytes) << 3);
        } else {
            lastQuad = 0;
        }

        // 获取字符缓冲区
        char[] cbuf = z.m();
        int cix = 0;

        for (int ix = 0; ix < byteLen; ) {
            int ch = quads[ix >> 2]; // 取出当前字节所在的四字节块
            // 无符号解码
            int byteIndex = ix & 3;   // 字节在块内的序号
            // byteIndex 0 takes bits 24-31 and byteIndex 3 takes bits 0-7; the & 0xFF drops
            // sign-extended bits, so ch falls in 0..255.
            ch = (ch >> ((3 - byteIndex) << 3)) & 0xFF;
            ++ix;

            if (ch > 127) { // 多字节?
                int needed;
                // 掩码初始字节的解码
                if ((ch & 0xE0) == 0xC0) { // 2 字节
                    ch &= 0x1F;
                    needed = 1;
                } else if ((ch & 0xF0) == 0xE0) { // 3 字节
                    ch &= 0x0F;
                    needed = 2;
                } else if ((ch & 0xF8) == 0xF0) { // 4 字节
                    ch &= 0x07;
                    needed = 3;
                } else {
                    // 首字节无效
                    reportInvalidInitial(ch);
                    // If reportInvalidInitial returns, ch=1 and needed=1 let the loop continue
                    // with one continuation byte.
                    needed = ch = 1;
                }
                // 检查剩余字节是否足够
                if ((ix + needed) > byteLen) {
                    // The needed continuation bytes must fit within byteLen; otherwise the name
                    // ends in the middle of a character.
                    P(" in field name", JsonToken.FIELD_NAME);
                }

                int ch2 = quads[ix >> 2];
                int byteIndex2 = ix & 3;
                ch2 = (ch2 >> ((3 - byteIndex2) << 3));
                ++ix;
                // A continuation byte must have the form 10xxxxxx.
                if ((ch2 & 0xC0) != 0x080) {
                    reportInvalidContinuation(ch2);
                }
                // 总体上逐一获得指定字节放在总的解码的字符上
                ch = (ch << 6) | (ch2 & 0x3F);
                if (needed > 1) { // 3 字节及以上? 那么再取一个字节
                    int ch3 = quads[ix >> 2];
                    int byteIndex3 = ix & 3;
                    ch3 = (ch3 >> ((3 - byteIndex3) << 3));
                    ++ix;
                    if ((ch3 & 0xC0) != 0x080) {
                        reportInvalidContinuation(ch3);
                    }
                    // For example, bytes E4 B8 AD give 0x4, then (0x4<<6)|0x38 = 0x138, then
                    // (0x138<<6)|0x2D = 0x4E2D.
                    ch = (ch << 6) | (ch3 & 0x3F);
                    if (needed > 2) { // 4 字节? 那么再获得一个字节, 到原始4个字节
                        int ch4 = quads[ix >> 2];
                        int byteIndex4 = ix & 3;
                        ch4 = (ch4 >> ((3 - byteIndex4) << 3)) & 0x0FF;
                        ++ix;
                        if ((ch4 & 0xC0) != 0x080) {
                            reportInvalidContinuation(ch4);
                        }
                        // 这时候的字符应该就是标准的 unicode 编码了
                        ch = (ch << 6) | (ch4 & 0x3F);
                    }
                }
                if (needed > 2) { // 4 字节, 超出基本多语言平面
                    // 从 Unicode 码点计算 UTF-16 代理对
                    ch -= 0x10000; // 减去 0x10000
                    // The high surrogate needs its own capacity check, because one code point
                    // writes two chars.
                    if (cix >= cbuf.length) {
                        cbuf = z.o();
                    }
                    cbuf[cix++] = (char) (0xD800 + (ch >> 10));
                    ch = 0xDC00 | (ch & 0x03FF); // 低位代理, 只需要10位
                }
            }
            if (cix >= cbuf.length) {
                cbuf = z.o();
            }
            cbuf[cix++] = (char) ch;
        }
        String baseName = new String(cbuf, 0, cix);

        // 恢复最后一块
        if (lastQuadBytes < 4) {
            // Puts the caller's quad back unshifted, so later lookups see the padded value again.
            quads[qlen-1] = lastQuad;
        }

        return _symbols.v(baseName, quads, qlen);
    }

    @Override
    protected void m0() throws IOException {
        super.m0();
        _symbols.M();
    }

    @Override
    protected void e0() throws IOException {
        // Resets _startByteOffset, which b() and captureTokenLocation subtract from p.
        _startByteOffset = 0;
        q = 0;
    }

    protected final JsonToken startArray() throws IOException {
        // An array enters state 5 and resumes 6 after each value; an object enters 2 and resumes
        // 3. closeArray and closeObject pick 3, 6 or 1 by the enclosing context, so these numbers
        // must stay in step.
        x = x.j(-1, -1);
        _parsingState  = 5;
        _savedState  = 6;

        return (c = JsonToken.START_ARRAY);
    }

    protected final JsonToken startObject() throws IOException {
        x = x.k(-1, -1);
        _parsingState  = 2;
        _savedState  = 3;

        return (c = JsonToken.START_OBJECT);
    }

    protected final JsonToken closeArray() throws IOException {
        if (!x.d()) {
            p0(']', '}');
        }

        x = x.n();
        // After popping, the state is 3 if x.e() holds, 6 if x.d() holds, and 1 otherwise,
        // matching what startObject and startArray set; _savedState follows the same value.
        _parsingState = x.e() ? 3
                : (x.d() ? 6 : 1);
        _savedState = _parsingState;
        return (c = JsonToken.END_ARRAY);
    }

    protected final JsonToken closeObject() throws IOException {
        if (!x.e()) {
            p0('}', ']');
        }

        x = x.n();
        _parsingState = x.e() ? 3
                : (x.d() ? 6 : 1);
        _savedState = _parsingState;
        return (c = JsonToken.END_OBJECT);
    }

    // 输入结束: 上下文不在根级别时报错, 然后关闭解析器
    protected final JsonToken handleEndOfInput() throws IOException {
        // State 7 is set before the context check and close, so it is already in place whatever
        // those calls do.
        _parsingState = 7;
        if (!x.f()) {
            h0();
        }
        close();
        c = null;
        return null;
    }

    protected final JsonToken setFieldName(String name) throws IOException {
        // Only _parsingState moves to 4; _savedState keeps the object's resume state of 3, so
        // emitting the field's value returns to it.
        _parsingState  = 4;
        x.q(name);
        return (c = JsonToken.FIELD_NAME);
    }

    protected final String findName1(int q1, int lastQuadBytes) throws JsonParseException {
        // Padding comes before the lookup, so the same name always yields the same int.
        q1 = padTrailingBytes(q1, lastQuadBytes);
        // 先用1个int值在符号表中查找
        String name = _symbols.C(q1);
        if (name != null) {
            return name;
        }
        // On a miss the padded quad goes to decodeName, which shifts it by lastQuadBytes; with 2
        // bytes the shift is 16 bits, pushing the padding ones out.
        _quadBuffer[0] = q1;
        return decodeName(_quadBuffer, 1, lastQuadBytes);
    }

    protected final String findName2(int q1, int q2, int lastQuadBytes) throws JsonParseException {
        q2 = padTrailingBytes(q2, lastQuadBytes);
        // 先用2个int值在符号表中查找
        String name = _symbols.D(q1, q2);
        if (name != null) {
            return name;
        }
        _quadBuffer[0] = q1;
        _quadBuffer[1] = q2;
        return decodeName(_quadBuffer, 2, lastQuadBytes);
    }

    protected final String findName3(int q1, int q2, int q3, int lastQuadBytes) throws JsonParseException {
        q3 = padTrailingBytes(q3, lastQuadBytes);
        // 先用3个int值在符号表中查找
        String name = _symbols.E(q1, q2, q3);
        if (name != null) {
            return name;
        }
        int[] quads = _quadBuffer;
        quads[0] = q1;
        quads[1] = q2;
        quads[2] = padTrailingBytes(q3, lastQuadBytes);
        return decodeName(quads, 3, lastQuadBytes);
    }

    protected final String textForToken(JsonToken t) {
        if (t == null) {
            return null;
        }
        switch (t.id()) {
            case -1: // 不可用
                return null;
            case 5: // FIELD_NAME
                return x.b();
            case 6: // VALUE_STRING
            case 7: // VALUE_NUMBER_INT
            case 8: // VALUE_NUMBER_FLOAT
                return z.l();
            default:
                return t.asString();
        }
    }

    protected final String nonNumericToken(int index) {
        // Only indexes 0 to 3 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return NON_STD_TOKEN_VALUES[index];
    }

    @Override
    public JsonLocation b() {
        // For example, p=15 and t=10 give column 6. The byte offset adds r to the distance of p
        // from _startByteOffset, and -1L marks the char offset as unknown.
        int col = p - t + 1; // 列是一个基于1的列
        int row = s;
        row = Math.max(row, _columnBase);
        return new JsonLocation(g0(),
                r + (p - _startByteOffset), -1L,
                row, col);
    }

    /**
     * 记录当前 token 的起始位置
     */
    protected final void captureTokenLocation() {
        // Same arithmetic as b(), except the column is not incremented, so it stays zero-based
        // here.
        v = Math.max(s, _columnBase);
        w = p - t;
        u = r + (p - _startByteOffset);
    }

    protected final JsonToken emitToken(JsonToken t) throws IOException {
        _parsingState  = _savedState;
        return (c = t);
    }

    protected final JsonToken emitIntNumber(int value, String reprValue) throws IOException {
        z.A(reprValue); // 保存数字的文本形式
        Q = reprValue.length();
        G = 1;
        H = value;
        // As in every emit method, _parsingState returns to _savedState so the enclosing array or
        // object resumes.
        _parsingState = _savedState;
        return (c = JsonToken.VALUE_NUMBER_INT);
    }

    protected final JsonToken emitNonNumeric(int index) throws IOException {
        String tokenName = NON_STD_TOKEN_VALUES[index];
        z.A(tokenName);
        // The token text is stored before the feature check, so F receives the token name. When
        // the token is allowed, index picks the double; for example, 3 gives negative infinity.
        if (!r(JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS)) {
            F("Non-standard token '%s': enable JsonParser.Feature.ALLOW_NON_NUMERIC_NUMBERS to allow",
                    tokenName);
        }
        Q = 0;
        G = 8;

        J = NON_STD_TOKEN_VALUE_ALL_NUMS[index];
        _parsingState = _savedState;
        return (c = JsonToken.VALUE_NUMBER_FLOAT);
    }

    @Override
    public String getText() throws IOException {
        JsonToken t = c;
        JsonToken token = t;
        if (token == JsonToken.VALUE_STRING) {
            return z.l();
        }
        return textForToken(token);
    }

    @Override
    public char[] h() throws IOException {
        if (c != null) {
            switch (c.id()) {

                case 5: // FIELD_NAME
                    // Copying happens only while C is false and then sets C to true, so repeated
                    // calls for the same token return the same array.
                    if (!C) {
                        String name = x.b();
                        int nameLen = name.length();
                        if (A == null) {
                            A = n.e(nameLen);
                        } else if (A.length < nameLen) {
                            A = new char[nameLen];
                        }
                        name.getChars(0, nameLen, A, 0);
                        C = true;
                    }
                    return A;

                case 6: // VALUE_STRING
                    // fall through
                case 7: // VALUE_NUMBER_INT
                case 8: // VALUE_NUMBER_FLOAT
                    return z.t();

                default:
                    return c.asCharArray();
            }
        }
        return null;
    }

    @Override
    public int p() throws IOException {
        if (c != null) {
            switch (c.id()) {

                case 6: // VALUE_STRING
                    // fall through
                case 7: // VALUE_NUMBER_INT
                case 8: // VALUE_NUMBER_FLOAT
                    return z.u();

                default:
                    break;
            }
        }
        // Tokens other than strings and numbers report 0.
        return 0;
    }

    @Override
    public int o() throws IOException {
        if (c != null) {
            switch (c.id()) {

                case 5: // FIELD_NAME
                    return x.b().length();

                case 6: // VALUE_STRING
                    // fall through
                case 7: // VALUE_NUMBER_INT
                case 8: // VALUE_NUMBER_FLOAT
                    return z.E();

                default:
                    return c.asCharArray().length;
            }
        }
        return 0;
    }

    protected void checkInitialByte(int ch) throws JsonParseException {
        // Bytes below 32 go to W first; if W returns, the byte is still reported as an invalid
        // start byte.
        if (ch < 32) {
            W(ch);
        }
        reportInvalidInitial(ch);
    }

    protected void reportInvalidInitial(int mask) throws JsonParseException {
        E("Invalid UTF-8 start byte 0x" + Integer.toHexString(mask));
    }

    protected void reportInvalidContinuation(int mask) throws JsonParseException {
        E("Invalid UTF-8 middle byte 0x" + Integer.toHexString(mask));
    }

    protected void reportInvalidContinuationAt(int mask, int ptr) throws JsonParseException {
        // Moving p to ptr first makes b() compute its location from the failing byte.
        p = ptr;
        reportInvalidContinuation(mask);
    }

}
