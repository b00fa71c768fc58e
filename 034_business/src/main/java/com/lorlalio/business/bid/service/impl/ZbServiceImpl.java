/*
 * Spring service bean named zbService for ZbEntity. All of its behaviour comes from
 * BaseServiceImpl working through ZbMapper, and it adds no methods of its own.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.ZbEntity;
import com.lorlalio.business.bid.mapper.ZbMapper;
import com.lorlalio.business.bid.service.IZbService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("zbService")
public class ZbServiceImpl extends BaseServiceImpl<ZbMapper, ZbEntity> implements IZbService {
}
