/*
 * Maps one detail row of table ejc_capital_mumu_receiptregistration_sub through MyBatis-Plus, and
 * Lombok generates its accessors, equals and toString.
 */
package com.lorlalio.business.capital.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 资金管理-收款登记明细：出资人与实缴金额，pid 为登记单的 id。
 */
@Data
@TableName("ejc_capital_mumu_receiptregistration_sub")
public class MumuReceiptregistrationSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String code;

    private Long orgId;

    private String financingPartyName;

    /**
     * A BigDecimal keeps the paid amount exact.
     */
    private BigDecimal applyMoney;
}
