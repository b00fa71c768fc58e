/*
 * Links an in-store flow to the out-store flow that draws from it. It holds the quantities, prices
 * and amounts taken, the out bill, its project and store, and the pick's contract and unit.
 */
package com.lorlalio.business.zdsstore.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class InOutVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** A new link is live (dr 0): the out handler saves the links of dr 0 and deletes those of dr 1. */
    public InOutVO() {
        // This runs in the constructor, so a link made with new or by a no-argument deserializer
        // starts at dr 0 until it is changed.
        setDr(0);
    }

    private Date effectiveDate;

    private Integer effectiveState;

    private Long inFlowId;

    /** 入库流水的来源单据 */
    private Long inBillId;

    private Long inStoreId;

    private Long materialId;

    private BigDecimal num;

    private Long outFlowId;

    private BigDecimal outLockNum;

    private BigDecimal outNetMny;

    private BigDecimal outNetTaxMny;

    private BigDecimal outNum;

    private Integer outUseFlag;

    private BigDecimal price;

    private BigDecimal purchaseMny;

    private BigDecimal purchaseTaxMny;

    private BigDecimal returnStoreNum;

    private BigDecimal taxPrice;

    private Integer inOutType;

    private String inOutTypeName;

    private String outBillCode;

    private Long outBillDetailId;

    private Long outBillId;

    private Date outDate;

    private Long outProjectId;

    private String outProjectName;

    private Long outStoreId;

    private String outStoreName;

    private Long pickContractId;

    private String pickContractName;

    private Long pickUnitId;

    private String pickUnitName;

    private Long brandId;

    private BigDecimal taxMny;
}
