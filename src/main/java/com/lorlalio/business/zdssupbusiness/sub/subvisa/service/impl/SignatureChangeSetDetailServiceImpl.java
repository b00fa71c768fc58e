/*
 * Gives signature change set detail entities their persistence service by binding the generic base
 * service to their mapper and entity types. It declares no members of its own, so all of its
 * operations come from the inherited base class and the interface.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeSetDetailEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper.SignatureChangeSetDetailMapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISignatureChangeSetDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("signatureChangeSetDetailService")
public class SignatureChangeSetDetailServiceImpl extends BaseServiceImpl<SignatureChangeSetDetailMapper, SignatureChangeSetDetailEntity> implements ISignatureChangeSetDetailService {

}
