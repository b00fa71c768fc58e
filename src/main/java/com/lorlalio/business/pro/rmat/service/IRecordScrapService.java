package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RecordScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 报停报废签证明细服务接口类
 *
 */
public interface IRecordScrapService extends IBaseService<RecordScrapEntity> {

}
