/*
 * Maps the header of an acceptance bill in ejc_check: its project, contract and check date, with
 * the names stored beside the ids. Each column is named explicitly through @TableField, so
 * renaming a Java field does not change the column it maps to.
 */
package com.lorlalio.business.excel.check.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 验收单：一个项目在一份合同下验收的材料，明细行在 ejc_check_detail
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_check")
public class CheckEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_name")
    private String contractName;

    @TableField("check_date")
    private Date checkDate;
}
