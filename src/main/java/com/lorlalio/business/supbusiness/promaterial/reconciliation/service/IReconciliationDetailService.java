package com.lorlalio.business.supbusiness.promaterial.reconciliation.service;

import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 对账单清单信息
 */
public interface IReconciliationDetailService extends IBaseService<ReconciliationDetailEntity> {
}
