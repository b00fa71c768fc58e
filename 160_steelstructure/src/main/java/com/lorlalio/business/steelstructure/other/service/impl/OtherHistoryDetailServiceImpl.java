/*
 * Binds OtherHistoryDetailMapper to OtherHistoryDetailEntity through the shared BaseServiceImpl
 * and adds no logic of its own.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.steelstructure.other.bean.OtherHistoryDetailEntity;
import com.lorlalio.business.steelstructure.other.mapper.OtherHistoryDetailMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherHistoryDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean is registered as otherHistoryDetailService, so lookups by that name resolve to this
 * class.
 */
@Service("otherHistoryDetailService")
public class OtherHistoryDetailServiceImpl extends BaseServiceImpl<OtherHistoryDetailMapper, OtherHistoryDetailEntity> implements IOtherHistoryDetailService {

}
