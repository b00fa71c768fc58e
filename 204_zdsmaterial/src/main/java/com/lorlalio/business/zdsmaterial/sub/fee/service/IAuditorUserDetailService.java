/*
 * Service contract for AuditorUserDetailEntity with no methods beyond those of IBaseService.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.AuditorUserDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAuditorUserDetailService extends IBaseService<AuditorUserDetailEntity> {

}
