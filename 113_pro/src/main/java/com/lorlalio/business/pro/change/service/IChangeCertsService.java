/*
 * Service contract for ChangeCertsEntity that adds nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.pro.change.service;

import com.lorlalio.business.pro.change.bean.ChangeCertsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeCertsService extends IBaseService<ChangeCertsEntity> {


}
