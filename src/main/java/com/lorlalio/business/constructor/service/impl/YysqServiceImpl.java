/*
 * Provides the BaseServiceImpl operations for YysqEntity via YysqMapper, and adds no methods of
 * its own.
 */
package com.lorlalio.business.constructor.service.impl;

import com.lorlalio.business.constructor.bean.YysqEntity;
import com.lorlalio.business.constructor.mapper.YysqMapper;
import com.lorlalio.business.constructor.service.IYysqService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named "yysqService"; the "yysq" workflow hooks inject it to load and update bills.
 */
@Service("yysqService")
public class YysqServiceImpl extends BaseServiceImpl<YysqMapper, YysqEntity> implements IYysqService {
}
