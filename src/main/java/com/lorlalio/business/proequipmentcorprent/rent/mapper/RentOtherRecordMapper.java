package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentOtherRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其它收费登记单明细信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentOtherRecordMapper extends BaseCrudMapper<RentOtherRecordEntity> {

}
