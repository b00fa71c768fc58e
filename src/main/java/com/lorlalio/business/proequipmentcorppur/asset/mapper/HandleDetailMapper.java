/*
 * Declares the MyBatis mapper for disposal detail rows; all CRUD statements come from the shared
 * base mapper.
 */
package com.lorlalio.business.proequipmentcorppur.asset.mapper;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetHandleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HandleDetailMapper extends BaseCrudMapper<AssetHandleDetailEntity> {

}
