package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.BusinessplanningeffectdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Businessplanningeffectdetail; CRUD comes from IBaseService.
 */
public interface IBusinessplanningeffectdetailService extends IBaseService<BusinessplanningeffectdetailEntity> {

}
