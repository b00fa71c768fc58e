package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;

/**
 * 发起签章参数: what a bill sends to start a signing (ISignMgrService.validation, createContract,
 * which no job of the program calls yet; no member is read).
 */
public class InitSignatureVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
