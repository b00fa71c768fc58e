package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerInviteFlowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 人员邀请流程 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatLinkerInviteFlowMapper extends BaseCrudMapper<MatLinkerInviteFlowEntity> {

}
