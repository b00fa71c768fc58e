/*
 * Maps one line under a stop bill, tied to its parent through pid, the name the parent's
 * @SubEntity gives.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_equipment_stop_sub, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_equipment_stop_sub")
public class OutRentEquipmentStopSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("pid")
    private Long pid;

    private Long sourceId;

    @TableField("type_date")
    private Date typeDate;
}
