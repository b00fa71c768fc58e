package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryChangeOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 临时工人变更合同其他表服务类
 */
public interface ITemporaryChangeOtherService extends IBaseService<TemporaryChangeOtherEntity> {

}
