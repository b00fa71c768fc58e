/*
 * Binds a MyBatis-Plus entity to its table and carries its child rows in memory alongside the
 * single mapped change_status column.
 */
package com.lorlalio.business.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipment_rent_total_plan, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_rent_total_plan")
public class RentTotalPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_status")
    private Integer changeStatus;

    @TableField(exist = false)
    @SubEntity(serviceName = "rentTotalPlanSubService", pidName = "pid")
    private List<RentTotalPlanSubEntity> totalPlanSubList = new ArrayList<>();
}
