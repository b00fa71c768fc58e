/*
 * MyBatis mapper for MatFeeApplyEntity with no members of its own; all of its operations come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatFeeApplyMapper extends BaseCrudMapper<MatFeeApplyEntity> {

}
