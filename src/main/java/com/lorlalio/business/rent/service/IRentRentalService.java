/*
 * Declares the rental-record service on top of the generic base service for RentRentalEntity.
 * Saving and automatic generation take and return a RentRentalVO, and settlement state is changed
 * in bulk for a list of ids. Cost pushing comes as a VO form that returns a response and a void
 * entity form, and deletion works by VO list or by single id.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentRentalEntity;
import com.lorlalio.business.rent.vo.RentRentalVO;
import com.lorlalio.business.rent.vo.RentalSumVo;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 租赁主服务接口类
 */
public interface IRentRentalService extends IBaseService<RentRentalEntity> {

    RentRentalVO saveRental(RentRentalVO vo);

    /**
     * Overload without the Boolean flag; the three-argument form below takes the same id list and
     * state plus that flag.
     */
    boolean updateRentalSettlementState(List<Long> rentalIdList, Integer settlementState);

    /**
     * 更新结算单验收标志
     * @param rentalIdList
     * @param settlementState
     * @param sign 是否同步更新结算时间：0表示是
     * @return
     */
    boolean updateRentalSettlementState(List<Long> rentalIdList, Integer settlementState, Boolean sign);

    CommonResponse<RentRentalVO> pushCost(RentRentalVO rentalVO);

    void costPush(RentRentalEntity rentalEntity);

    /***
     * @description 租金自动生成方法
     * @param vo
     * @return com.lorlalio.business.rent.vo.RentRentalVO
     */
    RentRentalVO automaticRental(RentRentalVO vo);

    void delRental(List<RentRentalVO> rentalVOS);

    RentalSumVo queryRentalMnyByContractId(Long contractId);

    void delRentalById(Long id);

    ParamsCheckVO checkParams(RentRentalVO rental);
}
