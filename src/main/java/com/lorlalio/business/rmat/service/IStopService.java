/*
 * Declares the material stop service for StopEntity, with time validation against the current org
 * name and contract validation by old entity id and org id.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.StopEntity;
import com.lorlalio.business.rmat.vo.StopVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料停用 服务类
 * </p>
 *
 */
public interface IStopService extends IBaseService<StopEntity> {
    String validateTime(StopVO stopVO, String currentOrgName);

    String validateContract(String oldEntityId,Long orgId);
}
