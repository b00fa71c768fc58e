package com.lorlalio.business.change.service;

import com.lorlalio.business.change.bean.ChangeFundsplanningdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of ChangeFundsplanningdetail; CRUD comes from IBaseService.
 */
public interface IChangeFundsplanningdetailService extends IBaseService<ChangeFundsplanningdetailEntity> {

}
