package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherInviteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他招标立项 Mapper
 */
@Mapper
public interface OtherInviteMapper extends BaseCrudMapper<OtherInviteEntity> {

}
