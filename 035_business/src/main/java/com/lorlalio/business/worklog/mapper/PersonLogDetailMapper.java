package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.PersonLogDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 个人工作日志明细
 */
@Mapper
public interface PersonLogDetailMapper extends BaseCrudMapper<PersonLogDetailEntity> {

}
