package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangeProjoverviewEntity;
import com.lorlalio.business.change.mapper.ChangeProjoverviewMapper;
import com.lorlalio.business.change.service.IChangeProjoverviewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD of the project overview change bills comes from BaseServiceImpl.
 */
@Service("changeProjoverviewService")
public class ChangeProjoverviewServiceImpl extends BaseServiceImpl<ChangeProjoverviewMapper, ChangeProjoverviewEntity> implements IChangeProjoverviewService {

}
