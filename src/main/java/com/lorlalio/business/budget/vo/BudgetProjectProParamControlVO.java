/*
 * Query parameters for a budget control lookup, serializable as a plain value object.
 */
package com.lorlalio.business.budget.vo;

import java.io.Serializable;
import java.util.List;
import javax.validation.constraints.NotNull;
import lombok.Data;

/**
 * 预算控制查询：项目、费用类型，ids 为指定的工程内容（空为全部）
 */
@Data
public class BudgetProjectProParamControlVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Bean validation rejects the object when this is null, once a caller validates it.
     */
    @NotNull
    private Long projectId;

    private Integer costType;

    private List<Long> ids;
}
