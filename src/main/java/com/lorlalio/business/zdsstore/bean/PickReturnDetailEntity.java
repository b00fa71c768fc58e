/*
 * Maps a pick-return detail row to ejc_store_pick_return_detail, tied to its return bill by
 * returnId. Each row names the inbound and outbound bills it reverses, plus the material and
 * brand. It also holds the quantity still out (surplusNum) and the quantity returned, with its
 * prices and amounts.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 退库单明细（不建表：退库单的服务没有调用方）。
 */
@Data
@TableName("ejc_store_pick_return_detail")
public class PickReturnDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long returnId;

    private Long storeId;

    private String storeName;

    /**
     * The StoreAttrEnum code of the row's store. attrFlagName holds its description.
     */
    private Integer attrFlag;

    private String attrFlagName;

    /** 来源：ProsubSignStatusEnum 自制、供方申请、供方推送生成 */
    private Integer sourType;

    private Long sourceId;

    /** 领料出库明细 id（出入明细的 outBillDetailId）；拆分后的行为出入明细 id */
    private Long inOutId;

    private Long instoreId;

    private Long instoreBillId;

    private String instoreCode;

    /**
     * The pick-out bill being reversed, given by id, code and date. The instore fields name the
     * inbound side.
     */
    private Long outstoreBillId;

    private String outstoreCode;

    private Date outstoreDate;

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

    private BigDecimal surplusNum;

    /**
     * The quantity returned by this row. mny and taxMny hold its net and tax-inclusive amounts.
     */
    private BigDecimal returnNum;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private BigDecimal mny;

    private BigDecimal taxMny;
}
