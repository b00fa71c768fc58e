package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemeApprovalHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 方案审批商务历史 Mapper接口
 * 
 */
@Mapper
public interface SchemeApprovalHistoryMapper extends BaseCrudMapper<SchemeApprovalHistoryEntity> {

}
