/*
 * Service contract for CheckImgDetailEntity that adds deleteByPid to the IBaseService operations,
 * with the same signature as the matching mapper method.
 */
package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.CheckImgDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 进场验收单明细表服务类
 *
 */
public interface ICheckImgDetailService extends IBaseService<CheckImgDetailEntity> {

    void deleteByPid(Long pid);
}
