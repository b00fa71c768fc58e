package com.lorlalio.business.weigh.weighbill.service;

import com.lorlalio.business.weigh.weighbill.bean.WeighbillEntity;
import com.lorlalio.business.weigh.weighbill.vo.DelWeighbillVO;
import com.lorlalio.business.weigh.weighbill.vo.PushWeighbillVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWeighbillService extends IBaseService<WeighbillEntity> {

    /** Saves a weighing pushed by a weighbridge system, replacing its earlier push if not yet accepted. */
    CommonResponse<String> saveWeigh(PushWeighbillVO weighVO);

    CommonResponse<String> deleteWeigh(DelWeighbillVO weighVO);

    /** Replaces the images of a pushed weighing. */
    CommonResponse<String> saveWeighImgs(PushWeighbillVO weighVO);
}
