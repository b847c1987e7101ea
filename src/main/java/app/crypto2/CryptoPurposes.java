/*
 * Maps an encryption flag to a Bouncy Castle service purpose: true gives ENCRYPTION and false
 * gives DECRYPTION.
 */
package app.crypto2;

import org.bouncycastle.crypto.CryptoServicePurpose;

class CryptoPurposes {
	static CryptoServicePurpose purposeOf(boolean forEncryption) {
		return forEncryption ? CryptoServicePurpose.ENCRYPTION : CryptoServicePurpose.DECRYPTION;
	}
}
