/*
 * Service contract for SubDeclarePlanBiddingUnitDetailEntity that adds nothing to the generic
 * IBaseService operations.
 */
package com.lorlalio.business.plan.service;

import com.lorlalio.business.plan.bean.SubDeclarePlanBiddingUnitDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISubDeclarePlanBiddingUnitDetailService extends IBaseService<SubDeclarePlanBiddingUnitDetailEntity> {
}
