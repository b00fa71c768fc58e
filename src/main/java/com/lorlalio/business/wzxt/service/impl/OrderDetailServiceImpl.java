/*
 * Adds a paged order-detail query to the base service, passing the MyBatis-Plus page and query
 * wrapper straight to the mapper.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.OrderDetailEntity;
import com.lorlalio.business.wzxt.mapper.OrderDetailMapper;
import com.lorlalio.business.wzxt.service.IOrderDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service("orderDetailService")
public class OrderDetailServiceImpl extends BaseServiceImpl<OrderDetailMapper, OrderDetailEntity> implements IOrderDetailService {

    @Override
    public IPage<OrderDetailEntity> selectPage(Page page, QueryWrapper queryWrapper) {
        // MyBatis-Plus selectPage fills the given page with the matching records and returns that
        // page.
        return baseMapper.selectPage(page, queryWrapper);
    }
}
