package com.lorlalio.business.pro.rmat.service;

import com.lorlalio.business.pro.rmat.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 补充协议条款服务接口类
 *
 */
public interface IRecordClauseService extends IBaseService<RecordClauseEntity> {

}
