/*
 * Service contract for CustomerFileEntity; it declares no members, so IBaseService supplies every
 * operation.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.CustomerFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICustomerFileService extends IBaseService<CustomerFileEntity> {

}
