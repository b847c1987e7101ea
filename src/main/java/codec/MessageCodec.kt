/*
 * Splits a hex Remote ID stream into packs and decodes each pack on its own; the object keeps no
 * state, so both calls can run in any order.
 */
package codec

import app.remoteid.RemoteIdDecoder

/**
 * 串口 Remote ID 数据：把十六进制流切成报文包（Message Pack），再交给 RemoteIdDecoder 解码为 JSON。
 * 报文包头：第 1 字节类型（高 4 位为 F），第 2 字节为单条报文长度，第 3 字节为报文条数。
 */
object MessageCodec {
    /**
     * Compared with the first hex digit of a lowercased byte, so any header byte from f0 to ff
     * starts a pack.
     */
    private const val PACK_TYPE = 'f'

    /**
     * 按包头给出的长度依次切出报文包；不是包头的字节被跳过，末尾不完整的包不返回。
     */
    @JvmStatic
    fun splitMessages(hex: String?): List<String> {
        val packs = mutableListOf<String>()
        if (hex.isNullOrEmpty()) return packs
        val text = hex.lowercase()
        var i = 0
        while (i + 6 <= text.length) {
            if (text[i] != PACK_TYPE) {
                // Skipping two digits keeps the scan on byte boundaries.
                i += 2
                continue
            }
            val size = text.substring(i + 2, i + 4).toIntOrNull(16)
            val count = text.substring(i + 4, i + 6).toIntOrNull(16)
            if (size == null || count == null || size == 0 || count == 0) {
                i += 2
                continue
            }
            // Each byte is two hex digits: a size of 0x19 and a count of 2 give end = i + 6 + 25 *
            // 2 * 2 = i + 106.
            val end = i + 6 + size * count * 2
            if (end > text.length) break
            packs.add(text.substring(i, end))
            i = end
        }
        return packs
    }

    /**
     * 一个报文包解码为 JSON 文本；包头或长度不对时为 null
     */
    @JvmStatic
    fun decodeMessage(pack: String): String? = RemoteIdDecoder.decodeToJson(pack)
}
