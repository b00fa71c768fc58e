/*
 * MyBatis mapper for picketage records that only inherits the base CRUD operations.
 */
package com.lorlalio.business.othprice.mapper;

import com.lorlalio.business.othprice.bean.PicketageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PicketageMapper extends BaseCrudMapper<PicketageEntity> {

}
