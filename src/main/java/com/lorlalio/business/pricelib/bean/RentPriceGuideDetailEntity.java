/*
 * MyBatis-Plus entity over the rent price guide detail table, mapping a document and rent type to
 * a minimum and maximum price, plus a pid column.
 */
package com.lorlalio.business.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipment_rent_price_guide_detail, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_rent_price_guide_detail")
public class RentPriceGuideDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("doc_id")
    private Long docId;

    @TableField("rent_type")
    private Integer rentType;

    /**
     * The entity does not require minPrice to be at most maxPrice, and either may be null.
     */
    @TableField("min_price")
    private BigDecimal minPrice;

    @TableField("max_price")
    private BigDecimal maxPrice;

    /**
     * Stored as a plain Long, with nothing here linking it to another entity.
     */
    @TableField("pid")
    private Long pid;
}
