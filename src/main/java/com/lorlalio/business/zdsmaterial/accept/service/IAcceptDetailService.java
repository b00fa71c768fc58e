/*
 * Service contract for AcceptDetailEntity that adds nothing to the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.zdsmaterial.accept.service;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAcceptDetailService extends IBaseService<AcceptDetailEntity> {


}
