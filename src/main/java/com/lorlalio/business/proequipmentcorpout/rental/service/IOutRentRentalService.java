/*
 * Extends the generic IBaseService operations for OutRentRentalEntity with seven calls. saveRental
 * and automaticRental take and return an OutRentRentalVO, and delRental takes a list of them.
 * updateRentalSettlementState applies one state to a list of ids and reports a single boolean.
 * pushCost takes the VO and answers with a CommonResponse, while costPush takes the entity and
 * returns nothing. queryRentalMnyByContractId gives an OutRentalSumVo for a contract id.
 */
package com.lorlalio.business.proequipmentcorpout.rental.service;

import com.lorlalio.business.proequipmentcorpout.rental.bean.OutRentRentalEntity;
import com.lorlalio.business.proequipmentcorpout.rental.vo.OutRentRentalVO;
import com.lorlalio.business.proequipmentcorpout.rental.vo.OutRentalSumVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOutRentRentalService extends IBaseService<OutRentRentalEntity> {

    OutRentRentalVO saveRental(OutRentRentalVO outRentRentalVO);

    boolean updateRentalSettlementState(List<Long> ids, Integer settlementState);

    CommonResponse<OutRentRentalVO> pushCost(OutRentRentalVO outRentRentalVO);

    void costPush(OutRentRentalEntity entity);

    OutRentRentalVO automaticRental(OutRentRentalVO outRentRentalVO);

    void delRental(List<OutRentRentalVO> outRentRentalVOList);

    OutRentalSumVo queryRentalMnyByContractId(Long id);
}
