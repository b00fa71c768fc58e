/*
 * MyBatis mapper for PicKingTotalEntity; deleteByMeasureId hands its id argument to the mapped
 * statement under the parameter name pickingId.
 */
package com.lorlalio.business.supbusiness.prosub.process.mapper;

import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingTotalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PickingTotalMapper extends BaseCrudMapper<PicKingTotalEntity> {

	void deleteByMeasureId(@Param("pickingId")Long id);
}
