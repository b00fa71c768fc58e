/*
 * MyBatis mapper for ReportQueryParamEntity, which gets its methods from BaseCrudMapper typed to
 * that entity.
 */
package com.lorlalio.business.datav.mapper;

import com.lorlalio.business.datav.bean.ReportQueryParamEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReportQueryParamMapper extends BaseCrudMapper<ReportQueryParamEntity> {

}
