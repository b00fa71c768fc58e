package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.OrgstructuredetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Orgstructuredetail; CRUD comes from IBaseService.
 */
public interface IOrgstructuredetailService extends IBaseService<OrgstructuredetailEntity> {

}
