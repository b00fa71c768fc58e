package com.lorlalio.business.promaterial.settlement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A material settlement, as ContractMapper's settlement list answers it; no caller reads a field.
 */
public class SettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
