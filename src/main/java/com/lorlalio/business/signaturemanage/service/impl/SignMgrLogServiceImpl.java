package com.lorlalio.business.signaturemanage.service.impl;

import com.lorlalio.business.signaturemanage.bean.SignMgrLogEntity;
import com.lorlalio.business.signaturemanage.mapper.SignMgrLogMapper;
import com.lorlalio.business.signaturemanage.service.ISignMgrLogService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @desc版本记录Service接口实现类
 */
@Service("signMgrLogService")
public class SignMgrLogServiceImpl extends BaseServiceImpl<SignMgrLogMapper, SignMgrLogEntity> implements ISignMgrLogService {

}
