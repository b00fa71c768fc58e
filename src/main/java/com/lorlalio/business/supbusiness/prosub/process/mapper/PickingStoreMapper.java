/*
 * MyBatis mapper for PicKingStoreEntity; deleteByMeasureId hands its id argument to the mapped
 * statement under the parameter name pickingId.
 */
package com.lorlalio.business.supbusiness.prosub.process.mapper;

import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingStoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PickingStoreMapper extends BaseCrudMapper<PicKingStoreEntity> {


	void deleteByMeasureId(@Param("pickingId")Long id);

}
