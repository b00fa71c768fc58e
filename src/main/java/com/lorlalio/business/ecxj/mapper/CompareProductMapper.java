/*
 * MyBatis mapper for CompareProductEntity with no methods beyond those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.CompareProductEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CompareProductMapper extends BaseCrudMapper<CompareProductEntity> {
}
