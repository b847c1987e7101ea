/*
 * Gson type token for reading JSON into a ScannerResult value.
 */
package app.scanner

import com.dj.remotescanner.vo.ScannerResult
import com.google.gson.reflect.TypeToken

class ScannerResultType : TypeToken<ScannerResult>()
