/*
 * Service for deploy-change history rows: the inherited base operations plus a query that returns
 * one row's detail view by id.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.DeployChangeHisEntity;
import com.lorlalio.business.bid.vo.DeployChangeHisVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeployChangeHisService extends IBaseService<DeployChangeHisEntity> {

    DeployChangeHisVO queryDetail(Long id);
}
