/*
 * Serves the technical design entity by extending BaseServiceImpl with the matching mapper and
 * entity types; every behavior is inherited.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjDesignTechnicalDesignEntity;
import com.lorlalio.business.prjdocs.mapper.PrjDesignTechnicalDesignMapper;
import com.lorlalio.business.prjdocs.service.IPrjDesignTechnicalDesignService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Gives an explicit bean name, kept apart from prjDesignTechnicalDesign, the name of the workflow
 * callback bean for the same document.
 */
@Service("prjDesignTechnicalDesignService")
public class PrjDesignTechnicalDesignServiceImpl extends BaseServiceImpl<PrjDesignTechnicalDesignMapper, PrjDesignTechnicalDesignEntity> implements IPrjDesignTechnicalDesignService {

}
