/*
 * Service for snapshot detail rows, limited to the generic operations of IBaseService.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.RecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordDetailService extends IBaseService<RecordDetailEntity> {
}
