/*
 * Exposes the design schedule plan entity through BaseServiceImpl, typed by its mapper and entity,
 * with no members of its own.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjDesignSchedulePlanEntity;
import com.lorlalio.business.prjdocs.mapper.PrjDesignSchedulePlanMapper;
import com.lorlalio.business.prjdocs.service.IPrjDesignSchedulePlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Uses an explicit bean name, which stays distinct from the prjDesignSchedulePlan name used by the
 * workflow callback bean.
 */
@Service("prjDesignSchedulePlanService")
public class PrjDesignSchedulePlanServiceImpl extends BaseServiceImpl<PrjDesignSchedulePlanMapper, PrjDesignSchedulePlanEntity> implements IPrjDesignSchedulePlanService {

}
