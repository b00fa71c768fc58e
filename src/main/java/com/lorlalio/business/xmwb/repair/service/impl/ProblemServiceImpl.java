/*
 * Spring service bean for problem records that takes all its behaviour from BaseServiceImpl
 * working over ProblemMapper, with no methods of its own.
 */
package com.lorlalio.business.xmwb.repair.service.impl;

import com.lorlalio.business.xmwb.repair.bean.ProblemEntity;
import com.lorlalio.business.xmwb.repair.mapper.ProblemMapper;
import com.lorlalio.business.xmwb.repair.service.IProblemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("problemService")
public class ProblemServiceImpl extends BaseServiceImpl<ProblemMapper, ProblemEntity> implements IProblemService {
}
