package com.lorlalio.business.contractbase.pool.contractpool.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 合同池中的一份合同
 */
public class ContractPoolVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
