/*
 * Service contract for StandardEntity that declares nothing beyond the operations IBaseService
 * provides.
 */
package com.lorlalio.business.riskmortgage.service;

import com.lorlalio.business.riskmortgage.bean.StandardEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStandardService extends IBaseService<StandardEntity> {

}
