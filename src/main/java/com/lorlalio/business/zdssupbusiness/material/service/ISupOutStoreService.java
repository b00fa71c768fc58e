/*
 * Service contract for SupOutStoreEntity that adds a save-or-update from a SupOutStoreVO, with the
 * result wrapped in a CommonResponse.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOutStoreEntity;
import com.lorlalio.business.zdssupbusiness.material.vo.SupOutStoreVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupOutStoreService extends IBaseService<SupOutStoreEntity> {

    CommonResponse<SupOutStoreVO> saveOrUpdate(SupOutStoreVO vo);
}
