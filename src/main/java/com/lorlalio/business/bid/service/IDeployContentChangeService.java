/*
 * Service for deploy content change rows, using only the inherited base operations.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.DeployContentChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeployContentChangeService extends IBaseService<DeployContentChangeEntity> {

}
