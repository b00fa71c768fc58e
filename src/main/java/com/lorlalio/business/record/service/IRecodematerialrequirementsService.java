package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecodematerialrequirementsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recodematerialrequirements; CRUD comes from IBaseService.
 */
public interface IRecodematerialrequirementsService extends IBaseService<RecodematerialrequirementsEntity> {

}
