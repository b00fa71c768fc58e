package com.lorlalio.business.contractbase.pool.settlepool.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 结算池中的一笔结算
 */
public class SettlePoolVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
