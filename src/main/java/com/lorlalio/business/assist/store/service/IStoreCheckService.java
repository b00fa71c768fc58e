/*
 * Service contract for StoreCheckEntity records. It adds a checked save, removal, rollback and
 * checkout over lists of ids, a check for one store on a given date, and surplus material pricing
 * from a StoreCheckVO.
 */
package com.lorlalio.business.assist.store.service;

import com.lorlalio.business.assist.store.bean.StoreCheckEntity;
import com.lorlalio.business.assist.store.vo.StoreCheckVO;
import com.lorlalio.business.assist.store.vo.UseMaterialPriceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IStoreCheckService extends IBaseService<StoreCheckEntity> {

    CommonResponse saveCheckStore(StoreCheckEntity entity);

    CommonResponse myRemoveByIds(List<Long> ids);

    CommonResponse checkRollback(List<Long> ids);

    CommonResponse checkOut(List<Long> ids);

    /**
     * The date arrives as a String, so the accepted format is set by the implementation rather
     * than by this signature.
     */
    CommonResponse checkByDate(Long storeId, String checkDate);

    CommonResponse<UseMaterialPriceVO> turnSurplusMaterialPrice(StoreCheckVO storeCheckVO);

}
