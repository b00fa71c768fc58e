/*
 * Service contract for RecordOtherCostEntity records; all of its operations come from
 * IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordOtherCostService extends IBaseService<RecordOtherCostEntity> {

}
