package com.lorlalio.business.supbusiness.promaterial.reconciliation.service;

import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationCollectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 对账单信息汇总
 */
public interface IReconciliationCollectService extends IBaseService<ReconciliationCollectEntity> {
}
