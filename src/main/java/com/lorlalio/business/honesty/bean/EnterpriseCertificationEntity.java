/*
 * Persisted certification in ejc_honesty_enterprise_certification, with its name, certificate
 * number, validity date and memo, and its common columns inherited from BaseEntity.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 企业的认证（enterpriseId）
 */
@Data
@TableName("ejc_honesty_enterprise_certification")
public class EnterpriseCertificationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long enterpriseId;

    private String certificationName;

    private String certNo;

    private Date validDate;

    private String memo;
}
