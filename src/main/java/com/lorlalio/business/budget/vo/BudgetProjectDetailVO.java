/*
 * BaseVO subtype with nothing of its own.
 */
package com.lorlalio.business.budget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class BudgetProjectDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
