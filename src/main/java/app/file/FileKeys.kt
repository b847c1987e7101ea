package app.file

/**
 * The preference key under which the file provider authority may be stored; without a stored
 * value the authority is the package name plus ".fileprovider".
 */
object FileKeys {
    const val mFilePrivateKey = "file_provider_authority"
}
