package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemeApprovalMarkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 方案审批图纸 Mapper接口
 * 
 */
@Mapper
public interface SchemeApprovalMarkMapper extends BaseCrudMapper<SchemeApprovalMarkEntity> {

}
