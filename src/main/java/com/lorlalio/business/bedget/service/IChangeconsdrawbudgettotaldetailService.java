package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangeconsdrawbudgettotaldetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changeconsdrawbudgettotaldetail; CRUD comes from IBaseService.
 */
public interface IChangeconsdrawbudgettotaldetailService extends IBaseService<ChangeconsdrawbudgettotaldetailEntity> {

}
