package com.lorlalio.business.change.service;

import com.lorlalio.business.change.bean.ChangecountersignatureEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the countersignature change bills; CRUD comes from IBaseService.
 */
public interface IChangecountersignatureService extends IBaseService<ChangecountersignatureEntity> {

}
