package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangequotadesigndetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changequotadesigndetail; CRUD comes from IBaseService.
 */
public interface IChangequotadesigndetailService extends IBaseService<ChangequotadesigndetailEntity> {

}
