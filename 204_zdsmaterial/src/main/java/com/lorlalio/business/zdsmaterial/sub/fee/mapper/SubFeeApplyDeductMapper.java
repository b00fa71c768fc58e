/*
 * MyBatis mapper for SubFeeApplyDeductEntity that declares no methods; every operation on it is
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDeductEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubFeeApplyDeductMapper extends BaseCrudMapper<SubFeeApplyDeductEntity> {

}
