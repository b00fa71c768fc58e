package com.lorlalio.business.design.service.impl;

import com.lorlalio.business.design.bean.EntrustEntity;
import com.lorlalio.business.design.mapper.EntrustMapper;
import com.lorlalio.business.design.service.IEntrustService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 设计委托
 */
@Service("entrustService")
public class EntrustServiceImpl extends BaseServiceImpl<EntrustMapper, EntrustEntity> implements IEntrustService {

}
