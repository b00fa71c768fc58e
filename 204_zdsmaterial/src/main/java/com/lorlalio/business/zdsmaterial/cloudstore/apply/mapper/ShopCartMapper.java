/*
 * MyBatis mapper for ShopCartEntity; it declares no methods, so all operations come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.apply.mapper;

import com.lorlalio.business.zdsmaterial.cloudstore.apply.bean.ShopCartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ShopCartMapper extends BaseCrudMapper<ShopCartEntity> {
}
