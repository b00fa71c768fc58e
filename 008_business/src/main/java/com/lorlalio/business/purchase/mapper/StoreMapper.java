/*
 * MyBatis mapper for StoreEntity; every CRUD method is inherited from BaseCrudMapper, none added.
 */
package com.lorlalio.business.purchase.mapper;

import com.lorlalio.business.purchase.bean.StoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StoreMapper extends BaseCrudMapper<StoreEntity> {

}
