package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.ConcreteCheckAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 进场验收单外加剂服务类
 *
 */
public interface IConcreteCheckAdmixtureService extends IBaseService<ConcreteCheckAdmixtureEntity> {

}
