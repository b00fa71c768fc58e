/*
 * Serves SrmPlanVersionEntity records through the generic BaseServiceImpl bound to
 * SrmPlanVersionMapper and adds no methods, so every operation comes from the base class.
 */
package com.lorlalio.business.market.service.impl.planworkbench;

import com.lorlalio.business.market.bean.planworkbench.SrmPlanVersionEntity;
import com.lorlalio.business.market.mapper.planworkbench.SrmPlanVersionMapper;
import com.lorlalio.business.market.service.planworkbench.ISrmPlanVersionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit name replaces Spring's default srmPlanVersionServiceImpl, so injection by name must
 * use srmPlanVersionService.
 */
@Service("srmPlanVersionService")
public class SrmPlanVersionServiceImpl extends BaseServiceImpl<SrmPlanVersionMapper, SrmPlanVersionEntity> implements ISrmPlanVersionService {
}
