package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 保证金退回（上浮）；no caller reads a column of its own
 */
@TableName("ejc_finance_bond_up_back")
public class BondUpBackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
