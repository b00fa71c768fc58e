package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangesubpackagedetailEntity;
import com.lorlalio.business.bedget.mapper.ChangesubpackagedetailMapper;
import com.lorlalio.business.bedget.service.IChangesubpackagedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 实体服务实现类
 * </p>
 *
 */
@Service("changesubpackagedetailService")
public class ChangesubpackagedetailServiceImpl extends BaseServiceImpl<ChangesubpackagedetailMapper, ChangesubpackagedetailEntity> implements IChangesubpackagedetailService {

}
