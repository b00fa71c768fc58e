/*
 * Service contract for PreBidCostCalcEntity. Its body is empty, so it offers only IBaseService
 * operations.
 */
package com.lorlalio.business.cost.service;

import com.lorlalio.business.cost.bean.PreBidCostCalcEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPreBidCostCalcService extends IBaseService<PreBidCostCalcEntity> {

}
