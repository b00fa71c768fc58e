package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.OrderDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.OrderDetailMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderDetailService;
import com.lorlalio.business.zdsmaterial.material.vo.OrderQueryVo;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 采购订单明细: the order lines of the committed and approved purchase orders, for the purchase ledger.
 */
@Service("orderDetailService")
public class OrderDetailServiceImpl extends BaseServiceImpl<OrderDetailMapper, OrderDetailEntity> implements IOrderDetailService {

    /**
     * Ordered (orderNum) and delivered (deliveryNum) quantity of each material (materialIds), by org when orgIds is given.
     */
    @Override
    public List<PurchaseAnalysisVo> countNum(Map<String, Object> queryParam) {
        return baseMapper.countNum(queryParam);
    }

    /**
     * The order lines of the project (projectId), org (orgId), material (materialId) and categories (categoryIds) given.
     */
    @Override
    public List<OrderQueryVo> orderList(Map<String, Object> queryParam) {
        return baseMapper.orderList(queryParam);
    }
}
