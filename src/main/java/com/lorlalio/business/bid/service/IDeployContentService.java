/*
 * Service for deploy content rows, adding deletion of given detail ids scoped to one deploy id.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.DeployContentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDeployContentService extends IBaseService<DeployContentEntity> {
    void delByPlanIdAndDetailIds(List<Long> delDetailIds,Long changingDeployId);
}
