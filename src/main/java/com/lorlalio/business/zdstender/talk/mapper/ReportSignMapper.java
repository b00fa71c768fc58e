/*
 * Registers a MyBatis mapper for ReportSignEntity, relying entirely on the operations
 * BaseCrudMapper defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.ReportSignEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReportSignMapper extends BaseCrudMapper<ReportSignEntity> {

}
