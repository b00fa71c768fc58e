/*
 * Maps a goods-return detail row to ejc_store_return_goods_detail. Each row covers one material
 * and brand and is linked to its bill by pid.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 材料退货单明细：退货数量 returnNum 从仓库出库。
 */
@Data
@TableName("ejc_store_return_goods_detail")
public class ReturnGoodsDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The id of the owning ReturnGoodsEntity. The bill's SubEntity loader matches on this field
     * name.
     */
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

    /**
     * The quantity taken out of the store. mny and taxMny hold its net and tax-inclusive amounts.
     */
    private BigDecimal returnNum;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private BigDecimal mny;

    private BigDecimal taxMny;
}
