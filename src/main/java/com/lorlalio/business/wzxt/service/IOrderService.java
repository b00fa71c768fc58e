/*
 * Declares the order service over OrderEntity. It offers saveOrUpdate, updateReceived and
 * updateReceivedPart, which each take and return an OrderVO, and single-id lookups through
 * queryDetail and savePushThirdData. It also runs two paged queries, one for undelivered orders
 * and one for order projects, which takes an extra id alongside the QueryWrapper.
 */
package com.lorlalio.business.wzxt.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.OrderEntity;
import com.lorlalio.business.wzxt.vo.OrderProjectVO;
import com.lorlalio.business.wzxt.vo.OrderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOrderService extends IBaseService<OrderEntity> {

    OrderVO saveOrUpdate(OrderVO vo);

    OrderVO updateReceived(OrderVO vo);

    OrderVO updateReceivedPart(OrderVO vo);

    OrderVO queryDetail(Long id);

    OrderVO savePushThirdData(Long id);

    List<OrderVO> queryUnDeliverList(Page<OrderVO> page, QueryWrapper queryWrapper);

    List<OrderProjectVO> queryOrderProjects(Page<OrderProjectVO> page, QueryWrapper queryWrapper, Long id);
}
