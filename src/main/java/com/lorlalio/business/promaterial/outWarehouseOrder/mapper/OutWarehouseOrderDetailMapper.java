/*
 * MyBatis mapper for out-warehouse order detail rows that adds nothing to the inherited base CRUD
 * mapper.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.mapper;

import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutWarehouseOrderDetailMapper extends BaseCrudMapper<OutWarehouseOrderDetailEntity> {

}
