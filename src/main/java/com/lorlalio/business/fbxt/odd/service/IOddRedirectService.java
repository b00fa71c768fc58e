/*
 * Service contract for OddRedirectEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.fbxt.odd.service;

import com.lorlalio.business.fbxt.odd.bean.OddRedirectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOddRedirectService extends IBaseService<OddRedirectEntity> {

}
