/*
 * Service contract for seal application rows, with only the base service methods.
 */
package com.lorlalio.business.constructor.service;

import com.lorlalio.business.constructor.bean.YysqEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IYysqService extends IBaseService<YysqEntity> {


}
