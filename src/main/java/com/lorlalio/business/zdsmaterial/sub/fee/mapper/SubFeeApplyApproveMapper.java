/*
 * MyBatis mapper for SubFeeApplyApproveEntity; it declares no methods, so every query comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyApproveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubFeeApplyApproveMapper extends BaseCrudMapper<SubFeeApplyApproveEntity> {

}
