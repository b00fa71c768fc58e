/*
 * Extends the generic base service for reconciliations with one sign callback that takes the raw
 * HTTP request.
 */
package com.lorlalio.business.promaterial.reconciliation.service;

import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IReconciliationService extends IBaseService<ReconciliationEntity> {

    /**
     * 供方签字回写，失败时答复原因
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);
}
