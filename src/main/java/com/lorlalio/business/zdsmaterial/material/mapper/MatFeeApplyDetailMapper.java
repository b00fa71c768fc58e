/*
 * MyBatis mapper for MatFeeApplyDetailEntity with no methods of its own; it relies entirely on
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatFeeApplyDetailMapper extends BaseCrudMapper<MatFeeApplyDetailEntity> {

}
