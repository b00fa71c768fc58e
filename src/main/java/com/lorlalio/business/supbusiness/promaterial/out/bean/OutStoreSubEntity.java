/*
 * Maps one line of an outbound-store bill to table ejc_promaterial_out_store_sub.
 */
package com.lorlalio.business.supbusiness.promaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出库单明细 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_out_store_sub")
public class OutStoreSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long outStoreId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String spec;
    private String unit;
    /**
     * num, price and money are stored as they are set; nothing in this class ties money to num
     * times price.
     */
    private BigDecimal num;
    private BigDecimal price;
    private BigDecimal money;
}
