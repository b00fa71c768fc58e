package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.FireWorkEntity;
import com.lorlalio.business.projectmanage.mapper.FireWorkMapper;
import com.lorlalio.business.projectmanage.service.IFireWorkService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 动火作业申请实现类
 * </p>
 *
 */
@Service("fireWorkService")
public class FireWorkServiceImpl extends BaseServiceImpl<FireWorkMapper, FireWorkEntity> implements IFireWorkService {

}
