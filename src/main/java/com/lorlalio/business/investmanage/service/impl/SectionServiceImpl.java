/*
 * Implements ISectionService by inheriting everything from BaseServiceImpl over SectionMapper. The
 * bean name sectionService lets other code look the service up by that name.
 */
package com.lorlalio.business.investmanage.service.impl;

import com.lorlalio.business.investmanage.bean.SectionEntity;
import com.lorlalio.business.investmanage.mapper.SectionMapper;
import com.lorlalio.business.investmanage.service.ISectionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("sectionService")
public class SectionServiceImpl extends BaseServiceImpl<SectionMapper, SectionEntity> implements ISectionService {
}
