/*
 * Declares the material start service for StartEntity, with time validation against the current
 * org name and contract validation by old entity id and org id.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.StartEntity;
import com.lorlalio.business.rmat.vo.StartVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料启用 服务类
 * </p>
 *
 */
public interface IStartService extends IBaseService<StartEntity> {
    String validateTime(StartVO startVO, String currentOrgName);

    String validateContract(String oldEntityId,Long orgId);
}
