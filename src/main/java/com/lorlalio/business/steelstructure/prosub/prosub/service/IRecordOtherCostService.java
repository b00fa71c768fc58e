/*
 * Service contract for RecordOtherCostEntity, adding nothing to what IBaseService provides.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordOtherCostService extends IBaseService<RecordOtherCostEntity> {

}
