/*
 * Maps CheckVO objects to CheckEntity rows and back, builds unsaved checks from a delivery or an
 * order, flags a check as pushed, and attaches its weighbills. Reads of source bills go through
 * the delivery, order and check-weigh services. Writes go through the inherited BaseServiceImpl
 * over CheckMapper.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.CheckDetailEntity;
import com.lorlalio.business.wzxt.bean.CheckEntity;
import com.lorlalio.business.wzxt.bean.CheckWeighEntity;
import com.lorlalio.business.wzxt.bean.DeliveryEntity;
import com.lorlalio.business.wzxt.bean.OrderEntity;
import com.lorlalio.business.wzxt.mapper.CheckMapper;
import com.lorlalio.business.wzxt.service.ICheckService;
import com.lorlalio.business.wzxt.service.ICheckWeighService;
import com.lorlalio.business.wzxt.service.IDeliveryService;
import com.lorlalio.business.wzxt.service.IOrderService;
import com.lorlalio.business.wzxt.vo.CheckAnalysisVO;
import com.lorlalio.business.wzxt.vo.CheckDetailVO;
import com.lorlalio.business.wzxt.vo.CheckDetailsVO;
import com.lorlalio.business.wzxt.vo.CheckVO;
import com.lorlalio.business.wzxt.vo.CheckWeighVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Check bills: saved with their detail rows, made from a delivery or an order, pushed to the
 * store on approval (pushState 1).
 */
@Service("checkService")
public class CheckServiceImpl extends BaseServiceImpl<CheckMapper, CheckEntity> implements ICheckService {

    @Autowired
    private IDeliveryService deliveryService;
    @Autowired
    private IOrderService orderService;
    @Autowired
    private ICheckWeighService checkWeighService;

    @Override
    public CheckVO saveOrUpdate(CheckVO vo) {
        // The save path maps the VO to an entity, saves it through the base class, then maps the
        // entity back. The result therefore shows any values the save set on the entity, rather
        // than the caller's VO.
        CheckEntity entity = BeanMapper.map(vo, CheckEntity.class);
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, CheckVO.class);
    }

    @Override
    public List<CheckAnalysisVO> querAnalysisList(Page<CheckAnalysisVO> page, QueryWrapper queryWrapper) {
        // The page and the query are passed straight to the mapper; nothing is filtered or counted
        // in this method.
        return baseMapper.querAnalysisList(page, queryWrapper);
    }

    @Override
    public List<CheckDetailsVO> queryDetailsList(Page<CheckDetailsVO> page, QueryWrapper queryWrapper) {
        return baseMapper.queryDetailsList(page, queryWrapper);
    }

    @Override
    public CheckVO deliveryToCheck(Long deliveryId) {
        // Loads the delivery with selectById; its deliveryDetail list feeds the check lines below.
        DeliveryEntity delivery = deliveryService.selectById(deliveryId);
        CheckVO vo = BeanMapper.map(delivery, CheckVO.class);
        // Clears the copied id and bill code; left in place, the new check would carry over the
        // delivery's own id and code.
        vo.setId(null);
        vo.setBillCode(null);
        // Keeps the link back to the source delivery.
        vo.setDeliveryId(deliveryId);
        vo.setCheckDetail(BeanMapper.mapList(delivery.getDeliveryDetail(), CheckDetailVO.class));
        // Clears each line's id for the same reason, so no line carries a delivery line's id.
        vo.getCheckDetail().forEach(d -> d.setId(null));
        return vo;
    }

    @Override
    public CheckVO orderToCheck(Long orderId) {
        // Same steps as deliveryToCheck, but for an order: header fields are copied by name, the
        // id and bill code are cleared, and orderId is kept. The purchaseOrderDetail lines are
        // then copied with their ids cleared.
        OrderEntity order = orderService.selectById(orderId);
        CheckVO vo = BeanMapper.map(order, CheckVO.class);
        vo.setId(null);
        vo.setBillCode(null);
        vo.setOrderId(orderId);
        vo.setCheckDetail(BeanMapper.mapList(order.getPurchaseOrderDetail(), CheckDetailVO.class));
        vo.getCheckDetail().forEach(d -> d.setId(null));
        return vo;
    }

    @Override
    public Boolean deleteIds(List<Long> ids) {
        return super.removeByIds(ids);
    }

    @Override
    public Boolean pushThirdStore(Long id) {
        // Only the stored flag changes: the row is read, pushState is set to 1, and the whole
        // entity is written back. No other system is contacted here, and the update result is
        // returned.
        CheckEntity entity = super.selectById(id);
        entity.setPushState(1);
        return super.updateById(entity);
    }

    @Override
    public CheckVO queryDetailWeigh(CheckVO vo) {
        // Finds the weigh rows whose checkId equals the VO's id, so the VO must carry a saved
        // check's id. The same VO is filled in and returned.
        List<CheckWeighEntity> weighs = checkWeighService.list(Wrappers.<CheckWeighEntity>lambdaQuery().eq(CheckWeighEntity::getCheckId, vo.getId()));
        vo.setCheckWeigh(BeanMapper.mapList(weighs, CheckWeighVO.class));
        return vo;
    }
}
