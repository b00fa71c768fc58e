/*
 * Declares the rental service contract for RentRentalEntity. On top of the generic IBaseService
 * operations, it adds saving with child data, settlement state, cost pushing, automatic creation,
 * deletion and contract totals.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentRentalVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentalSumVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * (RentRentalEntity)表服务接口
 */
public interface IRentRentalService extends IBaseService<RentRentalEntity> {
    //保存租赁及相关子表数据
    RentRentalVO saveRental(RentRentalVO rentalVO);
    //更新租赁结算状态
    boolean updateRentalSettlementState(List<Long> ids,Integer state);
    /**
     * 推送成本
     */
    CommonResponse<RentRentalVO> pushCost(RentRentalVO rentalVO);
    /**
     * Returns nothing, so unlike pushCost the caller gets no response to inspect.
     */
    void costPush(RentRentalEntity rentalEntity);

    // 自动生成计量
    RentRentalVO automaticRental(RentRentalVO rentalVO);

    void delRental(List<RentRentalVO> rentalVOList);
    RentalSumVo queryRentalMnyByContractId(Long contractId);
}
