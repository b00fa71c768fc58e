/*
 * Persisted corporate award bill in ejc_honesty_corporate_awards, recording the award, the
 * organization, an optional project and employee, and the award date.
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
 * 企业获奖：附件明细在子表（pid）
 */
@Data
@TableName("ejc_honesty_corporate_awards")
public class CorporateAwardsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String awardsName;

    private String awardsTypeName;

    /**
     * Pairs with projectName, while belongProject is kept as a separate text field.
     */
    private Long projectId;

    private String projectName;

    private String belongProject;

    private String deptAwards;

    private Long employeeId;

    private String employeeName;

    private Date awardsDate;

    private String memo;

    /**
     * Not a column; SubEntity ties the list to the corporateAwardsDetailService bean through each
     * detail's pid, and a new object starts with an empty list rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "corporateAwardsDetailService", pidName = "pid")
    private List<CorporateAwardsDetailEntity> corporateAwardsDetailList = new ArrayList<>();
}
