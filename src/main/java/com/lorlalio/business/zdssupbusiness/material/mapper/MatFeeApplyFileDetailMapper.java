/*
 * MyBatis mapper for MatFeeApplyFileDetailEntity that declares nothing beyond BaseCrudMapper, so
 * the @Mapper registration alone supplies its operations.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.MatFeeApplyFileDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatFeeApplyFileDetailMapper extends BaseCrudMapper<MatFeeApplyFileDetailEntity> {

}
