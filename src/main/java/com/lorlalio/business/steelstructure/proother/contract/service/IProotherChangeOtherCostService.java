/*
 * Service for change other-cost entities; it declares nothing beyond the generic base service it
 * extends.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ChangeOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProotherChangeOtherCostService extends IBaseService<ChangeOtherCostEntity> {
}
