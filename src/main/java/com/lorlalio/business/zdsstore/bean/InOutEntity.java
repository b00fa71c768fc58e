package com.lorlalio.business.zdsstore.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_store_in_out")
public class InOutEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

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
}
