/*
 * Service contract for reconciliation fee records, adding nothing beyond what IBaseService
 * declares.
 */
package com.lorlalio.business.promaterial.reconciliation.service;

import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationFeeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReconciliationFeeService extends IBaseService<ReconciliationFeeEntity> {

}
