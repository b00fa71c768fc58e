/*
 * Maps a damage row of ejc_rmat_restitute_scrap: one material with its damaged quantity, price and
 * amounts.
 */
package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ejc_rmat_restitute_scrap rows, with the columns their callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_restitute_scrap")
public class RestituteScrapEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The untaxed and taxed damage amounts are stored fields. This class does not derive them from
     * damageNum and damagePrice.
     */
    private BigDecimal damageMny;

    private BigDecimal damageTaxMny;

    private BigDecimal taxRate;

    /**
     * The parent key that RestituteEntity names as pidName for its restituteDetailList.
     */
    private Long restituteId;

    private String infoId;

    private Long materialTypeId;

    private String materialTypeName;

    private Long materialId;

    private String materialCode;

    private String materialName;

    private String spec;

    private Long unitId;

    private String unitName;

    private BigDecimal rentTransScale;

    private String useStatus;

    private BigDecimal damageNum;

    private BigDecimal damagePrice;
}
