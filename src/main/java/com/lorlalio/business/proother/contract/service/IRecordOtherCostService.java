/*
 * Service for snapshot other-cost rows, limited to the generic operations of IBaseService.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordOtherCostService extends IBaseService<RecordOtherCostEntity> {
}
