package com.lorlalio.business.design.service.impl;

import com.lorlalio.business.design.bean.DesignCheckEntity;
import com.lorlalio.business.design.mapper.DesignCheckMapper;
import com.lorlalio.business.design.service.IDesignCheckService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 设计校审
 */
@Service("designCheckService")
public class DesignCheckServiceImpl extends BaseServiceImpl<DesignCheckMapper, DesignCheckEntity> implements IDesignCheckService {

}
