package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.ConsdrawbudgettotaldetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Consdrawbudgettotaldetail; CRUD comes from IBaseService.
 */
public interface IConsdrawbudgettotaldetailService extends IBaseService<ConsdrawbudgettotaldetailEntity> {

}
