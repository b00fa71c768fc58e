package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeDetailEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ChangeDetailMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 变更明细服务实现类
 */
@Service("changeDetailService")
public class ChangeDetailServiceImpl extends BaseServiceImpl<ChangeDetailMapper, ChangeDetailEntity> implements IChangeDetailService {
}
