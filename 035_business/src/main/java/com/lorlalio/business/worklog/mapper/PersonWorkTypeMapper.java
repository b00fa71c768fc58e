package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.PersonWorkTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 工作日志与工作类型
 */
@Mapper
public interface PersonWorkTypeMapper extends BaseCrudMapper<PersonWorkTypeEntity> {

}
