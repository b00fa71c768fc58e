/*
 * Service for record other-cost entities; it declares nothing beyond the generic base service it
 * extends.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProotherRecordOtherCostService extends IBaseService<RecordOtherCostEntity> {
}
