package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.PlanprojectdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Planprojectdetail; CRUD comes from IBaseService.
 */
public interface IPlanprojectdetailService extends IBaseService<PlanprojectdetailEntity> {

}
