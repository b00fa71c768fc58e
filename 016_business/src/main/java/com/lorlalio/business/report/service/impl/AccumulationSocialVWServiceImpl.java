/*
 * Registers a Spring bean named accumulationSocialVWService that declares no members of its own,
 * so the methods it offers come from BaseServiceImpl, bound to AccumulationSocialVWMapper and
 * AccumulationSocialVWEntity.
 */
package com.lorlalio.business.report.service.impl;

import com.lorlalio.business.report.bean.AccumulationSocialVWEntity;
import com.lorlalio.business.report.mapper.AccumulationSocialVWMapper;
import com.lorlalio.business.report.service.IAccumulationSocialVWService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("accumulationSocialVWService")
public class AccumulationSocialVWServiceImpl extends BaseServiceImpl<AccumulationSocialVWMapper, AccumulationSocialVWEntity> implements IAccumulationSocialVWService {
}
