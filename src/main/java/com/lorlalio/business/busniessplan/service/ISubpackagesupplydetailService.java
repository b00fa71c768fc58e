package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.SubpackagesupplydetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Subpackagesupplydetail; CRUD comes from IBaseService.
 */
public interface ISubpackagesupplydetailService extends IBaseService<SubpackagesupplydetailEntity> {

}
