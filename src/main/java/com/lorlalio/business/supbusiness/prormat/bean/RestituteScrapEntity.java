/*
 * Maps one scrap row of a restitute bill to table ejc_prormat_restitute_scrap, with the scrap
 * quantity, prices with and without tax, taxRate, mny and taxMny.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_prormat_restitute_scrap")
public class RestituteScrapEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long restituteId;
    private Long materialId;
    private String materialName;
    private String materialCode;
    private Long materialTypeId;
    private String materialTypeName;
    private String spec;
    private Long unitId;
    private String unitName;
    private BigDecimal scrapNum;
    private BigDecimal scrapPrice;
    private BigDecimal scrapTaxPrice;
    /**
     * No amount in this class is computed from the others.
     */
    private BigDecimal taxRate;
    private BigDecimal mny;
    private BigDecimal taxMny;
    private String memo;
}
