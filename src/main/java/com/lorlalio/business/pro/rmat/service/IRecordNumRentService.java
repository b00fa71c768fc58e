package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RecordNumRentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 台班签证明细服务接口类
 *
 */
public interface IRecordNumRentService extends IBaseService<RecordNumRentEntity> {

}
