/*
 * Service contract for ConcreteCheckImgDetailEntity that adds deleteByPid to the IBaseService
 * operations, mirroring the mapper method of the same name.
 */
package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.ConcreteCheckImgDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 进场验收单明细表服务类
 *
 */
public interface IConcreteCheckImgDetailService extends IBaseService<ConcreteCheckImgDetailEntity> {

    void deleteByPid(Long pid);
}
