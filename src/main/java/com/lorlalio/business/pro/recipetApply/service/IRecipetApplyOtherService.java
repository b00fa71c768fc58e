package com.lorlalio.business.pro.recipetApply.service;

import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description: service接口
 */
public interface IRecipetApplyOtherService extends IBaseService<RecipetApplyOtherEntity> {

}
