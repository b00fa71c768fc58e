/*
 * Gives CRUD access to AssetRecordEntity rows through BaseCrudMapper and adds no queries of its
 * own.
 */
package com.lorlalio.business.proequipmentcorppur.asset.mapper;

import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AssetRecordlMapper extends BaseCrudMapper<AssetRecordEntity> {
}
