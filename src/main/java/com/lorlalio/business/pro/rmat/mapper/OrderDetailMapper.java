/*
 * Registers with MyBatis the mapper for OrderDetailEntity, adding nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.OrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OrderDetailMapper extends BaseCrudMapper<OrderDetailEntity> {

}
