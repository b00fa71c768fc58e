package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RecordOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 其他签证明细服务接口类
 *
 */
public interface IRecordOtherService extends IBaseService<RecordOtherEntity> {

}
