package com.lorlalio.business.proequipmentcorprent.order.mapper;

import com.lorlalio.business.proequipmentcorprent.order.bean.RentOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 企业租赁订单Mapper接口
 *
 */
@Mapper
public interface RentOrderMapper extends BaseCrudMapper<RentOrderEntity> {

}
