/*
 * Binds DeductionMapper and DeductionEntity into the CRUD template; PayContractServiceImpl sets
 * the isUse flag on deductions through this service's inherited update.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.DeductionEntity;
import com.lorlalio.business.finance.mapper.DeductionMapper;
import com.lorlalio.business.finance.service.IDeductionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class DeductionServiceImpl extends BaseServiceImpl<DeductionMapper, DeductionEntity> implements IDeductionService {
}
