/*
 * Holds one row of a pick return. It names the store and the store's attribute, the in-store and
 * out-store bills the material came through, and the material with its category, unit and brand.
 * It also carries the remaining and returned quantities, prices, rate and amounts.
 * PickReturnVO.getStoreManageVO turns each row into one return flow, taking the row's store name,
 * inOutId and returnNum.
 */
package com.lorlalio.business.zdsstore.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PickReturnDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long returnId;

    private Long storeId;

    private String storeName;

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

    /**
     * surplusNum is kept next to returnNum, but the flow built from this row uses returnNum only.
     */
    private BigDecimal surplusNum;

    private BigDecimal returnNum;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private BigDecimal mny;

    private BigDecimal taxMny;
}
