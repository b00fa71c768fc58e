/*
 * MyBatis-Plus entity mapped to hz_base_crew with code, name and orgId; CrewEquipmentEntity and
 * ProductionEntity refer to crews through crewId.
 */
package com.lorlalio.business.productiondata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("hz_base_crew")
public class CrewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Long orgId;
}
