/*
 * Binds OtherHistoryClauseMapper to OtherHistoryClauseEntity through the shared BaseServiceImpl
 * and adds no logic of its own.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.lorlalio.business.steelstructure.other.bean.OtherHistoryClauseEntity;
import com.lorlalio.business.steelstructure.other.mapper.OtherHistoryClauseMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherHistoryClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean is registered as otherHistoryClauseService, so lookups by that name resolve to this
 * class.
 */
@Service("otherHistoryClauseService")
public class OtherHistoryClauseServiceImpl extends BaseServiceImpl<OtherHistoryClauseMapper, OtherHistoryClauseEntity> implements IOtherHistoryClauseService {

}
