/*
 * Spring bean named signatureChangeApprovalFileService that supplies approval file persistence
 * entirely through the generic base service wired to SignatureChangeApprovalFileMapper, with no
 * methods of its own.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeApprovalFileEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper.SignatureChangeApprovalFileMapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISignatureChangeApprovalFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("signatureChangeApprovalFileService")
public class SignatureChangeApprovalFileServiceImpl extends BaseServiceImpl<SignatureChangeApprovalFileMapper, SignatureChangeApprovalFileEntity> implements ISignatureChangeApprovalFileService {

}
