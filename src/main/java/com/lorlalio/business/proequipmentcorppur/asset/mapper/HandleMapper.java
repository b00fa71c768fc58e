/*
 * Declares the MyBatis mapper for disposal bill headers, with CRUD inherited from the shared base
 * mapper.
 */
package com.lorlalio.business.proequipmentcorppur.asset.mapper;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HandleMapper extends BaseCrudMapper<AssetHandleEntity> {

}
