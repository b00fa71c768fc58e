package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.FundsplanningdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Fundsplanningdetail; CRUD comes from IBaseService.
 */
public interface IFundsplanningdetailService extends IBaseService<FundsplanningdetailEntity> {

}
