package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他收费明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentOtherDetailedMapper extends BaseCrudMapper<RentOtherDetailedEntity> {

}
