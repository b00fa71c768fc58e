/*
 * Spring service for ProjoverviewEntity rows that inherits all its operations from BaseServiceImpl
 * over ProjoverviewMapper; ProjoverviewBpmServiceImpl uses its selectById to load approved
 * overviews.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.ProjoverviewEntity;
import com.lorlalio.business.busniessplan.mapper.ProjoverviewMapper;
import com.lorlalio.business.busniessplan.service.IProjoverviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projoverviewService")
public class ProjoverviewServiceImpl extends BaseServiceImpl<ProjoverviewMapper, ProjoverviewEntity> implements IProjoverviewService {
}
