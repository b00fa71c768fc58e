/*
 * Service contract for PMZZCDBDEntity that adds nothing to the generic operations of IBaseService.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMZZCDBDEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPMZZCDBDService extends IBaseService<PMZZCDBDEntity> {
}
