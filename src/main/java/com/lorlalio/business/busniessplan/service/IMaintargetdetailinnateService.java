package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.MaintargetdetailinnateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Maintargetdetailinnate; CRUD comes from IBaseService.
 */
public interface IMaintargetdetailinnateService extends IBaseService<MaintargetdetailinnateEntity> {

}
