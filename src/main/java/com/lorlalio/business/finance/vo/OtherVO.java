/*
 * Other-expense bill header with state, project, organization, flags and its detail lines in
 * otherDetailList.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

@Data
public class OtherVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billStateName;

    private String billCode;

    private String relationFlag;

    /**
     * billState and billStateName are set separately; nothing here keeps them in step.
     */
    private Integer billState;

    private Integer pushCostFlag;

    private String projectName;

    private Long orgId;

    private Long projectId;

    private List<OtherDetailVO> otherDetailList;
}
