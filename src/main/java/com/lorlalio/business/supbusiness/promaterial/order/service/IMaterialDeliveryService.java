/*
 * Service contract for deliveries: a paged VO listing driven by a QueryParam, saving and state
 * changes from a MaterialDeliveryVO, and helpers keyed by order id that build an initial delivery,
 * total delivered amounts and run a save after commit.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialDeliveryEntity;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialDeliveryVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

public interface IMaterialDeliveryService extends IBaseService<MaterialDeliveryEntity> {

    IPage<MaterialDeliveryVO> queryDeliverList(QueryParam queryParam);

    MaterialDeliveryVO saveDeliver(MaterialDeliveryVO materialDeliveryVO);

    Boolean updateDeliverState(MaterialDeliveryVO materialDeliveryVO);

    MaterialDeliveryVO queryInitDelivery(Long orderId);

    /**
     * For one order id, returns a map from Long detail ids to BigDecimal delivered totals.
     */
    Map<Long, BigDecimal> sumDeliveredGroupByDetailId(Long orderId);

    MaterialDeliveryVO saveCommitAfter(Long orderId);
}
