/*
 * MyBatis mapper for change bill header rows, relying only on the operations it inherits from
 * BaseCrudMapper.
 */
package com.lorlalio.business.proexpert.expertChange.mapper;

import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertChangeMapper extends BaseCrudMapper<ExpertChangeEntity> {

}
