/*
 * Service contract for ChangeOtherCostEntity records; all of its operations come from the generic
 * IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ChangeOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeOtherCostService extends IBaseService<ChangeOtherCostEntity> {

}
