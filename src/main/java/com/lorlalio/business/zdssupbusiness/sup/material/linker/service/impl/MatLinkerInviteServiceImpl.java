package com.lorlalio.business.zdssupbusiness.sup.material.linker.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerInviteEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.mapper.MatLinkerInviteMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.service.IMatLinkerInviteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName MatLinkerInviteServiceImpl
 * @Description 物资联系人邀请Service模块
 */
@Service("matLinkerInviteService")
public class MatLinkerInviteServiceImpl extends BaseServiceImpl<MatLinkerInviteMapper, MatLinkerInviteEntity> implements IMatLinkerInviteService {

}
