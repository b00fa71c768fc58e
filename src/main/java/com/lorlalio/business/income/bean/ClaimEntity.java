/*
 * Row of ejc_income_claim: a claim bill of one contract and project, with its occur date, change
 * type, and the occurred and replied amounts kept apart.
 */
package com.lorlalio.business.income.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 收入管理 - 索赔单（现场签证、设计变更、索赔）
 */
@Data
@TableName("ejc_income_claim")
public class ClaimEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private Long projectId;

    private Date occurDate;

    /** 1 现场签证、2 设计变更、3 索赔 */
    private Integer changeType;

    private BigDecimal occurMny;

    private BigDecimal replyMny;
}
