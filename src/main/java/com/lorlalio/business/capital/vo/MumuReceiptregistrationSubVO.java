/*
 * Transfer object with the same five fields, names and types as MumuReceiptregistrationSubEntity,
 * and Lombok generates the accessors.
 */
package com.lorlalio.business.capital.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 资金管理-收款登记明细
 */
@Data
public class MumuReceiptregistrationSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String code;

    private Long orgId;

    private String financingPartyName;

    private BigDecimal applyMoney;
}
