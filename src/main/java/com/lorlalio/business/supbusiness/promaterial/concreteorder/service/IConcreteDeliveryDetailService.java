package com.lorlalio.business.supbusiness.promaterial.concreteorder.service;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: IConcreteDeliveryDetailService
 */
public interface IConcreteDeliveryDetailService extends IBaseService<ConcreteDeliveryDetailEntity> {

}
