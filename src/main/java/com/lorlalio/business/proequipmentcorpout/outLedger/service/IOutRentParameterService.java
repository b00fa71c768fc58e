/*
 * Service contract for the rent parameter ledger header, adding single and batch saves, changes by
 * action type, cancellation, removal by source, two checks and a contract-based lookup to the base
 * service.
 */
package com.lorlalio.business.proequipmentcorpout.outLedger.service;

import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterEntity;
import com.lorlalio.business.proequipmentcorpout.outLedger.vo.OutRentParameterVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 租赁进退场台账主表服务接口
 */
public interface IOutRentParameterService extends IBaseService<OutRentParameterEntity> {

    /**
     * Single-record form of the list overload below.
     */
    void saveOrUpdateOutRentParams(OutRentParameterVO params);

    void saveOrUpdateOutRentParams(List<OutRentParameterVO> params);

    /**
     * Takes entities plus an actionType string naming the change to apply.
     */
    void changeParameter(List<OutRentParameterEntity> entity, String actionType);

    void cancelParameter(List<Long> ids, String deleteByGradeType, Long id);

    String removeBySourceId(Long sourceId, String sourceType);

    void checkValidation(List<Long> ledgerIdList, String countType, Long paramId, Long contractId,
                         Map<Long, Date> ledgerDateMap);

    void checkNoEffectData(List<Long> ids, Long billId, Long billDetailId);

    /**
     * Takes a bill id, a contract id and a settlement end date, and returns VOs.
     */
    List<OutRentParameterVO> getRentParameterByContractId(Long billId, Long contractId, Date settleEndTime);
}
