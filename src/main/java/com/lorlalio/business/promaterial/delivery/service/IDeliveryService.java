/*
 * Service contract for delivery headers, implemented by DeliveryServiceImpl. The two push
 * controllers call savePushDelivery with their delivery type, and DeliveryApi calls
 * queryByDetailId to find a bill from one of its detail rows.
 */
package com.lorlalio.business.promaterial.delivery.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.delivery.bean.DeliveryEntity;
import com.lorlalio.business.promaterial.delivery.vo.DeliveryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDeliveryService extends IBaseService<DeliveryEntity> {

    /**
     * 保存供应商推送的发货单（deliveryType 0 材料、1 混凝土；其明细在 detailListName 下），同一供方发货单再推送时替换
     */
    DeliveryEntity savePushDelivery(JSONObject delivery, Integer deliveryType, String detailListName);

    /** 含该明细（本方或供方明细 id）的发货单，无则为空 */
    DeliveryVO queryByDetailId(Long detailId, Integer deliveryType);
}
