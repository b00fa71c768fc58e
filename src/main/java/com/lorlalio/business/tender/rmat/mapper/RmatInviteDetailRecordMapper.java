package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatInviteDetailRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
  * 物资加工邀标单子表次生数据 Mapper 接口
 * </p>
 */
@Mapper
public interface RmatInviteDetailRecordMapper extends BaseCrudMapper<RmatInviteDetailRecordEntity> {

}
