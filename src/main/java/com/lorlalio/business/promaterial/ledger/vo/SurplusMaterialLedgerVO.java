/*
 * Transfers surplus ledger rows to and from callers. It mirrors the entity's columns and adds a
 * display label for processState plus per-row import messages in warnType.
 */
package com.lorlalio.business.promaterial.ledger.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 剩余物资台账
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SurplusMaterialLedgerVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String projectCode;
    private String projectName;
    private String materialAddress;
    private String materialName;
    private String specif;
    private String model;
    private String texture;
    private String unit;
    private BigDecimal num;
    private BigDecimal originalAmount;
    private BigDecimal originalPrice;
    private String originalUnit;
    private String remark;
    private String contact;
    private String contactNumber;
    private Integer processState;
    /**
     * A readable label beside the numeric processState. Nothing here derives one from the other,
     * so both must be set together.
     */
    private String processStateName;
    private String createDate;
    /** the import's messages for the row */
    private String warnType;
}
