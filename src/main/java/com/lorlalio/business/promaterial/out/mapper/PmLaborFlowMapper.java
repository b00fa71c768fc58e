package com.lorlalio.business.promaterial.out.mapper;

import com.lorlalio.business.promaterial.out.bean.PmLaborFlowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 劳务报名流程
 */
@Mapper
public interface PmLaborFlowMapper extends BaseCrudMapper<PmLaborFlowEntity> {
}
