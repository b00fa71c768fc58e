package com.lorlalio.business.zdsmaterial.erp.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.DeliveryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDeliveryService extends IBaseService<DeliveryEntity> {
    DeliveryVO saveSupDelivery(DeliveryVO delivery);

    void updateAcceptStatus(Long deliveryId, Integer acceptStatus);

    DeliveryEntity getBySourceId(String id);

    String billDel(DeliveryEntity delivery);

    String updateSupDelivery(DeliveryEntity delivery);

    /**
     * isPaln is a boxed Boolean, so null can reach it from the call site. Pass an explicit value.
     */
    void returnDeliveryOrOrder(AcceptEntity accept, Boolean isPaln);

    List<DeliveryVO> getAllByOrderId(Long orderId);

    /**
     * Takes a MyBatis-Plus Page and QueryWrapper directly, so callers build the query conditions
     * themselves.
     */
    List<DeliveryVO> queryPageData(Page<DeliveryVO> pagination, QueryWrapper queryWrapper);
}
