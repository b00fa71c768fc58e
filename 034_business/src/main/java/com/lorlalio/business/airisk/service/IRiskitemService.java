/*
 * Service contract for RiskitemEntity that adds nothing to the generic operations of IBaseService.
 */
package com.lorlalio.business.airisk.service;

import com.lorlalio.business.airisk.bean.RiskitemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRiskitemService extends IBaseService<RiskitemEntity> {

}
