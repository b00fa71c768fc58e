package com.lorlalio.business.supbusiness.promaterial.concreteorder.service;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IConcreteCheckDetailService
 */
public interface IConcreteCheckDetailService extends IBaseService<ConcreteCheckDetailEntity> {

}
