package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.FundrecoveryplanningdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Fundrecoveryplanningdetail; CRUD comes from IBaseService.
 */
public interface IFundrecoveryplanningdetailService extends IBaseService<FundrecoveryplanningdetailEntity> {

}
