/*
 * MyBatis mapper for MaterialContractOtherEntity rows; it declares nothing, so its operations all
 * come from BaseCrudMapper.
 */
package com.lorlalio.business.assist.material.mapper;

import com.lorlalio.business.assist.material.bean.MaterialContractOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialContractOtherMapper extends BaseCrudMapper<MaterialContractOtherEntity> {

}
