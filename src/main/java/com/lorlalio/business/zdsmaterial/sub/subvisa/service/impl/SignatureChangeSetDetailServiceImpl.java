/*
 * Spring service "signatureChangeSetDetailService" for change set detail entities; all of its
 * persistence comes from BaseServiceImpl, and it declares no members of its own.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeSetDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.SignatureChangeSetDetailMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISignatureChangeSetDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("signatureChangeSetDetailService")
public class SignatureChangeSetDetailServiceImpl extends BaseServiceImpl<SignatureChangeSetDetailMapper, SignatureChangeSetDetailEntity> implements ISignatureChangeSetDetailService {

}
