package com.lorlalio.business.weigh.weighbill.service;

import com.lorlalio.business.weigh.weighbill.bean.WeighbillEntity;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryThirdVO;
import com.lorlalio.business.weigh.weighbill.vo.WeighApplyThirdVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * One weighbridge platform: a bean of this type, named in the integration's realizationClass,
 * pushes deliveries and weighing applications to it.
 */
public interface IPushDataToThirdService extends IBaseService<WeighbillEntity> {

    CommonResponse<String> pushDataToThird(DeliveryThirdVO deliveryThirdVO);

    /** A platform that takes no applications has nothing to push. */
    default CommonResponse<String> pushApplyToThird(WeighApplyThirdVO weighApply) {
        return CommonResponse.success("推送成功");
    }
}
