/*
 * Service contract for ChangeQuotaanalysisEntity that inherits IBaseService's generic operations
 * and adds one save call that works on VOs.
 */
package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.ChangeQuotaanalysisEntity;
import com.lorlalio.business.bedget.vo.ChangeQuotaanalysisVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of ChangeQuotaanalysis: CRUD, and saving a change bill.
 */
public interface IChangeQuotaanalysisService extends IBaseService<ChangeQuotaanalysisEntity> {

    /**
     * Takes and returns the VO rather than the entity, wrapping the result in a CommonResponse.
     */
    CommonResponse<ChangeQuotaanalysisVO> saveChange(ChangeQuotaanalysisVO saveOrUpdateVO);

}
