/*
 * MyBatis mapper for SubFeeApplyDeductEntity; it declares nothing, so all its database operations
 * come from BaseCrudMapper.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.mapper;

import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyDeductEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubFeeApplyDeductMapper extends BaseCrudMapper<SubFeeApplyDeductEntity> {

}
