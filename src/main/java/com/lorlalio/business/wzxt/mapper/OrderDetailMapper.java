package com.lorlalio.business.wzxt.mapper;

import com.lorlalio.business.wzxt.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 采购订单信息Mapper接口
 */
@Mapper
public interface OrderDetailMapper extends BaseCrudMapper<OrderDetailEntity> {

}
