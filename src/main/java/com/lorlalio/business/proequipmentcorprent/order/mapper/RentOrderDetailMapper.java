package com.lorlalio.business.proequipmentcorprent.order.mapper;

import com.lorlalio.business.proequipmentcorprent.order.bean.RentOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 企业租赁订单明细Mapper接口
 *
 */
@Mapper
public interface RentOrderDetailMapper extends BaseCrudMapper<RentOrderDetailEntity> {

}
