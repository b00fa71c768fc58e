package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 调拨设施设备需求明细Mapper接口
 * @Description: 调拨设施设备需求明细的Mapper接口
 */
@Mapper
public interface OrderDetailMapper extends BaseCrudMapper<OrderDetailEntity> {

}
