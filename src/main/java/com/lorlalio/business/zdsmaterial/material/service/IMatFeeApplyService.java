package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatFeeApplyService extends IBaseService<MatFeeApplyEntity> {

    String pushBill(MatFeeApplyEntity saveEntity);
}
