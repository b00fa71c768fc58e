/*
 * Declares the MyBatis mapper for ReportEntity rows, adding no methods beyond those BaseCrudMapper
 * defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.ReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReportMapper extends BaseCrudMapper<ReportEntity> {

}
