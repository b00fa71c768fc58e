package com.lorlalio.business.pro.recipetApply.service;

import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyAccountEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description: service接口
 */
public interface IRecipetApplyAccountService extends IBaseService<RecipetApplyAccountEntity> {

}
