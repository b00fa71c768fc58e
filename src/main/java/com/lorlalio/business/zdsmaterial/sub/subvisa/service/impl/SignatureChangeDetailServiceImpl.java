/*
 * Plain base service for change-visa detail rows, adding nothing to the inherited CRUD.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SignatureChangeDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.SignatureChangeDetailMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISignatureChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name matches the serviceName that SignatureChangeEntity's SubEntity annotation gives
 * for its detailList.
 */
@Service("signatureChangeDetailService")
public class SignatureChangeDetailServiceImpl extends BaseServiceImpl<SignatureChangeDetailMapper, SignatureChangeDetailEntity>
        implements ISignatureChangeDetailService {
}
