/*
 * Maps a row of ejc_promaterial_contract_frame_detail: source, quantity and three amount columns.
 * Each row belongs to a ContractFrameEntity through contractFrameId, which the parent's @SubEntity
 * names as pidName.
 */
package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ContractFrameDetail: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_frame_detail")
public class ContractFrameDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("source_type")
    private String sourceType;

    /**
     * A String here, while ContractFrameEntity's sourceId is a Long, so comparing the two needs a
     * conversion.
     */
    @TableField("source_id")
    private String sourceId;

    @TableField("num")
    private BigDecimal num;

    @TableField("contract_frame_id")
    private Long contractFrameId;

    @TableField("detail_tax_mny")
    private BigDecimal detailTaxMny;

    @TableField("detail_mny")
    private BigDecimal detailMny;

    @TableField("detail_tax")
    private BigDecimal detailTax;
}
