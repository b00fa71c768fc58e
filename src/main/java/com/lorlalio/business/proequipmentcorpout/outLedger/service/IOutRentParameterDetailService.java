/*
 * Service contract for rent parameter detail rows, adding two deletions to the base service.
 */
package com.lorlalio.business.proequipmentcorpout.outLedger.service;

import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 租赁进退场台账明细服务接口
 */
public interface IOutRentParameterDetailService extends IBaseService<OutRentParameterDetailEntity> {


    /**
     * Removal keyed by one parameter id plus a type string.
     */
    void delParameterDetail(Long parameterId, String type);

    /**
     * Batch form taking a list of ids with one shared type string.
     */
    void delParameterDetailList(List<Long> ids, String type);
}
