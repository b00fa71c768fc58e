/*
 * Gives CRUD access to AssetAllotOutDetailEntity rows through BaseCrudMapper and adds no queries
 * of its own.
 */
package com.lorlalio.business.proequipmentcorppur.asset.mapper;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetAllotOutDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AssetAllotOutDetailMapper extends BaseCrudMapper<AssetAllotOutDetailEntity> {
}
