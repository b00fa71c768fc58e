/*
 * Spring service for signature-change itemize entities. It adds nothing of its own, so all its
 * data access comes from BaseServiceImpl bound to SignatureChangeItemizeMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeItemizeEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.SignatureChangeItemizeMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISignatureChangeItemizeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("signatureChangeItemizeService")
public class SignatureChangeItemizeServiceImpl extends BaseServiceImpl<SignatureChangeItemizeMapper, SignatureChangeItemizeEntity> implements ISignatureChangeItemizeService {

}
