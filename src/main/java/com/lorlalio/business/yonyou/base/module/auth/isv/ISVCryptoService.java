/*
 * Contract for encrypting plain text into an EncryptionHolder and decrypting a holder back to
 * text.
 */
package com.lorlalio.business.yonyou.base.module.auth.isv;

import com.lorlalio.business.yonyou.base.network.cryptor.EncryptionHolder;

public interface ISVCryptoService {

  EncryptionHolder encrypt(String plainText);

  String decrypt(EncryptionHolder encryptionHolder);

}
