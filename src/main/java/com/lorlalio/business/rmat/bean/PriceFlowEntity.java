/*
 * Maps a row of ejc_rmat_price_flow and names each column explicitly with @TableField.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 单价流水: the prices of a rent contract's materials from the bill (sourceId, billTypeCode) that set them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_price_flow")
public class PriceFlowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Together with billTypeCode, identifies the bill that produced this price row.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("bill_type_code")
    private String billTypeCode;

    /**
     * An Integer here, unlike the String flowType of RmatFlowEntity, so codes from the two tables
     * cannot be compared without converting one side.
     */
    @TableField("flow_type")
    private Integer flowType;

    @TableField("contract_id")
    private String contractId;

    @TableField("info_id")
    private String infoId;

    @TableField("material_id")
    private Long materialId;

    /** 启用 1 / 停用 0 */
    @TableField("use_status")
    private String useStatus;

    /**
     * The row's date, held as java.util.Date, so it can carry a time as well as a day.
     */
    @TableField("detail_date")
    private Date detailDate;

    /**
     * The untaxed price. Price, taxPrice and taxRate are stored as given, with no derivation in
     * this class.
     */
    @TableField("price")
    private BigDecimal price;

    @TableField("tax_price")
    private BigDecimal taxPrice;

    @TableField("tax_rate")
    private BigDecimal taxRate;
}
