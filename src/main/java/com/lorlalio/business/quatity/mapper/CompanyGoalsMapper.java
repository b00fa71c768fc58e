/*
 * MyBatis mapper for company goal entities; it declares nothing itself and takes all operations
 * from BaseCrudMapper.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quatity.entity.CompanyGoalsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CompanyGoalsMapper extends BaseCrudMapper<CompanyGoalsEntity> {

}
