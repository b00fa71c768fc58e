package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ChangeClauseEntity;
import com.lorlalio.business.pro.rmat.mapper.ChangeClauseMapper;
import com.lorlalio.business.pro.rmat.service.IChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  变更条款变更 实现类
 * </p>
 */
@Service("changeClauseService")
public class ChangeClauseServiceImpl extends BaseServiceImpl<ChangeClauseMapper, ChangeClauseEntity> implements IChangeClauseService {

}
