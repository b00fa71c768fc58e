package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工人其他表服务类
 */
public interface ITemporaryOtherService extends IBaseService<TemporaryOtherEntity> {

}
