package com.lorlalio.business.promaterial.reconciliation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A row of the reconciliation list query (ReconciliationMapper.queryData), which no job runs yet.
 */
public class ReconciliationVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
