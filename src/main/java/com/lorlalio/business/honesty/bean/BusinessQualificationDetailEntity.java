/*
 * Persisted detail line of a business qualification in ejc_honesty_business_qualification_detail,
 * giving one certificate with its name, level, number and validity date.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 企业资质明细
 */
@Data
@TableName("ejc_honesty_business_qualification_detail")
public class BusinessQualificationDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning BusinessQualificationEntity, the column named by its SubEntity annotation.
     */
    private Long pid;

    private Long qualificationId;

    private String qualificationName;

    private String qualificationLevel;

    private String certNo;

    private Date validDate;

    private String memo;
}
