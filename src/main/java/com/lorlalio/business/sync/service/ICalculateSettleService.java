/*
 * Service contract for CalculateSettle, adding nothing to the methods inherited from IBaseService.
 */
package com.lorlalio.business.sync.service;

import com.lorlalio.business.sync.bean.CalculateSettle;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICalculateSettleService extends IBaseService<CalculateSettle> {
}
