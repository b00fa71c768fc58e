/*
 * Holds one person's yearly assessment row, with four quarterly results and a year evaluation all
 * kept as strings, so any text or score is accepted unchecked.
 */
package com.lorlalio.business.targetmanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and setter for each non-static field.
 */
@Getter
@Setter
public class TargetExamineDetailVO extends BaseVO{
    /**
     * Fixed serialization version, so changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 考核表ID
     */
    private Long examineId;
    /**
     * 考核人
     */
    private String acceptExamineEr;
    /**
     * 考核部门
     */
    private String department;
    /**
     * 一季度考核成绩
     */
    private String quarterOneExamineResult;
    /**
     * 二季度考核成绩
     */
    private String quarterTwoExamineResult;
    /**
     * 三季度考核成绩
     */
    private String quarterThreeExamineResult;
    /**
     * 四季度考核成绩
     */
    private String quarterFourExamineResult;
    /**
     * 年度绩效评价
     */
    private String yearEvaluate;
    /**
     * 备注
     */
    private String memo;
}
