/*
 * Spring bean named influenceService that takes all its behaviour from BaseServiceImpl, bound to
 * InfluenceMapper and InfluenceEntity; it adds no methods of its own.
 */
package com.lorlalio.business.accplat.config.service.impl;

import com.lorlalio.business.accplat.config.bean.InfluenceEntity;
import com.lorlalio.business.accplat.config.mapper.InfluenceMapper;
import com.lorlalio.business.accplat.config.service.IInfluenceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("influenceService")
public class InfluenceServiceImpl extends BaseServiceImpl<InfluenceMapper, InfluenceEntity> implements IInfluenceService {
}
