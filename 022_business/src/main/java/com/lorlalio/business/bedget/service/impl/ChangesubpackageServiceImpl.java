package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ChangesubpackageEntity;
import com.lorlalio.business.bedget.mapper.ChangesubpackageMapper;
import com.lorlalio.business.bedget.service.IChangesubpackageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("changesubpackageService")
public class ChangesubpackageServiceImpl extends BaseServiceImpl<ChangesubpackageMapper, ChangesubpackageEntity> implements IChangesubpackageService {

}
