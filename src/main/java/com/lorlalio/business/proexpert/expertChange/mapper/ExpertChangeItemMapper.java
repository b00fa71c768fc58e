/*
 * MyBatis mapper for change item rows; it declares nothing itself, so all CRUD comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.proexpert.expertChange.mapper;

import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeItemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertChangeItemMapper extends BaseCrudMapper<ExpertChangeItemEntity> {

}
