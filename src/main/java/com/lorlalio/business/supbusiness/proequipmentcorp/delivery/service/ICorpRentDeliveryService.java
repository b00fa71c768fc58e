/*
 * Service contract for delivery bills, extending IBaseService with bill-level operations that
 * mostly exchange CorpRentDeliveryVO objects rather than raw entities. It covers a paged list
 * query, saving a bill, updating its state, building an initial delivery for a contract, and
 * post-commit handling keyed by bill id.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean.CorpRentDeliveryEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo.CorpRentDeliveryVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Map;

/**
 * sumDeliveredGroupByDetailId returns the delivered quantities for one contract as a map from
 * detail id to a BigDecimal sum.
 */
public interface ICorpRentDeliveryService extends IBaseService<CorpRentDeliveryEntity> {
    /**
     * 分页查询发货单
     * @param param
     * @return
     */
    public IPage<CorpRentDeliveryVO> queryDeliverList(QueryParam param);

    /**
     * 保存发货单
     * @param delivery
     * @return
     */
    public CorpRentDeliveryVO saveDeliver(CorpRentDeliveryVO delivery);

    /**
     * 更新发货单状态
     * @param delivery
     * @return
     */
    Boolean updateDeliverState(CorpRentDeliveryVO delivery);

    /**
     * 查询初始化的发货单
     * @param contractId
     * @return
     */
    public CorpRentDeliveryVO queryInitDelivery(Long contractId);
    /**
     * 按明细主键汇总已发货数量
     * @param contractId
     * @return
     */
    Map<Long, BigDecimal> sumDeliveredGroupByDetailId(Long contractId);

    /**
     * 提交后处理
     * @param billId
     * @return
     */
    CorpRentDeliveryVO saveCommitAfter(Long billId);
}
