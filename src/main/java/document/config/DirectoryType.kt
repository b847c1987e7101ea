package document.config

/**
 * The document sets: company files are kept plain and come from the company's cloud list, public
 * files are kept encrypted and come from the public list. The hub passes 1 or 2 to the list
 * screens.
 */
object DirectoryType {
    private const val COMPANY = 1
    private const val PUBLIC = 2

    @JvmStatic
    fun companyType(): Int = COMPANY

    @JvmStatic
    fun publicType(): Int = PUBLIC

    /** Company files are stored plain. */
    @JvmStatic
    fun plainType(): Int = COMPANY

    /** Public files are stored encrypted. */
    @JvmStatic
    fun cipherType(): Int = PUBLIC

    /** The company cloud list. */
    @JvmStatic
    fun cloudType(): Int = COMPANY

    @JvmStatic
    fun defaultType(): Int = COMPANY
}
