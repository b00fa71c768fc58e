/*
 * Provides the service bean for the design implementation plan entity by extending BaseServiceImpl
 * with its mapper and entity types, adding no members of its own.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjDesignImplementationPlanEntity;
import com.lorlalio.business.prjdocs.mapper.PrjDesignImplementationPlanMapper;
import com.lorlalio.business.prjdocs.service.IPrjDesignImplementationPlanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Gives the bean an explicit name instead of Spring's default, which would be
 * prjDesignImplementationPlanServiceImpl.
 */
@Service("prjDesignImplementationPlanService")
public class PrjDesignImplementationPlanServiceImpl extends BaseServiceImpl<PrjDesignImplementationPlanMapper, PrjDesignImplementationPlanEntity> implements IPrjDesignImplementationPlanService {

}
