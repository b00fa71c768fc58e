package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubRecordClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包合同备案 清单项 服务类
 * </p>
 *
 */
public interface ISubRecordClauseService extends IBaseService<SubRecordClauseEntity> {

}
