/*
 * Stores delivery documents pushed as JSON and finds a delivery from one of its detail rows.
 * savePushDelivery is an upsert keyed by source id and delivery type. An existing head keeps its
 * id, while its detail rows are deleted and rebuilt from the pushed array. queryByDetailId looks
 * up detail rows through the detail service and returns the first head whose type matches.
 */
package com.lorlalio.business.promaterial.delivery.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.promaterial.delivery.bean.DeliveryDetailEntity;
import com.lorlalio.business.promaterial.delivery.bean.DeliveryEntity;
import com.lorlalio.business.promaterial.delivery.mapper.DeliveryMapper;
import com.lorlalio.business.promaterial.delivery.service.IDeliveryDetailService;
import com.lorlalio.business.promaterial.delivery.service.IDeliveryService;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("deliveryService")
public class DeliveryServiceImpl extends BaseServiceImpl<DeliveryMapper, DeliveryEntity> implements IDeliveryService {

    @Autowired
    private IDeliveryDetailService deliveryDetailService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public DeliveryEntity savePushDelivery(JSONObject delivery, Integer deliveryType, String detailListName) {
        // The tenant is cleared here on the head and below on each detail, so the tenant value in
        // the pushed JSON is not stored.
        DeliveryEntity entity = delivery.toJavaObject(DeliveryEntity.class);
        entity.setDeliveryType(deliveryType);
        entity.setTenantId(null);
        // limit 1 keeps getOne to a single row in case several heads share a source id and type.
        DeliveryEntity stored = getOne(Wrappers.<DeliveryEntity>lambdaQuery().eq(DeliveryEntity::getSourceId, entity.getSourceId())
                .eq(DeliveryEntity::getDeliveryType, deliveryType).last("limit 1"));
        entity.setId(stored == null ? null : stored.getId());
        // Old details of a matched head are removed before the new ones are saved, so a repeated
        // push replaces the rows instead of adding to them.
        if (stored != null) {
            deliveryDetailService.remove(Wrappers.<DeliveryDetailEntity>lambdaQuery().eq(DeliveryDetailEntity::getDeliveryId, stored.getId()));
        }
        List<DeliveryDetailEntity> details = new ArrayList<>();
        JSONArray rows = delivery.getJSONArray(detailListName);
        // detailListName names the JSON array that holds the rows. A missing array gives an empty
        // detail list.
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            DeliveryDetailEntity detail = row.toJavaObject(DeliveryDetailEntity.class);
            // Ids and the parent link are cleared on each row. The spec field is filled from the
            // pushed key "specification".
            detail.setId(null);
            detail.setTenantId(null);
            detail.setDeliveryId(null);
            detail.setSpec(row.getString("specification"));
            details.add(detail);
        }
        entity.setDeliveryDetailList(details);
        saveOrUpdate(entity, false);
        return entity;
    }

    @Override
    public DeliveryVO queryByDetailId(Long detailId, Integer deliveryType) {
        // A detail matches when either its own id or its source detail id equals detailId, so
        // callers may pass either kind.
        List<DeliveryDetailEntity> details = deliveryDetailService.list(Wrappers.<DeliveryDetailEntity>lambdaQuery()
                .and(q -> q.eq(DeliveryDetailEntity::getId, detailId).or().eq(DeliveryDetailEntity::getSourceDetailId, detailId)));
        // Each matching row costs one head lookup. The first head with the requested type wins,
        // and null comes back when none matches.
        for (DeliveryDetailEntity detail : details) {
            DeliveryEntity delivery = selectById(detail.getDeliveryId());
            if (delivery != null && deliveryType.equals(delivery.getDeliveryType())) {
                return BeanMapper.map(delivery, DeliveryVO.class);
            }
        }
        return null;
    }
}
