/*
 * Link row in hz_base_crew_equipment that pairs a crewId with an equipId; one crewId may appear in
 * many rows.
 */
package com.lorlalio.business.productiondata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("hz_base_crew_equipment")
public class CrewEquipmentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long crewId;

    private Long equipId;
}
