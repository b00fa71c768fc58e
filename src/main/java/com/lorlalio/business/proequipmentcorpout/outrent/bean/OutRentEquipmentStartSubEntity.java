/*
 * Maps one equipment line under a start bill; the parent's @SubEntity names pid as the link field,
 * and typeDate maps to type_date as on the parent.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_equipment_start_sub, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_equipment_start_sub")
public class OutRentEquipmentStartSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("type_date")
    private Date typeDate;

    /**
     * A rename here needs the same rename in the parent's pidName.
     */
    @TableField("pid")
    private Long pid;
}
