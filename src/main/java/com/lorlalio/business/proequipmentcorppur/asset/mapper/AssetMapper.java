/*
 * Gives CRUD access to AssetEntity rows through BaseCrudMapper and adds no queries of its own.
 */
package com.lorlalio.business.proequipmentcorppur.asset.mapper;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AssetMapper extends BaseCrudMapper<AssetEntity> {
}
