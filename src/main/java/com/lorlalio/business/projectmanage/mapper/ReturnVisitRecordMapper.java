/*
 * MyBatis mapper for ReturnVisitRecordEntity; it declares nothing, so BaseCrudMapper defines its
 * whole interface.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.ReturnVisitRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReturnVisitRecordMapper extends BaseCrudMapper<ReturnVisitRecordEntity> {

}
