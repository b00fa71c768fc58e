/*
 * Service contract for deliveries on top of IBaseService: paged listing, save, state update,
 * initial view by id, delivered sums for one order, a post-commit step, and weigh-key update,
 * check and lookup.
 */
package com.lorlalio.business.supbusiness.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.bean.DeliveryEntity;
import com.lorlalio.business.supbusiness.vo.DeliveryVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

public interface IDeliveryService extends IBaseService<DeliveryEntity> {
    IPage<DeliveryVO> queryDeliverList(QueryParam param);

    DeliveryVO saveDeliver(DeliveryVO deliveryVO);

    Boolean updateDeliverState(DeliveryVO deliveryVO);

    DeliveryVO queryInitDelivery(Long id);

    /**
     * Takes one order id and returns a map from Long ids to BigDecimal quantities, which keeps
     * fractional amounts exact.
     */
    Map<Long, BigDecimal> sumDeliveredGroupByDetailId(Long orderId);

    DeliveryVO saveCommitAfter(Long deliveryId);

    DeliveryVO updateWeighkey(Integer weighkeyType, Long id);

    Boolean checkWeighkey(String weighkey);

    DeliveryVO getDetailByWeighkey(String weighkey);

}
