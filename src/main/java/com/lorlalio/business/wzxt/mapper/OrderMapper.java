/*
 * MyBatis mapper for OrderEntity that adds two paged queries, each filtered by a wrapper bound as
 * "ew".
 */
package com.lorlalio.business.wzxt.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.OrderEntity;
import com.lorlalio.business.wzxt.vo.OrderProjectVO;
import com.lorlalio.business.wzxt.vo.OrderVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 采购订单信息Mapper接口
 */
@Mapper
public interface OrderMapper extends BaseCrudMapper<OrderEntity> {
    /**
     * The raw Page argument supplies the paging, and the wrapper's conditions filter the orders
     * returned as OrderVO rows.
     */
    List<OrderVO> queryUnDelivers(Page page, @Param("ew") QueryWrapper billEditWrapper);

    /**
     * Besides the "ew" wrapper, supplierId is bound by name, so the statement can filter on it on
     * its own.
     */
    List<OrderProjectVO> queryOrderProjects(Page page, @Param("ew") QueryWrapper billEditWrapper, @Param("supplierId") Long supplierId);
}
