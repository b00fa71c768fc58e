/*
 * Holds one signatory row as a plain bean with Lombok accessors. Its two timestamps are written to
 * JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8, and every other field passes through as is.
 */
package com.lorlalio.business.signaturemanage.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 电子签章管理_签章人: a row of ejc_signmgr_signatory as the signatory controller and the signing
 * bill's rows carry it.
 */
@Getter
@Setter
public class SignMgrSignatoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer signatureType;
    private String tenantName;
    private String tenantType;
    private Long signatureId;
    private String signatureName;
    private String signatureContact;
    private Integer signOrder;
    private String signActionType;
    private String name;
    private String sourceSealId;
    private String sourceSealName;
    private String sealId;
    private String sealName;
    /**
     * Kept as one String rather than a list; this class does no splitting, so any parsing into
     * separate ids happens in its callers.
     */
    private String signatureUserIds;
    private String signatoryNo;
    private String actionNo;
    private Long actualSignatoryId;
    private String actualSignatoryName;
    private String actualSignatoryContact;
    private Integer sealSignOrder;
    private Integer jobStatus;
    private Integer signResult;
    private String mark;
    /**
     * Jackson renders this date in GMT+8 whatever the server's zone, so a start at 00:30 UTC is
     * shown as 08:30.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date startTime;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date endTime;
    private Long pid;
}
