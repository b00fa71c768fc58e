package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubRecordStageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包合同备案 里程碑 服务类
 * </p>
 *
 */
public interface ISubRecordStageService extends IBaseService<SubRecordStageEntity> {

}
