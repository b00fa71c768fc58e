package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A schedule row of a personal diary (personId); projectId is the project it is gathered into when the diary names none.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_person_schedule")
public class PersonScheduleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long personId;
    private Long projectId;
    private String scheduleMemo;
    private String fileType;
    private String logNumber;
    private Integer projectManagerFlag;
}
