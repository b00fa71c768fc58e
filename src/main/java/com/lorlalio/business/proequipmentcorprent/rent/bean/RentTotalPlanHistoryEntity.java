/*
 * Maps one row of the total plan history table: a changeId column plus a list of history sub rows
 * that is not a column.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_total_plan_history, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_total_plan_history")
public class RentTotalPlanHistoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long changeId;

    /**
     * Not a column. SubEntity names the history sub service and the pid field that
     * RentTotalPlanHistorySubEntity maps to its pid column. The list starts out empty rather than
     * null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentTotalPlanHistorySubService", pidName = "pid")
    private List<RentTotalPlanHistorySubEntity> rentTotalPlanHistorySubList = new ArrayList<>();
}
