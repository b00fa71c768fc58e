package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RecordDailyRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 点工签证明细服务接口类
 *
 */
public interface IRecordDailyRentService extends IBaseService<RecordDailyRentEntity> {

}
