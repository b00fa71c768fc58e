/*
 * Persists ReconciliationCollectEntity records through ReconciliationCollectMapper and inherits
 * all behaviour from BaseServiceImpl. It declares no methods of its own, so every query and save
 * comes from that base template.
 */
package com.lorlalio.business.supbusiness.promaterial.reconciliation.service.impl;

import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationCollectEntity;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.mapper.ReconciliationCollectMapper;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.service.IReconciliationCollectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reconciliationCollectService")
public class ReconciliationCollectServiceImpl extends BaseServiceImpl<ReconciliationCollectMapper, ReconciliationCollectEntity> implements IReconciliationCollectService {
}
