/*
 * Maps ejc_store_in_out, which links an inbound flow to the outbound flow that consumed part of
 * it. Each row records the quantity and cost taken, plus the outbound bill, store, project and
 * pick unit. The fields marked exist = false are not columns. InOutMapper.queryInOutList fills
 * them from the inbound flow so that a return bill can split its lines per link.
 */
package com.lorlalio.business.zdsstore.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_store_in_out")
public class InOutEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date effectiveDate;

    private Integer effectiveState;

    /**
     * The id of the consumed inbound FlowEntity row. outFlowId is the outbound row that consumed
     * it.
     */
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

    /**
     * Takes the same UseOutFlag values as FlowEntity.outUseFlag.
     */
    private Integer outUseFlag;

    private BigDecimal price;

    private BigDecimal purchaseMny;

    private BigDecimal purchaseTaxMny;

    private BigDecimal returnStoreNum;

    private BigDecimal taxPrice;

    private Integer inOutType;

    private String inOutTypeName;

    private String outBillCode;

    /**
     * The outbound detail row. Before splitting, a pick-return detail's inOutId holds this same
     * id.
     */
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

    /*
     * 入库流水的单据与物资（InOutMapper.queryInOutList 从入库流水带出，不存于本表）：退库单按出入明细拆分退库明细时读。
     */
    @TableField(exist = false)
    private String inBillCode;

    @TableField(exist = false)
    private Long materialCategoryId;

    @TableField(exist = false)
    private String materialCategoryName;

    @TableField(exist = false)
    private String materialCategoryCode;

    @TableField(exist = false)
    private String materialCode;

    @TableField(exist = false)
    private String materialName;

    @TableField(exist = false)
    private String materialSpec;

    @TableField(exist = false)
    private Long materialUnitId;

    @TableField(exist = false)
    private String materialUnitName;

    @TableField(exist = false)
    private String brandName;

    @TableField(exist = false)
    private String productCode;

    @TableField(exist = false)
    private BigDecimal taxRate;

    /**
     * The StoreAttrEnum code of the inbound store, read together with the inbound flow.
     * storeTypeName is its description.
     */
    @TableField(exist = false)
    private String storeType;

    @TableField(exist = false)
    private String storeTypeName;
}
