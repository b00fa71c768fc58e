/*
 * Service contract for SupOrderDetailEntity that adds lookups of details by a single order id or
 * by a list of order ids.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupOrderDetailService extends IBaseService<SupOrderDetailEntity> {

    List<SupOrderDetailEntity> getAllByOrderId(Long orderId);

    List<SupOrderDetailEntity> getAllByOrderIds(List<Long> orderIds);
}
