/*
 * Row holder with no logic. Lombok @Data generates the accessors, and BaseVO supplies the
 * inherited fields.
 */
package com.lorlalio.business.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 物资入库单的一行物资：所在入库单、材料、入库数量、类别与日期、仓库与出入库状态（MaterialStoreState），来源
 */
@Data
public class InstoreMaterialVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long instoreId;

    private Long materialId;

    private String materialName;

    /**
     * BigDecimal keeps the quantity exact, so fractional amounts avoid binary rounding.
     */
    private BigDecimal instoreNumber;

    /**
     * instoreType and storeState are bare Integer codes, and no values for them are defined here.
     */
    private Integer instoreType;

    private Date instoreDate;

    private Long storeId;

    private Integer storeState;

    private String sourceType;

    private Long sourceMainId;
}
