/*
 * Service contract for material conjecture entities: on top of the inherited base operations, it
 * starts conjecture for a bill given its id, code and type code, and writes those bill details
 * back onto identify records selected by id.
 */
package com.lorlalio.business.zdsmaterial.plan.conjecture.service;

import com.lorlalio.business.zdsmaterial.plan.conjecture.bean.MaterialConjectureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Collection;

public interface IMaterialConjectureService extends IBaseService<MaterialConjectureEntity> {

    /**
     * 开始拼料
     */
    void startConjecture(String billId, String billCode, String billTypeCode);

    /**
     * 回填识别记录的单据信息
     */
    void fillBillInfo(Collection<String> identifyIds, Long billId, String billCode, String billTypeCode);
}
