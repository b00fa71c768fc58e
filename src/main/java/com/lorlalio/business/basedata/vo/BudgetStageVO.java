/*
 * Carries a budget stage: its code, name, type id, enabled flag, sequence and a task contrast
 * text.
 */
package com.lorlalio.business.basedata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class BudgetStageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Long type;

    private Integer enabled;

    private Integer sequence;

    private String taskContrast;
}
