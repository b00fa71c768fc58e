package com.lorlalio.business.proequipmentcorpout.order.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorpout.order.bean.OutOrderDetailEntity;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderDetailVO;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderVO;
import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName: 出库单子表
 */
public interface IOutOrderDetailService extends IBaseService<OutOrderDetailEntity>{

    //根据主表id删除所有数据
    Boolean deleteOrderDetailByOrderId(Long id);

    //查出所有子表数据，处理后返回给页面
    List<OutOrderDetailVO> geOutOrderDetail(QueryWrapper queryWrapper,Long orderId);

    //查询出库单数量合计，供新增出库时校验
    List<OutOrderVO> queryOrderNumTotal(List<Long> offeringIds);

    //通知出库更新关联出库单已出数量
    void saveOrUpdateNum(List<OutStoreDetailEntity> outStoreDetailEntities);
    //通知出库删除时，更新关联出库单数量
    void deleteNum(List<OutStoreDetailEntity> outStoreDetailEntities);
}
