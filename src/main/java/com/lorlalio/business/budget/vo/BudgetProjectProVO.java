/*
 * A budget project view object that adds the owning project id, bill state and change status to
 * BaseVO.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class BudgetProjectProVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Integer billState;

    private Integer changeStatus;
}
