/*
 * Persisted corporate certificate bill in ejc_honesty_corporate_cert, recording the certificate,
 * its issuing department, type and date for one organization.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业证书：附件明细在子表（pid）
 */
@Data
@TableName("ejc_honesty_corporate_cert")
public class CorporateCertEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String certName;

    private String certDept;

    private String certTypeName;

    private Date certDate;

    private String memo;

    /**
     * Not a column; SubEntity ties the list to the corporateCertDetailService bean through each
     * detail's pid, and a new object starts with an empty list rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "corporateCertDetailService", pidName = "pid")
    private List<CorporateCertDetailEntity> corporateCertDetailList = new ArrayList<>();
}
