/*
 * Service contract for WinterRainySeasonEntity; it declares no members, so its whole contract
 * comes from IBaseService.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.WinterRainySeasonEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWinterRainySeasonService extends IBaseService<WinterRainySeasonEntity> {

}
