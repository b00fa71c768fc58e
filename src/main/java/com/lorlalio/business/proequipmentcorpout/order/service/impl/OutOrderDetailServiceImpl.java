/*
 * Serves the lines of rent-out orders over OutOrderDetailMapper. As the bean named
 * outOrderDetailService, it is the service that the @SubEntity link of OutOrderEntity names for
 * loading and saving lines. deleteOrderDetailByOrderId clears an order's lines by their order_id
 * column.
 */
package com.lorlalio.business.proequipmentcorpout.order.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorpout.order.bean.OutOrderDetailEntity;
import com.lorlalio.business.proequipmentcorpout.order.mapper.OutOrderDetailMapper;
import com.lorlalio.business.proequipmentcorpout.order.service.IOutOrderDetailService;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderDetailVO;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderVO;
import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The lines of a rent-out order. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("outOrderDetailService")
public class OutOrderDetailServiceImpl extends BaseServiceImpl<OutOrderDetailMapper, OutOrderDetailEntity> implements IOutOrderDetailService {

    /**
     * Deletes every line whose order_id equals id in one statement built from a QueryWrapper. The
     * result of remove is discarded, so the method returns true even when the order had no lines.
     */
    @Override
    public Boolean deleteOrderDetailByOrderId(Long id) {
        QueryWrapper<OutOrderDetailEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("order_id", id);
        super.remove(wrapper);
        return true;
    }

    /**
     * This method and the ones below throw with the interface and method name in the message, so
     * any call fails before the table is touched.
     */
    @Override
    public List<OutOrderDetailVO> geOutOrderDetail(QueryWrapper queryWrapper, Long orderId) {
        throw new UnsupportedOperationException("IOutOrderDetailService.geOutOrderDetail");
    }

    @Override
    public List<OutOrderVO> queryOrderNumTotal(List<Long> offeringIds) {
        throw new UnsupportedOperationException("IOutOrderDetailService.queryOrderNumTotal");
    }

    @Override
    public void saveOrUpdateNum(List<OutStoreDetailEntity> outStoreDetailEntities) {
        throw new UnsupportedOperationException("IOutOrderDetailService.saveOrUpdateNum");
    }

    @Override
    public void deleteNum(List<OutStoreDetailEntity> outStoreDetailEntities) {
        throw new UnsupportedOperationException("IOutOrderDetailService.deleteNum");
    }
}
