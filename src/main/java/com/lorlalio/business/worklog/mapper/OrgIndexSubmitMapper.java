package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.OrgIndexSubmitEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 组织指标提交
 */
@Mapper
public interface OrgIndexSubmitMapper extends BaseCrudMapper<OrgIndexSubmitEntity> {

}
