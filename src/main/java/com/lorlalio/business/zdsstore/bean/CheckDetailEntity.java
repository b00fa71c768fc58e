package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_store_check_detail")
public class CheckDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** the check bill of the row */
    private Long checkId;

    private BigDecimal inventory;

    private Long materialCategoryId;

    private String materialCategoryName;

    private Long materialId;

    private String materialName;

    private String spec;

    private Long unit;

    private String unitName;

    private Long brandId;

    private Integer storeMaterialFlag;

    private String brandName;

    private String materialCode;

    private String materialTypeCode;

    private String productCode;

    /** the material's properties, a JSON array of MaterialPropertyRelationVO */
    private String property;

    /** 账面数量 */
    private BigDecimal accAmount;

    /** 盘点数量 */
    private BigDecimal checkNum;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal rate;

    private BigDecimal costMny;

    private BigDecimal costTaxMny;

    /** 2: a new material, pushed to the material library on approval */
    private Integer sourceType;
}
