/*
 * MyBatis mapper for PicKingEntity; its deleteByMeasureId gives the Long argument to the mapped
 * statement under the parameter name pickingId.
 */
package com.lorlalio.business.supbusiness.prosub.process.mapper;

import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PickingMapper extends BaseCrudMapper<PicKingEntity> {

	void deleteByMeasureId(@Param("pickingId") Long pickingId);

}
