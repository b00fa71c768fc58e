package com.lorlalio.business.promaterial.reconciliation.service;

import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Reconciliation rows.
 */
public interface IReconciliationDetailService extends IBaseService<ReconciliationDetailEntity> {

}
