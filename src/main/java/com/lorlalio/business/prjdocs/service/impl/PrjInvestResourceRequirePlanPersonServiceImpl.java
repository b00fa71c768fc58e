package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjInvestResourceRequirePlanPersonEntity;
import com.lorlalio.business.prjdocs.mapper.PrjInvestResourceRequirePlanPersonMapper;
import com.lorlalio.business.prjdocs.service.IPrjInvestResourceRequirePlanPersonService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD service for the person rows of the resource requirement plan. It adds nothing beyond what
 * BaseServiceImpl provides for this mapper and entity.
 */
@Service("prjInvestResourceRequirePlanPersonService")
public class PrjInvestResourceRequirePlanPersonServiceImpl extends BaseServiceImpl<PrjInvestResourceRequirePlanPersonMapper, PrjInvestResourceRequirePlanPersonEntity> implements IPrjInvestResourceRequirePlanPersonService {

}
