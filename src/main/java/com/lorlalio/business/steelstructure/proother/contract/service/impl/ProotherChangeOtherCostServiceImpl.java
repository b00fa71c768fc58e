package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ChangeOtherCostEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherChangeOtherCostMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangeOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Service for the other cost rows of a change. It adds nothing, so all behaviour comes from
 * BaseServiceImpl.
 */
@Service("prootherChangeOtherCostService")
public class ProotherChangeOtherCostServiceImpl extends BaseServiceImpl<ProotherChangeOtherCostMapper, ChangeOtherCostEntity> implements IProotherChangeOtherCostService {
}
