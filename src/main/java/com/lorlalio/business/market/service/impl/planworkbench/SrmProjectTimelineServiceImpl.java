/*
 * Serves SrmProjectTimelineEntity records through the generic BaseServiceImpl bound to
 * SrmProjectTimelineMapper and adds no methods, so every operation comes from the base class.
 */
package com.lorlalio.business.market.service.impl.planworkbench;

import com.lorlalio.business.market.bean.planworkbench.SrmProjectTimelineEntity;
import com.lorlalio.business.market.mapper.planworkbench.SrmProjectTimelineMapper;
import com.lorlalio.business.market.service.planworkbench.ISrmProjectTimelineService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit name replaces Spring's default srmProjectTimelineServiceImpl, so injection by name
 * must use srmProjectTimelineService.
 */
@Service("srmProjectTimelineService")
public class SrmProjectTimelineServiceImpl extends BaseServiceImpl<SrmProjectTimelineMapper, SrmProjectTimelineEntity> implements ISrmProjectTimelineService {
}
