package com.lorlalio.business.promaterial.settlement.service.impl;

import com.lorlalio.business.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.promaterial.settlement.mapper.SettlementMapper;
import com.lorlalio.business.promaterial.settlement.service.ISettlementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The settlements' reads and writes (BaseServiceImpl over ejc_promaterial_settlement), all that the
 * payment requests use of ISettlementService. The first commit's full SettlementServiceImpl is still
 * in part 135's folder; when it comes into the build it takes this bean's place and this file goes.
 */
@Service("settlementService")
public class SettlementBaseServiceImpl extends BaseServiceImpl<SettlementMapper, SettlementEntity> implements ISettlementService {
}
