/*
 * Maps ejc_bid_undertake. Each row names the making organisation, the project, the area and the
 * contract, and it records the cost, the duration in days and the quality. Persons are kept as id
 * and name pairs. The business date ywDate sits beside a separate integer year column.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 承接登记：项目承揽额（工程造价，万元）按制单组织、地区与业务日期统计
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bid_undertake")
public class UndertakeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("make_org_id")
    private Long makeOrgId;

    @TableField("make_org_name")
    private String makeOrgName;

    /**
     * The field and the column keep this spelling, so queries must use porjectName and
     * porject_name exactly as written.
     */
    @TableField("porject_name")
    private String porjectName;

    @TableField("area_name")
    private String areaName;

    @TableField("contract_name")
    private String contractName;

    /**
     * BigDecimal keeps the cost exact, so summing many rows does not drift as double arithmetic
     * would.
     */
    @TableField("project_cost")
    private BigDecimal projectCost;

    @TableField("days")
    private Integer days;

    @TableField("project_quality")
    private String projectQuality;

    @TableField("jzs_id")
    private Long jzsId;

    @TableField("jzs_name")
    private String jzsName;

    @TableField("xmnbcbr_id")
    private Long xmnbcbrId;

    @TableField("xmnbcbr_name")
    private String xmnbcbrName;

    @TableField("yw_date")
    private Date ywDate;

    /**
     * This is an integer column separate from ywDate, so filtering by year needs no date function
     * on ywDate.
     */
    @TableField("year")
    private Integer year;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("create_user_name")
    private String createUserName;

    @TableField("update_user_name")
    private String updateUserName;
}
