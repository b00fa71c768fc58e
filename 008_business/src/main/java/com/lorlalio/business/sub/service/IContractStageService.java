package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubContractStageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同里程碑 服务类
 * </p>
 *
 */
public interface IContractStageService extends IBaseService<SubContractStageEntity> {

}
