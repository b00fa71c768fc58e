/*
 * Declares the delivery service over DeliveryEntity. Its saveOrUpdate, deliver and unDeliver
 * return the DeliveryVO wrapped in a CommonResponse, while queryDetails returns a bare DeliveryVO
 * for an id named orderId.
 */
package com.lorlalio.business.wzxt.service;

import com.lorlalio.business.wzxt.bean.DeliveryEntity;
import com.lorlalio.business.wzxt.vo.DeliveryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeliveryService extends IBaseService<DeliveryEntity> {

    DeliveryVO queryDetails(Long orderId);

    CommonResponse<DeliveryVO> saveOrUpdate(DeliveryVO vo);

    CommonResponse<DeliveryVO> deliver(Long id);

    CommonResponse<DeliveryVO> unDeliver(Long id);
}
