/*
 * Service contract for concrete deliveries: a paged list, saving, a state update, per-detail
 * totals, and two delivery views built from a driver history id.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteDeliveryEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteDeliveryVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

/**
 * @ClassName: IConcreteDeliveryService
 */
public interface IConcreteDeliveryService extends IBaseService<ConcreteDeliveryEntity> {

    IPage<ConcreteDeliveryVO> queryDeliverList(QueryParam queryParam);

    ConcreteDeliveryVO saveDeliver(ConcreteDeliveryVO deliveryVO);

    Boolean updateDeliverState(ConcreteDeliveryVO deliveryVO);

    /**
     * Takes a driver history id rather than a delivery id, like saveCommitAfter below.
     */
    ConcreteDeliveryVO queryInitDelivery(Long driverHisId);

    /**
     * Returns a map from detail id to a BigDecimal quantity for the given delivery id, so amounts
     * stay exact.
     */
    Map<Long,BigDecimal> sumDeliveredGroupByDetailId(Long deliverId);

    ConcreteDeliveryVO saveCommitAfter(Long driverHisId);
}
