package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.WorkLabelEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 工作标签
 */
@Mapper
public interface WorkLabelMapper extends BaseCrudMapper<WorkLabelEntity> {

}
