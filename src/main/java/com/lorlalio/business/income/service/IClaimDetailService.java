/*
 * Base service for claim detail rows, plus a delete keyed by the parent claim's id.
 */
package com.lorlalio.business.income.service;

import com.lorlalio.business.income.bean.ClaimDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 索赔单明细服务接口类。
 */
public interface IClaimDetailService extends IBaseService<ClaimDetailEntity> {

    void deleteByClaimId(Long claimId);
}
