package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubChangeStageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同变更应用里程碑 服务类
 * </p>
 *
 */
public interface IChangeStageService extends IBaseService<SubChangeStageEntity> {

}
