/*
 * Maps a quantity-priced line of a contract record to ejc_outequipmentcorp_rent_quantities_record
 * via MyBatis-Plus. It holds only the record it belongs to, the equipment id and the quantities
 * price.
 */
package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_quantities_record, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_quantities_record")
public class OutRentQuantitiesRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The key that OutRentContractRecordEntity's SubEntity annotation names for this list.
     */
    @TableField("record_id")
    private Long recordId;

    @TableField("equipment_id")
    private Long equipmentId;

    @TableField("quantities_price")
    private BigDecimal quantitiesPrice;
}
