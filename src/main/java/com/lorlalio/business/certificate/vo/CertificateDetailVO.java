/*
 * Serializable Lombok holder for one person's certificate summary; it extends no base class, so it
 * carries only its five declared instance fields.
 */
package com.lorlalio.business.certificate.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 人员证书：一个人员（id）与其持有的证书名称（certificateNames，逗号分隔）
 */
@Data
public class CertificateDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String userName;

    private String userCode;

    private String idCard;

    private String certificateNames;
}
