package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeClauseEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ChangeClauseMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 变更条款服务实现类
 */
@Service("changeClauseService")
public class ChangeClauseServiceImpl extends BaseServiceImpl<ChangeClauseMapper, ChangeClauseEntity> implements IChangeClauseService {
}
