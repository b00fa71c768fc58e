/*
 * Holds a row of an outbound bill in the shape pushed to the supplier side: store, material,
 * brand, quantity, stock and tax figures, without material or unit names.
 */
package com.lorlalio.business.zdsmaterial.out.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of a 领料出库 bill as it is pushed to the suppliers' side.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupOutStoreSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long brandId;
    private Long materialId;
    private BigDecimal money;
    private BigDecimal num;
    /**
     * outStoreId ties the row to its bill, which lists its rows in SupOutStoreVO.outStoreSubList.
     */
    private Long outStoreId;
    private BigDecimal outTax;
    private BigDecimal price;
    private Long sourceDetailId;
    private Long sourceId;
    private Long storeId;
    private String storeName;
    private BigDecimal storeNum;
    private BigDecimal taxMoney;
    private BigDecimal taxPrice;
    private BigDecimal taxRate;
}
