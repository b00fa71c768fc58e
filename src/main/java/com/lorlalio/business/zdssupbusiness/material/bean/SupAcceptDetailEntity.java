/*
 * Holds one accept detail line with quantity, prices, amounts and tax rate, tied to its accept
 * header through acceptId.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * A row of ejc_supbusiness_accept_detail, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_accept_detail")
public class SupAcceptDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * acceptId is the field that SupAcceptEntity's detailList names through pidName "acceptId", so
     * renaming either side breaks the link.
     */
    @TableField("accept_id")
    private Long acceptId;

    @TableField("detail_mny")
    private BigDecimal detailMny;

    @TableField("detail_num")
    private BigDecimal detailNum;

    /**
     * Price, tax price, amounts and tax are stored as given; nothing here derives one from
     * another.
     */
    @TableField("detail_price")
    private BigDecimal detailPrice;

    @TableField("detail_tax")
    private BigDecimal detailTax;

    @TableField("detail_tax_mny")
    private BigDecimal detailTaxMny;

    @TableField("detail_tax_price")
    private BigDecimal detailTaxPrice;

    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate;

    @TableField("source_id")
    private Long sourceId;
}
