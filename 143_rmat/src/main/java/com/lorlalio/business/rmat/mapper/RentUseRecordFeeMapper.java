/*
 * Declares the MyBatis mapper for RentUseRecordFeeEntity and adds no methods beyond those
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.rmat.mapper;

import com.lorlalio.business.rmat.bean.RentUseRecordFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentUseRecordFeeMapper extends BaseCrudMapper<RentUseRecordFeeEntity> {

}
