/*
 * Spring service bean for PrjperfHandoverEntity records, registered as prjperfHandoverService. It
 * adds no methods of its own: every data operation comes from BaseServiceImpl, bound to
 * PrjperfHandoverMapper.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjperfHandoverEntity;
import com.lorlalio.business.prjdocs.mapper.PrjperfHandoverMapper;
import com.lorlalio.business.prjdocs.service.IPrjperfHandoverService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prjperfHandoverService")
public class PrjperfHandoverServiceImpl extends BaseServiceImpl<PrjperfHandoverMapper,PrjperfHandoverEntity> implements IPrjperfHandoverService {
}
