/*
 * Service for deploy content change history rows, offering only the inherited base operations.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.DeployContentChangeHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeployContentChangeHisService extends IBaseService<DeployContentChangeHisEntity> {

}
