/*
 * Service contract for ChangeOtherCostEntity that adds nothing beyond the inherited base service
 * methods.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.ChangeOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeOtherCostService extends IBaseService<ChangeOtherCostEntity> {

}
