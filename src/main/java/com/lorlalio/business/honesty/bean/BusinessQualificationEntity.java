/*
 * Persisted business qualification bill in ejc_honesty_business_qualification for one
 * organization, with its detail lines kept in a list that is not a table column.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业资质：明细在子表（pid），qualificationNames 为明细资质名称
 */
@Data
@TableName("ejc_honesty_business_qualification")
public class BusinessQualificationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String qualificationNames;

    private String memo;

    /**
     * SubEntity links the list to the businessQualificationDetailService bean and to each detail's
     * pid; the list starts empty rather than null, so a new object can be iterated without a null
     * check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "businessQualificationDetailService", pidName = "pid")
    private List<BusinessQualificationDetailEntity> businessQualificationDetailList = new ArrayList<>();
}
