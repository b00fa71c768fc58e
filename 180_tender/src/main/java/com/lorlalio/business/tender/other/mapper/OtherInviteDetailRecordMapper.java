package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 邀请招标记录子表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherInviteDetailRecordMapper extends BaseCrudMapper<OtherInviteDetailRecordEntity>{

}
