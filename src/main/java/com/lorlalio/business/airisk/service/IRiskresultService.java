/*
 * Service contract for RiskresultEntity that adds nothing to the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.airisk.service;

import com.lorlalio.business.airisk.bean.RiskresultEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRiskresultService extends IBaseService<RiskresultEntity> {

}
