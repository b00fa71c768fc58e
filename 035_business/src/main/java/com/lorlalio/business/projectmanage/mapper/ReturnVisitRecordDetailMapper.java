/*
 * MyBatis mapper for ReturnVisitRecordDetailEntity; the @Mapper mark lets MyBatis register it, and
 * all methods come from BaseCrudMapper.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.ReturnVisitRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReturnVisitRecordDetailMapper extends BaseCrudMapper<ReturnVisitRecordDetailEntity> {

}
