package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.ConcreteCheckWeighEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 商混进场验收单过磅信息服务类
 *
 */
public interface IConcreteCheckWeighService extends IBaseService<ConcreteCheckWeighEntity> {

}
