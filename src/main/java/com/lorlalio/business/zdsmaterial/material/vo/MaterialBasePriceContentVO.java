/*
 * Lombok data class for one material row in a base price import. It links the row to its import by
 * basepriceId and holds the category, code, name, brand, supplier, area and two prices; its equals
 * and hashCode compare only these fields.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 基准价格库物资清单
 */
@Data
public class MaterialBasePriceContentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long basepriceId;

    private Integer status;

    private Long materialCategoryId;

    private String materialCode;

    private String materialName;

    private String brandName;

    private String supplierName;

    private String area;

    private String areaName;

    private BigDecimal basePrice;

    private BigDecimal baseOriginPrice;
}
