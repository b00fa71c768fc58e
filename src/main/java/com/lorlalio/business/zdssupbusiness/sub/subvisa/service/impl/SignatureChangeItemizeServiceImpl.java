/*
 * Spring bean named signatureChangeItemizeService that supplies signature change itemize
 * persistence entirely through the generic base service wired to SignatureChangeItemizeMapper,
 * with no methods of its own.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SignatureChangeItemizeEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper.SignatureChangeItemizeMapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISignatureChangeItemizeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("signatureChangeItemizeService")
public class SignatureChangeItemizeServiceImpl extends BaseServiceImpl<SignatureChangeItemizeMapper, SignatureChangeItemizeEntity> implements ISignatureChangeItemizeService {

}
