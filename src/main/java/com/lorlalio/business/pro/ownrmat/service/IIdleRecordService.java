package com.lorlalio.business.pro.ownrmat.service;

import com.lorlalio.business.pro.ownrmat.bean.IdleRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName IIdleRecordService
 */
public interface IIdleRecordService extends IBaseService<IdleRecordEntity> {

}
