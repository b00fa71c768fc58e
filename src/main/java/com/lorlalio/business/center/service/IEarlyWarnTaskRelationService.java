package com.lorlalio.business.center.service;

import com.lorlalio.business.center.bean.EarlyWarnTaskRelationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IEarlyWarnTaskRelationService
 * @Description 预警任务关系表 服务类接口
 */
public interface IEarlyWarnTaskRelationService extends IBaseService<EarlyWarnTaskRelationEntity> {

}
