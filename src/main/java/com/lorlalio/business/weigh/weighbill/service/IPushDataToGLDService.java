/*
 * Declares a service contract over weighbill entities that inherits the generic base service
 * operations and adds one push operation.
 */
package com.lorlalio.business.weigh.weighbill.service;

import com.lorlalio.business.weigh.weighbill.bean.WeighbillEntity;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryThirdVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPushDataToGLDService extends IBaseService<WeighbillEntity> {

    /**
     * Takes a delivery view object and returns a CommonResponse carrying a String.
     */
    CommonResponse<String> pushDataToGLD(DeliveryThirdVO vo);
}
