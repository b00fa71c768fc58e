/*
 * Holds one row of a goods return: its parent through pid, the material with its category, unit,
 * brand and codes, the returned quantity, and prices, rate and amounts.
 * ReturnGoodsVO.getStoreManageVO makes one flow per row, with returnNum as the quantity.
 */
package com.lorlalio.business.zdsstore.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class ReturnGoodsDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long materialCategoryId;

    private String materialCategoryName;

    private String materialCategoryCode;

    private Long materialId;

    private String materialCode;

    private String materialName;

    private String materialSpec;

    private Long materialUnitId;

    private String materialUnitName;

    private Long brandId;

    private String brandName;

    private String productCode;

    private BigDecimal returnNum;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private BigDecimal mny;

    private BigDecimal taxMny;
}
