/*
 * Checks whether an order-cancellation record may be saved or submitted. checkCancel throws
 * BusinessException in three cases: another cancel record already exists for the same order, the
 * order carries an official seal, or the order's e-signature status is not one of the three
 * allowed states. If none applies, it returns normally.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderCancelEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.enums.SignStatusEnum;
import com.lorlalio.business.zdsmaterial.erp.mapper.OrderCancelMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderCancelService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("orderCancelService")
public class OrderCancelServiceImpl extends BaseServiceImpl<OrderCancelMapper, OrderCancelEntity> implements IOrderCancelService {
    @Autowired
    private IOrderService orderService;

    @Override
    public void checkCancel(OrderCancelEntity entity) {
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("order_id",entity.getOrderId());
        // A new record with a null id is blocked by any existing cancel for the order, while an
        // existing record ignores its own row.
        if(null != entity.getId()){
            queryWrapper.ne("id",entity.getId());
        }
        List cancelList = super.list(queryWrapper);
        if(CollectionUtils.isNotEmpty(cancelList) && cancelList.size() > 0){
            throw new BusinessException("该订单作废记录已存在，不能保存！");
        }

        // The order must exist, or the seal check below dereferences null.
        OrderEntity orderEntity = orderService.selectById(entity.getOrderId());
        // 判断订单是否盖章，盖章后不能进行作废审批
        if("1".equals(orderEntity.getIsOfficialSeal())){
            throw new BusinessException("订单已盖章，不能作废！");
        }
        // 订单是否进行了电子签章
        if(null != orderEntity.getSignStatus()){
            // Only 申请, 撤回 and 拒签 allow cancellation; any other status is named in the error
            // message.
            if(!SignStatusEnum.申请.getCode().equals(orderEntity.getSignStatus()) && !SignStatusEnum.撤回.getCode().equals(orderEntity.getSignStatus())
                    && !SignStatusEnum.拒签.getCode().equals(orderEntity.getSignStatus())){
                throw new BusinessException("订单签章状态为" + SignStatusEnum.getEnumByCode(orderEntity.getSignStatus()).getDescription() + "，不能作废！");
            }
        }
    }
}
