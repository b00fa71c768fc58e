package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.mapper.RecodematerialrequirementsMapper;
import com.lorlalio.business.record.bean.RecodematerialrequirementsEntity;
import com.lorlalio.business.record.service.IRecodematerialrequirementsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The service of the material requirements records.
 */
@Service("recodematerialrequirementsService")
public class RecodematerialrequirementsServiceImpl extends BaseServiceImpl<RecodematerialrequirementsMapper, RecodematerialrequirementsEntity> implements IRecodematerialrequirementsService {

}
