package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupReturnGoodsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for SupReturnGoodsEntity that inherits its operations from BaseCrudMapper and
 * declares none.
 */
@Mapper
public interface SupReturnGoodsMapper extends BaseCrudMapper<SupReturnGoodsEntity> {

}
