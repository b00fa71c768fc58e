package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A major events and meetings row of a personal diary (personId); projectId is the project it is gathered into when the diary names none.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_person_information")
public class PersonInformationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long personId;
    private Long projectId;
    private Long informMoldId;
    private String informMoldName;
    private String informMoldCode;
    private String informationMemo;
    private String fileType;
    private String logNumber;
    private Integer projectManagerFlag;
}
