/*
 * Spring service for programme entities that adds nothing of its own; every read and write comes
 * from the inherited base service over the programme mapper.
 */
package com.lorlalio.business.scheme.service.impl;

import com.lorlalio.business.scheme.bean.SchemeProgrammeEntity;
import com.lorlalio.business.scheme.mapper.SchemeProgrammeMapper;
import com.lorlalio.business.scheme.service.ISchemeProgrammeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("schemeProgrammeService")
public class SchemeProgrammeServiceImpl extends BaseServiceImpl<SchemeProgrammeMapper, SchemeProgrammeEntity> implements ISchemeProgrammeService {

}
