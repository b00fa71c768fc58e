/*
 * Service contract for AwardPunishEntity that adds no methods to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.AwardPunishEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAwardPunishService extends IBaseService<AwardPunishEntity> {

}
