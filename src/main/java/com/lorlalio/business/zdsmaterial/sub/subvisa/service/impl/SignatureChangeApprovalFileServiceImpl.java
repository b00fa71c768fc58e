/*
 * Spring service for signature change approval file records; its body is empty, so all behaviour
 * is inherited from BaseServiceImpl, typed to this mapper and entity.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeApprovalFileEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.SignatureChangeApprovalFileMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISignatureChangeApprovalFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name fixes the id used when injecting by name or qualifier.
 */
@Service("signatureChangeApprovalFileService")
public class SignatureChangeApprovalFileServiceImpl extends BaseServiceImpl<SignatureChangeApprovalFileMapper, SignatureChangeApprovalFileEntity> implements ISignatureChangeApprovalFileService {
}
