/*
 * Service contract for OddImportInfoEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.fbxt.odd.service;

import com.lorlalio.business.fbxt.odd.bean.OddImportInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOddImportInfoService extends IBaseService<OddImportInfoEntity> {

}
