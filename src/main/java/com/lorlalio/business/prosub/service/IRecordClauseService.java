package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 标准化办公单清单条款 服务类
 * </p>
 *
 */
public interface IRecordClauseService extends IBaseService<RecordClauseEntity> {

}
