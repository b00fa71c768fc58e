package com.lorlalio.business.pro.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A price a rent contract in force gave a material (one row a contract rent line): the history the
 * price library checks new prices against.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_price_history")
public class PriceHistoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private Long contractId;

    private Long materialId;

    private String materialName;

    /** 0 日租, 1 月租 (CommonConstant's rent calculation types) */
    private String rentCalculationType;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private Date signDate;
}
