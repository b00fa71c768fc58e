/*
 * Service for deploy-change bills: it lists a bill's history records, saves or updates a bill from
 * its view object, and finds the unfinished change for a master plan id.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.DeployChangeEntity;
import com.lorlalio.business.bid.vo.DeployChangeHisVO;
import com.lorlalio.business.bid.vo.DeployChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDeployChangeService extends IBaseService<DeployChangeEntity> {

    List<DeployChangeHisVO> queryDetailRecord(Long id);

    DeployChangeVO saveOrUpdate(DeployChangeVO deployChangeVO);

    DeployChangeEntity getUnFinishedChange(Long masterPlanId);

}
