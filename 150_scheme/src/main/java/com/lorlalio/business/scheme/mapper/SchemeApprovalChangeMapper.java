package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemeApprovalChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 方案审批变更 Mapper接口
 * 
 */
@Mapper
public interface SchemeApprovalChangeMapper extends BaseCrudMapper<SchemeApprovalChangeEntity> {

}
