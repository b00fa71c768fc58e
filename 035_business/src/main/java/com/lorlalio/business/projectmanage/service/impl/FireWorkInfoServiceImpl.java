package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.FireWorkInfoEntity;
import com.lorlalio.business.projectmanage.mapper.FireWorkInfoMapper;
import com.lorlalio.business.projectmanage.service.IFireWorkInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 动火作业信息实现类
 * </p>
 *
 */
@Service("fireWorkInfoService")
public class FireWorkInfoServiceImpl extends BaseServiceImpl<FireWorkInfoMapper, FireWorkInfoEntity> implements IFireWorkInfoService {

}
