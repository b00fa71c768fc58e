/*
 * Service contract for invitation detail rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffInviteDetailService extends IBaseService<StuffInviteDetailEntity> {

}
