/*
 * Service contract for OddSetEntity adding nothing to IBaseService.
 */
package com.lorlalio.business.fbxt.odd.service;

import com.lorlalio.business.fbxt.odd.bean.OddSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOddSetService extends IBaseService<OddSetEntity> {

}
