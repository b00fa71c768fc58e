package com.lorlalio.business.signaturemanage.vo;

/**
 * A row of the signature centre's page (ISignMgrSignatoryService.querySignCenterPage): one
 * signatory of a signing bill. Its query has no SQL yet: it reads the signing bill, which stays in 146_business.
 */
public class SignatureCenterVO extends SignMgrSignatoryVO {

    private static final long serialVersionUID = 1L;
}
