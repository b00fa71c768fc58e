/*
 * Spring service that fetches every detail row of one outbound warehouse order by the order's id
 * and returns them as view objects for callers of the detail service interface.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderDetailEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.mapper.OutWarehouseOrderDetailMapper;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderDetailService;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outWarehouseOrderDetailService")
public class OutWarehouseOrderDetailServiceImpl extends BaseServiceImpl<OutWarehouseOrderDetailMapper, OutWarehouseOrderDetailEntity> implements IOutWarehouseOrderDetailService {

    /**
     * Mapper injected by Spring and used for the detail query below.
     */
    @Autowired
    private OutWarehouseOrderDetailMapper detailMapper;
    @Override
    public List<OutWarehouseOrderDetailVO> queryDetail(Long outWarehouseId) {
        QueryWrapper<OutWarehouseOrderDetailEntity> wrapper = new QueryWrapper<>();
        // Rows are matched on the out_warehouse_id column, so only the lines of the given order
        // come back, and an order with no lines yields an empty result.
        wrapper.eq("out_warehouse_id",outWarehouseId);
        List<OutWarehouseOrderDetailEntity> selectList = detailMapper.selectList(wrapper);
        // Each selected entity is mapped to an OutWarehouseOrderDetailVO, keeping the query's row
        // order.
        return BeanMapper.mapList(selectList, OutWarehouseOrderDetailVO.class);
    }
}
