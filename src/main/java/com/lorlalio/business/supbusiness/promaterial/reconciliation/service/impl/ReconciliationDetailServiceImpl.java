/*
 * Persists ReconciliationDetailEntity records through ReconciliationDetailMapper, with all logic
 * inherited from BaseServiceImpl. Nothing is added or overridden, so behaviour changes belong in
 * the base template or in new methods here.
 */
package com.lorlalio.business.supbusiness.promaterial.reconciliation.service.impl;

import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.mapper.ReconciliationDetailMapper;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.service.IReconciliationDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reconciliationDetailService")
public class ReconciliationDetailServiceImpl extends BaseServiceImpl<ReconciliationDetailMapper, ReconciliationDetailEntity> implements IReconciliationDetailService {
}
