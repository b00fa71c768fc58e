package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherRecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service for other-cost rows of a contract record; base CRUD only.
 */
public interface IProotherRecordOtherCostService extends IBaseService<ProotherRecordOtherCostEntity> {
}
