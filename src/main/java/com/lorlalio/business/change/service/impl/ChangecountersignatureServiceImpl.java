package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangecountersignatureEntity;
import com.lorlalio.business.change.mapper.ChangecountersignatureMapper;
import com.lorlalio.business.change.service.IChangecountersignatureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CRUD of the countersignature change bills comes from BaseServiceImpl.
 */
@Service("changecountersignatureService")
public class ChangecountersignatureServiceImpl extends BaseServiceImpl<ChangecountersignatureMapper, ChangecountersignatureEntity> implements IChangecountersignatureService {

}
