package com.lorlalio.business.yonyou.base.network.cryptor;

/**
 * Encrypted text as ISVCryptoService hands it out and takes it back.
 */
public class EncryptionHolder {
}
