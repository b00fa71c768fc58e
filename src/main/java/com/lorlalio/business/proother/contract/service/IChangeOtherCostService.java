/*
 * Service for change other-cost rows, limited to the generic operations of IBaseService.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ChangeOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeOtherCostService extends IBaseService<ChangeOtherCostEntity> {
}
