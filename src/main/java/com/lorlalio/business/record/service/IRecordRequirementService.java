package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordRequirementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 投标备案表，建设单位承担未尽职责接口
 */
public interface IRecordRequirementService extends IBaseService<RecordRequirementEntity> {

}
