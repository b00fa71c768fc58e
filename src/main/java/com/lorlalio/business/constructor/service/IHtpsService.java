/*
 * Service contract for contract review records, with only the base service methods.
 */
package com.lorlalio.business.constructor.service;

import com.lorlalio.business.constructor.bean.HtpsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHtpsService extends IBaseService<HtpsEntity> {

}
