package com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.mapper.LinkerInviteMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.service.ILinkerInviteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 联系人进场邀请
 */
@Service("linkerInviteService")
public class LinkerInviteServiceImpl extends BaseServiceImpl<LinkerInviteMapper, LinkerInviteEntity> implements ILinkerInviteService {

}
