/*
 * Spring bean registered as proPickRangeService rather than proSubRangeService, so lookups by name
 * must use that name; every operation comes from BaseServiceImpl over ProSubRangeMapper.
 */
package com.lorlalio.business.zdsmaterial.pick.service.impl;

import com.lorlalio.business.zdsmaterial.pick.bean.ProSubRangeEntity;
import com.lorlalio.business.zdsmaterial.pick.mapper.ProSubRangeMapper;
import com.lorlalio.business.zdsmaterial.pick.service.IProSubRangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("proPickRangeService")
public class ProSubRangeServiceImpl extends BaseServiceImpl<ProSubRangeMapper, ProSubRangeEntity> implements IProSubRangeService {

}
