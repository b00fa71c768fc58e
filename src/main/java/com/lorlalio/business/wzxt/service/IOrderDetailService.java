/*
 * Declares the order detail service over OrderDetailEntity, adding one paged query that takes a
 * raw MyBatis-Plus Page and QueryWrapper and returns the matching entities as an IPage.
 */
package com.lorlalio.business.wzxt.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrderDetailService extends IBaseService<OrderDetailEntity> {

    /**
     * 分页查询订单明细数据
     */
    IPage<OrderDetailEntity> selectPage(Page page, QueryWrapper queryWrapper);
}
