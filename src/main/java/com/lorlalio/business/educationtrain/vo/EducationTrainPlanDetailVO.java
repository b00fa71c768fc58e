/*
 * Holds one detail row of an education training plan; the planned time is free text, so no date
 * format is checked, while planned hours use BigDecimal to keep exact decimals.
 */
package com.lorlalio.business.educationtrain.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * Lombok generates a getter and setter for each non-static field.
 */
@Getter
@Setter
public class EducationTrainPlanDetailVO extends BaseVO{
    /**
     * Fixed serialization version, so changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 教育培训计划id
     */
    private Long educationTrainPlanId;
    /**
     * 计划培训时间
     */
    private String timeStr;
    /**
     * 培训内容
     */
    private String trainContent;
    /**
     * 培训类型
     */
    private String trainType;
    /**
     * 计划培训用时/小时
     */
    private BigDecimal trainTime;
    /**
     * 参训人员
     */
    private String trainPerson;
    /**
     * 适用范围或部门
     */
    private String orgDept;
    /**
     * 内部讲师/外部讲师
     */
    private String trainTeacher;
    /**
     * 备注
     */
    private String memo;
}
