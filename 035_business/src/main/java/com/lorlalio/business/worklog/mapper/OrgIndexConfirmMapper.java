package com.lorlalio.business.worklog.mapper;

import com.lorlalio.business.worklog.bean.OrgIndexConfirmEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName 组织指标确认
 */
@Mapper
public interface OrgIndexConfirmMapper extends BaseCrudMapper<OrgIndexConfirmEntity> {

}
