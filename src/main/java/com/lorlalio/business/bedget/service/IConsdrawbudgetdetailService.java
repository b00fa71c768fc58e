package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.ConsdrawbudgetdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Consdrawbudgetdetail; CRUD comes from IBaseService.
 */
public interface IConsdrawbudgetdetailService extends IBaseService<ConsdrawbudgetdetailEntity> {

}
