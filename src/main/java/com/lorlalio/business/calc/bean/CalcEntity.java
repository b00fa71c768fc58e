/*
 * Maps one pre-bid calculation bill to its table. The row itself holds the project's code and name
 * and the committing user's code and name, next to the dates and the bill state.
 */
package com.lorlalio.business.calc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 标前测算：投标立项 projectId 下的单据。
 */
@Data
@TableName("ejc_probid_calc")
public class CalcEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String billStateName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}
