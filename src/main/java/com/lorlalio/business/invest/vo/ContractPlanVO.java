/*
 * Carries a contract plan to and from the client with the same fields as ContractPlanEntity,
 * including changeStatus, changeId and changeCode.
 */
package com.lorlalio.business.invest.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ContractPlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String projectName;

    private String name;

    private String subjectName;

    private Integer changeStatus;

    private Long changeId;

    private String changeCode;

    private String createUserName;
}
