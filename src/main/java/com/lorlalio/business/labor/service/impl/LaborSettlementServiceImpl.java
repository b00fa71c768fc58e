/*
 * Spring bean under the default name laborSettlementServiceImpl that serves LaborSettlementEntity
 * rows through LaborSettlementMapper, with only the operations it inherits from BaseServiceImpl.
 */
package com.lorlalio.business.labor.service.impl;

import com.lorlalio.business.labor.bean.LaborSettlementEntity;
import com.lorlalio.business.labor.mapper.LaborSettlementMapper;
import com.lorlalio.business.labor.service.ILaborSettlementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class LaborSettlementServiceImpl extends BaseServiceImpl<LaborSettlementMapper, LaborSettlementEntity> implements ILaborSettlementService {
}
