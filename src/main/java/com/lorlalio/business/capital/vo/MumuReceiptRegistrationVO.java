/*
 * Carries one receipt registration bill together with its detail lines, and Lombok generates the
 * accessors.
 */
package com.lorlalio.business.capital.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 资金管理-收款登记；STATUS_VALID 标记导入校验通过的行。
 */
@Data
public class MumuReceiptRegistrationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private BigDecimal registerCapital;

    private String applyOrgName;

    private Long registeredOrgId;

    private String registeredOrgName;

    private String registrantName;

    private String investorName;

    /**
     * A BigDecimal keeps the total exact; nothing in this class adds it up from the detail lines.
     */
    private BigDecimal totalActualPayment;

    private Integer billState;

    private String billStateName;

    /**
     * This starts as an empty list, so a bill without details gives an empty list rather than null
     * unless a setter replaces it.
     */
    private List<MumuReceiptregistrationSubVO> mumuReceiptregistrationSubEntities = new ArrayList<>();

    /** 导入校验通过 */
    public static final Integer STATUS_VALID = 1;
}
