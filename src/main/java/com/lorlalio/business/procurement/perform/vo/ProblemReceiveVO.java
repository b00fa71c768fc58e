package com.lorlalio.business.procurement.perform.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 问题接收；businessTypeName is the name of businessType that the export shows.
 */
@Data
public class ProblemReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String projectName;

    private String businessType;

    private String businessTypeName;
}
