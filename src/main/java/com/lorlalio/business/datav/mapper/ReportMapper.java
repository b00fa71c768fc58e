/*
 * MyBatis mapper for ReportEntity, which gets its methods from BaseCrudMapper typed to that
 * entity.
 */
package com.lorlalio.business.datav.mapper;

import com.lorlalio.business.datav.bean.ReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReportMapper extends BaseCrudMapper<ReportEntity> {

}
