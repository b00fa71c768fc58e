/*
 * Maps one row of ejc_rmat_period_price, a price line of an opening bill that is linked to its
 * parent by periodId.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent price row of an opening bill: the price of a contract line.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_period_price")
public class PeriodPriceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Parent bill id, matching the pidName periodId that PeriodEntity gives its priceList.
     */
    private Long periodId;

    private String infoId;

    private Long materialId;

    private BigDecimal price;

    /**
     * The taxed price is stored beside the untaxed price and the rate as a separate value. This
     * class computes none of them from the others.
     */
    private BigDecimal taxPrice;

    private BigDecimal taxRate;
}
