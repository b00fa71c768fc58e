package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangedesignestimateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changedesignestimate; CRUD comes from IBaseService.
 */
public interface IChangedesignestimateService extends IBaseService<ChangedesignestimateEntity> {

}
