/*
 * Maps a row of ejc_profinance_salary through MyBatis-Plus. Lombok's equals and hashCode include
 * the BaseEntity fields.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工资单：分包合同某月的人工工资，被分包结算引用后记下结算单id
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_salary")
public class SalaryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    /**
     * The month is a String, so its format is whatever the writer used; nothing here parses or
     * checks it.
     */
    private String belongMonth;

    private BigDecimal totalSalaryMny;

    private Long settleId;
}
