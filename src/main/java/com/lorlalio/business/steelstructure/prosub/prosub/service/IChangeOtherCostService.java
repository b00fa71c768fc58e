/*
 * Declares the change other cost service, adding nothing to the inherited base operations.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.ChangeOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeOtherCostService extends IBaseService<ChangeOtherCostEntity> {
}
