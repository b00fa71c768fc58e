package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.OrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临设施设备调拨需求Mapper接口
 * @Description: 大临设施设备调拨需求的Mapper接口
 */
@Mapper
public interface OrderMapper extends BaseCrudMapper<OrderEntity> {

}
