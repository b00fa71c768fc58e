package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.ModeManagerEntity;
import com.lorlalio.business.projectmanage.mapper.ModeManagerMapper;
import com.lorlalio.business.projectmanage.service.IModeManagerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 专业方案交底实现类
 * </p>
 *
 */
@Service("modeManagerService")
public class ModeManagerServiceImpl extends BaseServiceImpl<ModeManagerMapper, ModeManagerEntity> implements IModeManagerService {

}
