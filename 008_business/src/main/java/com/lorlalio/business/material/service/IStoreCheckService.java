/*
 * Store-check service that adds lookup by code, two per-store lookups of check bills, and a save
 * wrapper that returns the saved bill as a VO.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.material.bean.StoreCheckEntity;
import com.lorlalio.business.material.vo.StoreCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStoreCheckService extends IBaseService<StoreCheckEntity> {

    StoreCheckVO queryByCode(String code);

    StoreCheckVO queryInvalidBillByStoreId(Long storeId);

    /**
     * 封装保存方法
     */
    StoreCheckVO saveCheckStore(StoreCheckEntity storeCheck);

    StoreCheckVO getLatestStoreCheck(Long storeId);
}
