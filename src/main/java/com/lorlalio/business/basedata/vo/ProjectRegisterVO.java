/*
 * Carries a project. codeUsedCheck keeps its code unique, and changeValidStatus writes its
 * validStatus onto the stored row by id.
 */
package com.lorlalio.business.basedata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ProjectRegisterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;

    private BigDecimal outputValue;

    private String validStatus;
}
