package com.lorlalio.business.change.service;

import com.lorlalio.business.change.bean.ChangecountersignaturedetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changecountersignaturedetail; CRUD comes from IBaseService.
 */
public interface IChangecountersignaturedetailService extends IBaseService<ChangecountersignaturedetailEntity> {

}
