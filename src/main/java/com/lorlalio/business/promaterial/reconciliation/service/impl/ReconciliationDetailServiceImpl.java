package com.lorlalio.business.promaterial.reconciliation.service.impl;

import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationDetailEntity;
import com.lorlalio.business.promaterial.reconciliation.mapper.ReconciliationDetailMapper;
import com.lorlalio.business.promaterial.reconciliation.service.IReconciliationDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All create, read, update and delete behaviour comes from BaseServiceImpl, bound to
 * ReconciliationDetailMapper and ReconciliationDetailEntity.
 */
@Service("reconciliationDetailService")
public class ReconciliationDetailServiceImpl extends BaseServiceImpl<ReconciliationDetailMapper, ReconciliationDetailEntity> implements IReconciliationDetailService {

}
