/*
 * Spring bean named reconciliationFeeService that gets all of its behaviour from BaseServiceImpl,
 * typed with ReconciliationFeeMapper and ReconciliationFeeEntity. The class body adds no methods
 * of its own.
 */
package com.lorlalio.business.promaterial.reconciliation.service.impl;

import com.lorlalio.business.promaterial.reconciliation.bean.ReconciliationFeeEntity;
import com.lorlalio.business.promaterial.reconciliation.mapper.ReconciliationFeeMapper;
import com.lorlalio.business.promaterial.reconciliation.service.IReconciliationFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("reconciliationFeeService")
public class ReconciliationFeeServiceImpl extends BaseServiceImpl<ReconciliationFeeMapper, ReconciliationFeeEntity> implements IReconciliationFeeService {

}
