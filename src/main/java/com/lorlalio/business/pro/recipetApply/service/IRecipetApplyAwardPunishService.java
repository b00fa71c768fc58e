package com.lorlalio.business.pro.recipetApply.service;

import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyAwardPunishEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description: service接口
 */
public interface IRecipetApplyAwardPunishService extends IBaseService<RecipetApplyAwardPunishEntity> {

}
