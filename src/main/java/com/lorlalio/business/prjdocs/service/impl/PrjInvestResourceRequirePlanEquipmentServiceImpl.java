package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjInvestResourceRequirePlanEquipmentEntity;
import com.lorlalio.business.prjdocs.mapper.PrjInvestResourceRequirePlanEquipmentMapper;
import com.lorlalio.business.prjdocs.service.IPrjInvestResourceRequirePlanEquipmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD service for the equipment rows of the resource requirement plan. All operations are
 * inherited from BaseServiceImpl for this mapper and entity.
 */
@Service("prjInvestResourceRequirePlanEquipmentService")
public class PrjInvestResourceRequirePlanEquipmentServiceImpl extends BaseServiceImpl<PrjInvestResourceRequirePlanEquipmentMapper, PrjInvestResourceRequirePlanEquipmentEntity> implements IPrjInvestResourceRequirePlanEquipmentService {

}
