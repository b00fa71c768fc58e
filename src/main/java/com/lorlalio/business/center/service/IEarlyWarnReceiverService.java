/*
 * Service contract for warning receiver records, extending the base CRUD service with deletion by
 * pid.
 */
package com.lorlalio.business.center.service;

import com.lorlalio.business.center.bean.EarlyWarnReceiverEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IEarlyWarnReceiverService
 * @Description 预警接收人表 服务类接口
 */
public interface IEarlyWarnReceiverService extends IBaseService<EarlyWarnReceiverEntity> {

	void deleteByPid(Long pid);
}
