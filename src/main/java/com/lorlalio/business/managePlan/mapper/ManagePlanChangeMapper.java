package com.lorlalio.business.managePlan.mapper;

import com.lorlalio.business.managePlan.bean.ManagePlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 分包总计划变更管理信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManagePlanChangeMapper extends BaseCrudMapper<ManagePlanChangeEntity> {

}
