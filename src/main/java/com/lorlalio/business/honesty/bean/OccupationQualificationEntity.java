/*
 * Maps one row of ejc_honesty_occupation_qualification, linking a person to a qualification item
 * and its certificate. Lombok @Data generates the accessors.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 人员的执业资格（pid 为执业人员），categoryId 为资格类别
 */
@Data
@TableName("ejc_honesty_occupation_qualification")
public class OccupationQualificationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long categoryId;

    private Long qualificationId;

    /**
     * The name is stored in its own column next to qualificationId, so it holds whatever name was
     * written with the row.
     */
    private String qualificationName;

    private String certNo;

    private Date validDate;

    private String memo;
}
