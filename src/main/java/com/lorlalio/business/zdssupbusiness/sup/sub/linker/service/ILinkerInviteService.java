package com.lorlalio.business.zdssupbusiness.sup.sub.linker.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerInviteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName LinkerInviteService
 * @Description 联系人进场邀请
 */
public interface ILinkerInviteService extends IBaseService<LinkerInviteEntity> {

}
