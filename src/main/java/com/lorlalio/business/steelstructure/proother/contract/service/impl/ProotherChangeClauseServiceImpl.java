package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.ChangeClauseEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherChangeClauseMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Service for the clause rows of a change. It adds nothing, so all behaviour comes from
 * BaseServiceImpl.
 */
@Service("prootherChangeClauseService")
public class ProotherChangeClauseServiceImpl extends BaseServiceImpl<ProotherChangeClauseMapper, ChangeClauseEntity> implements IProotherChangeClauseService {
}
