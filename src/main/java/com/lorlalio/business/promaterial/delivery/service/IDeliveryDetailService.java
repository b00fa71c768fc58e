/*
 * Service contract for delivery detail rows. DeliveryServiceImpl uses it to remove a replaced
 * bill's rows and to find a row by its own id or its supplier-side id.
 */
package com.lorlalio.business.promaterial.delivery.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.delivery.bean.DeliveryDetailEntity;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDeliveryDetailService extends IBaseService<DeliveryDetailEntity> {

    List<DeliveryDetailVO> deliveryDetailRef(Page<DeliveryDetailVO> page, QueryWrapper wrapper);
}
