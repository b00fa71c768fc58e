package com.lorlalio.business.zdssupbusiness.sup.sub.linker.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerInviteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName LinkerInviteMapper
 * @Description 联系人进场邀请
 */
@Mapper
public interface LinkerInviteMapper extends BaseCrudMapper<LinkerInviteEntity> {

}
