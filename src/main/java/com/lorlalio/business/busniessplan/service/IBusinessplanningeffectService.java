package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.BusinessplanningeffectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the business planning effect bills; CRUD comes from IBaseService.
 */
public interface IBusinessplanningeffectService extends IBaseService<BusinessplanningeffectEntity> {

}
