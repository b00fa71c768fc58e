/*
 * Looks up non-deleted deliveries whose history id equals the request parameter, gathers their
 * non-deleted detail rows, and fills in a transform rate for each detail before returning them as
 * view objects. For each delivery, weigh-detail rows for the detail materials are queried twice,
 * once under the delivery's parent org and once under its own org. Each result becomes a map from
 * material id to rate. The rates are written into the same entity objects already held in the
 * response list, so the mapped output carries them.
 */
package com.lorlalio.business.wzxt.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.wzxt.bean.DeliveryDetailEntity;
import com.lorlalio.business.wzxt.bean.DeliveryEntity;
import com.lorlalio.business.wzxt.bean.WeighDetailEntity;
import com.lorlalio.business.wzxt.service.IDeliveryDetailService;
import com.lorlalio.business.wzxt.service.IDeliveryService;
import com.lorlalio.business.wzxt.service.IWeighDetailService;
import com.lorlalio.business.wzxt.vo.DeliveryDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/gfgetTrans/")
public class GetTransformRateApi {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IDeliveryService deliveryService;
    @Autowired
    private IDeliveryDetailService deliveryDetailService;
    @Autowired
    private IWeighDetailService weighDetailService;

    /**
     * Served as a GET under /api/gfgetTrans/getTransformRate; pkDelivery is optional and is passed
     * unchanged into the history-id condition.
     */
    @GetMapping("getTransformRate")
    public CommonResponse<List<DeliveryDetailVO>> getTransformRate(@RequestParam(required = false) String pkDelivery){
        LambdaQueryWrapper<DeliveryEntity> lambdaD = Wrappers.lambdaQuery();
        lambdaD.eq(DeliveryEntity::getHistoryId, pkDelivery);
        // Only rows whose dr column is 0 are returned, and the detail query below applies the same
        // condition.
        lambdaD.eq(DeliveryEntity::getDr,0);
        List<DeliveryEntity> deliveryEntityList = deliveryService.list(lambdaD);
        // Collects details across all deliveries, in delivery order and then detail order. It
        // stays empty when no delivery matches, which gives a success response with an empty list.
        List<DeliveryDetailEntity> deliveryDetailEntityList = new ArrayList<DeliveryDetailEntity>();
        if(CollectionUtils.isNotEmpty(deliveryEntityList)){
            for (DeliveryEntity deliveryEntity : deliveryEntityList){
                LambdaQueryWrapper<DeliveryDetailEntity> lambdaDetail = Wrappers.lambdaQuery();
                lambdaDetail.eq(DeliveryDetailEntity::getDeliveryId, deliveryEntity.getId());
                lambdaDetail.eq(DeliveryDetailEntity::getDr,0);
                // The details of every matching delivery are added to the response list.
                List<DeliveryDetailEntity> detailList = deliveryDetailService.list(lambdaDetail);
                // Only references are added, so the setTransformRate calls further down still
                // reach the objects in this list.
                deliveryDetailEntityList.addAll(detailList);
                // With no details there are no materials to look up, so both weigh queries for
                // this delivery are skipped.
                if(CollectionUtils.isEmpty(detailList)){
                    continue;
                }
                // Material ids may repeat across details. The maps are keyed by id, so every
                // detail with the same material receives the same rate.
                List<Long> pkMaterialList = detailList.stream().map(DeliveryDetailEntity::getMaterialId).collect(Collectors.toList());
                // Both maps start empty so that an empty weigh result falls through to the next
                // source instead of leaving a null map.
                Map<Long,BigDecimal> matMap = new HashMap<Long,BigDecimal>();
                Map<Long,BigDecimal> orgmatMap = new HashMap<Long,BigDecimal>();
                LambdaQueryWrapper<WeighDetailEntity> lambda = Wrappers.lambdaQuery();
                lambda.eq(WeighDetailEntity::getOrgId, deliveryEntity.getParentOrgId());
                lambda.in(WeighDetailEntity::getMaterialId, pkMaterialList);
                List<WeighDetailEntity> detailsOrgs = weighDetailService.list(lambda);
                if(CollectionUtils.isNotEmpty(detailsOrgs)){
                    // Rows with a null rate are skipped, and when two weigh rows share a material
                    // id the first rate is kept.
                    orgmatMap = detailsOrgs.stream().filter(d -> d.getTransformRate()!=null).collect(Collectors.toMap(WeighDetailEntity::getMaterialId,WeighDetailEntity::getTransformRate,(a,b)->a));
                }
                // A fresh wrapper is needed because adding to the previous one would merge the
                // parent-org and own-org conditions into a single query.
                lambda = Wrappers.lambdaQuery();
                lambda.in(WeighDetailEntity::getMaterialId, pkMaterialList);
                lambda.eq(WeighDetailEntity::getOrgId, deliveryEntity.getOrgId());
                List<WeighDetailEntity> details = weighDetailService.list(lambda);
                if(CollectionUtils.isNotEmpty(details)){
                    // The same rules for null and repeated rates hold here. Entries in this map take precedence over the
                    // parent-org map below.
                    matMap = details.stream().filter(d -> d.getTransformRate()!=null).collect(Collectors.toMap(WeighDetailEntity::getMaterialId,WeighDetailEntity::getTransformRate,(a,b)->a));
                }
                // rate of the delivery's own org first, then the parent org, otherwise 1
                for(DeliveryDetailEntity deliveryDetailEntity : detailList){
                    // Example: if material 7 has no own-org rate and a parent-org rate of 0.5, it
                    // gets 0.5, and material 8 with neither gets 1.
                    BigDecimal transformRate = matMap.get(deliveryDetailEntity.getMaterialId());
                    if(transformRate==null){
                        transformRate = orgmatMap.get(deliveryDetailEntity.getMaterialId());
                    }
                    if(transformRate==null){
                        transformRate=new BigDecimal(1);
                    }
                    deliveryDetailEntity.setTransformRate(transformRate);
                }
            }
        }

        // Detail entities are mapped to DeliveryDetailVO in list order and wrapped in a success
        // response.
        return CommonResponse.success(BeanMapper.mapList(deliveryDetailEntityList, DeliveryDetailVO.class));
    }
}
