/*
 * Spring service bean named rmatDocumentRepairService that binds RmatDocumentRepairMapper to
 * RmatDocumentRepairEntity through BaseServiceImpl's type parameters; it declares no members, so
 * all behaviour comes from the base class.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentRepairEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatDocumentRepairMapper;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentRepairService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatDocumentRepairService")
public class RmatDocumentRepairServiceImpl extends BaseServiceImpl<RmatDocumentRepairMapper, RmatDocumentRepairEntity> implements IRmatDocumentRepairService {


}
