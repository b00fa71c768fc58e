package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.CheckWeighEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 进场验收单过磅信息服务类
 *
 */
public interface ICheckWeighService extends IBaseService<CheckWeighEntity> {

}
