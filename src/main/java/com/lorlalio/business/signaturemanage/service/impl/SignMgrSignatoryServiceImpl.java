package com.lorlalio.business.signatureManage.service.impl;

import com.lorlalio.business.signatureManage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signatureManage.mapper.SignMgrSignatoryMapper;
import com.lorlalio.business.signatureManage.service.ISignMgrSignatoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @desc接收方表服务实现类
 */
@Service("signMgrSignatoryService")
public class SignMgrSignatoryServiceImpl extends BaseServiceImpl<SignMgrSignatoryMapper, SignMgrSignatoryEntity> implements ISignMgrSignatoryService {

}
