/*
 * Provides the BaseServiceImpl operations for SjyzzEntity via SjyzzMapper, and adds no methods of
 * its own.
 */
package com.lorlalio.business.constructor.service.impl;

import com.lorlalio.business.constructor.bean.SjyzzEntity;
import com.lorlalio.business.constructor.mapper.SjyzzMapper;
import com.lorlalio.business.constructor.service.ISjyzzService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named "sjyzzService" so that lookups by that name get this instance.
 */
@Service("sjyzzService")
public class SjyzzServiceImpl extends BaseServiceImpl<SjyzzMapper, SjyzzEntity> implements ISjyzzService {
}
