package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 其他支出合同的变更记录：每次变更生效前合同的快照
 */
public interface IRecordService extends IBaseService<RecordEntity> {
}
