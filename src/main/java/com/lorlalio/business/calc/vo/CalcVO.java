/*
 * Mirrors each field of CalcEntity on BaseVO instead of BaseEntity; a field added to one class
 * does not appear in the other unless it is added there too.
 */
package com.lorlalio.business.calc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

@Data
public class CalcVO extends BaseVO {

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
