package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ChangeDetailEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherChangeDetailMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Service for the detail rows of a change. It adds nothing, so all behaviour comes from
 * BaseServiceImpl.
 */
@Service("prootherChangeDetailService")
public class ProotherChangeDetailServiceImpl extends BaseServiceImpl<ProotherChangeDetailMapper, ChangeDetailEntity> implements IProotherChangeDetailService {
}
