/*
 * Spring bean named signatureChangeDetailService that supplies signature change detail persistence
 * entirely through the generic base service wired to SignatureChangeDetailMapper, with no methods
 * of its own.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeDetailEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper.SignatureChangeDetailMapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISignatureChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("signatureChangeDetailService")
public class SignatureChangeDetailServiceImpl extends BaseServiceImpl<SignatureChangeDetailMapper, SignatureChangeDetailEntity> implements ISignatureChangeDetailService {

}
