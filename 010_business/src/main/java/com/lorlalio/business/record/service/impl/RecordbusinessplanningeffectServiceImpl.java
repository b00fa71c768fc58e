/*
 * Spring service for RecordbusinessplanningeffectEntity records; it adds nothing to
 * BaseServiceImpl, so all its behavior comes from that base class bound to
 * RecordbusinessplanningeffectMapper.
 */
package com.lorlalio.business.record.service.impl;

import com.lorlalio.business.record.bean.RecordbusinessplanningeffectEntity;
import com.lorlalio.business.record.mapper.RecordbusinessplanningeffectMapper;
import com.lorlalio.business.record.service.IRecordbusinessplanningeffectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The Service suffix keeps this bean apart from recordbusinessplanningeffect, the name taken by
 * RecordbusinessplanningeffectBpmServiceImpl.
 */
@Service("recordbusinessplanningeffectService")
public class RecordbusinessplanningeffectServiceImpl extends BaseServiceImpl<RecordbusinessplanningeffectMapper, RecordbusinessplanningeffectEntity> implements IRecordbusinessplanningeffectService {

}
