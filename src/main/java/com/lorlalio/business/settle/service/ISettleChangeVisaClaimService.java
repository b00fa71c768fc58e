package com.lorlalio.business.settle.service;

import com.lorlalio.business.settle.bean.SettleChangeVisaClaimEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更签证索赔中间表服务接口类
 *
 */
public interface ISettleChangeVisaClaimService extends IBaseService<SettleChangeVisaClaimEntity> {
}
