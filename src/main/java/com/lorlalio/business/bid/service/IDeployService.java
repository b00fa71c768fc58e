/*
 * Service for deploy entities, adding a query that returns one deploy's detail view by id.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.DeployEntity;
import com.lorlalio.business.bid.vo.DeployVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeployService extends IBaseService<DeployEntity> {

    DeployVO queryDetail(Long id);
}
