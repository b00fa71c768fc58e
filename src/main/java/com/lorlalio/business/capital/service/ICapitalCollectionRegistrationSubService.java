package com.lorlalio.business.capital.service;

import com.lorlalio.business.capital.bean.CapitalCollectionRegistrationSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 资金管理-收款登记子表Service接口
 */
public interface ICapitalCollectionRegistrationSubService extends IBaseService<CapitalCollectionRegistrationSubEntity> {

}
