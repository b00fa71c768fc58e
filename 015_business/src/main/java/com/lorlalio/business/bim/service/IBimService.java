/*
 * Service for BimEntity records that adds save-or-update from a BimVO, plus detail and state
 * syncing by id.
 */
package com.lorlalio.business.bim.service;

import com.lorlalio.business.bim.bean.BimEntity;
import com.lorlalio.business.bim.vo.BimVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 *  服务类
 */
public interface IBimService extends IBaseService<BimEntity> {

    BimVO saveOrUpdate(BimVO model);

    BimVO syncDetail(Long id);

    Boolean syncState(Long id);
}
