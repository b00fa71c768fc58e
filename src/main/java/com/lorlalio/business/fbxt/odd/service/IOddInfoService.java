/*
 * Service contract for OddInfoEntity adding nothing to IBaseService.
 */
package com.lorlalio.business.fbxt.odd.service;

import com.lorlalio.business.fbxt.odd.bean.OddInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOddInfoService extends IBaseService<OddInfoEntity> {

}
