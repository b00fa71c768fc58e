package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 进场验收单明细表服务类
 *
 */
public interface ICheckDetailService extends IBaseService<CheckDetailEntity> {

}
