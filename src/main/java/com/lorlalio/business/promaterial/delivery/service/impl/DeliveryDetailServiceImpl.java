/*
 * Serves delivery-detail lookups by passing a page and a raw query wrapper directly to the
 * mapper's deliveryDetailRef query, with other operations inherited from BaseServiceImpl.
 */
package com.lorlalio.business.promaterial.delivery.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.delivery.bean.DeliveryDetailEntity;
import com.lorlalio.business.promaterial.delivery.mapper.DeliveryDetailMapper;
import com.lorlalio.business.promaterial.delivery.service.IDeliveryDetailService;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name deliveryDetailService, so injection by that name resolves here.
 */
@Service("deliveryDetailService")
public class DeliveryDetailServiceImpl extends BaseServiceImpl<DeliveryDetailMapper, DeliveryDetailEntity> implements IDeliveryDetailService {

    @Override
    public List<DeliveryDetailVO> deliveryDetailRef(Page<DeliveryDetailVO> page, QueryWrapper wrapper) {
        // The inherited baseMapper receives page and wrapper unchanged, so the mapper query does
        // all filtering and paging.
        return baseMapper.deliveryDetailRef(page, wrapper);
    }
}
