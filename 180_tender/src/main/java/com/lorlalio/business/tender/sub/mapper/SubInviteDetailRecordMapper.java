package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30标定详细清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubInviteDetailRecordMapper extends BaseCrudMapper<SubInviteDetailRecordEntity> {

}
