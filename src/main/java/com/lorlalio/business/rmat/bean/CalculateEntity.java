/*
 * Maps ejc_rmat_calculate: one calculation bill of a contract, holding rent and daily amounts with
 * and without tax, the real corp, and its state and org. Its daily rows are kept in a separate
 * table. Because of callSuper = true, equality includes the inherited fields.
 */
package com.lorlalio.business.rmat.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import com.baomidou.mybatisplus.annotation.TableField;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ejc_rmat_calculate rows, with the columns their callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_calculate")
public class CalculateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String contractId;

    private String contractName;

    @TableField(exist = false)
    @SubEntity(serviceName = "calculateDailyService", pidName = "calculateId")
    private List<CalculateDailyEntity> dailyList;

    private BigDecimal dailyMny;

    private BigDecimal dailyTax;

    private BigDecimal dailyTaxMny;

    private Integer ncSettleFlag;

    private Long projectId;

    private Date rentDate;

    private BigDecimal rentMny;

    private BigDecimal rentTax;

    private BigDecimal rentTaxMny;

    private Long realCorpId;

    private String realCorpName;

    private String realNcCorp;

    private Integer billState;

    private Long orgId;
}
