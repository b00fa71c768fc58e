package com.lorlalio.business.signaturemanage.service.impl;

import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.mapper.SignMgrSignatoryMapper;
import com.lorlalio.business.signaturemanage.service.ISignMgrSignatoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @desc接收方表服务实现类
 */
@Service("signMgrSignatoryService")
public class SignMgrSignatoryServiceImpl extends BaseServiceImpl<SignMgrSignatoryMapper, SignMgrSignatoryEntity> implements ISignMgrSignatoryService {

}
