/*
 * Spring service for custom map entities. It declares nothing beyond what BaseServiceImpl provides
 * for VisualMapMapper.
 */
package com.lorlalio.business.datav.service.impl;

import com.lorlalio.business.datav.bean.VisualMapEntity;
import com.lorlalio.business.datav.mapper.VisualMapMapper;
import com.lorlalio.business.datav.service.IVisualMapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class VisualMapServiceImpl extends BaseServiceImpl<VisualMapMapper, VisualMapEntity> implements IVisualMapService {

}
