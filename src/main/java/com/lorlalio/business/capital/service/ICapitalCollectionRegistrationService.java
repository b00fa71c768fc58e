package com.lorlalio.business.capital.service;

import com.lorlalio.business.capital.bean.CapitalCollectionRegistrationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 资金管理-收款登记Service接口
 */
public interface ICapitalCollectionRegistrationService extends IBaseService<CapitalCollectionRegistrationEntity> {

}
