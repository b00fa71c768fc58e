/*
 * Spring service for ControlPlanImportEntity whose behaviour comes from BaseServiceImpl, wired to
 * ControlPlanImportMapper through the generic type arguments.
 */
package com.lorlalio.business.zdsmaterial.plan.control.service.impl;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanImportEntity;
import com.lorlalio.business.zdsmaterial.plan.control.mapper.ControlPlanImportMapper;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanImportService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Name-based injection must use controlPlanImportService, not controlPlanImport, which is the
 * workflow hooks bean.
 */
@Service("controlPlanImportService")
public class ControlPlanImportServiceImpl extends BaseServiceImpl<ControlPlanImportMapper, ControlPlanImportEntity> implements IControlPlanImportService {

}
