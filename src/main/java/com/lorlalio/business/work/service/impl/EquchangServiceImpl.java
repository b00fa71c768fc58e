package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.EquchangEntity;
import com.lorlalio.business.work.mapper.EquchangMapper;
import com.lorlalio.business.work.service.IEquchangService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("equchangService")
public class EquchangServiceImpl extends BaseServiceImpl<EquchangMapper, EquchangEntity> implements IEquchangService {

}
