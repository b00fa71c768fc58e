/*
 * BaseEntity subtype declaring only serialVersionUID and no table name.
 */
package com.lorlalio.business.budget.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
public class BudgetProjectDetailHistoryProEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
