package com.lorlalio.business.zdsmaterial.plan.conjecture.service;

import com.lorlalio.business.zdsmaterial.plan.conjecture.bean.MaterialConjectureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialConjectureService extends IBaseService<MaterialConjectureEntity> {

    /**
     * 开始拼料
     */
    void startConjecture(String billId, String billCode, String billTypeCode);
}
