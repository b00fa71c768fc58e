/*
 * MyBatis mapper for SubFeeApplyDetailEntity; with an empty body, its only database operations are
 * those inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.mapper;

import com.lorlalio.business.zdssupbusiness.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubFeeApplyDetailMapper extends BaseCrudMapper<SubFeeApplyDetailEntity> {


}
