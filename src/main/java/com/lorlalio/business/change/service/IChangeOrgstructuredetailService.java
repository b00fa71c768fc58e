package com.lorlalio.business.change.service;

import com.lorlalio.business.change.bean.ChangeOrgstructuredetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of ChangeOrgstructuredetail; CRUD comes from IBaseService.
 */
public interface IChangeOrgstructuredetailService extends IBaseService<ChangeOrgstructuredetailEntity> {

}
