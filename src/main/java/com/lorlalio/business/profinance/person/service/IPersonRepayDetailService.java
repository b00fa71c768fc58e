package com.lorlalio.business.profinance.person.service;

import com.lorlalio.business.profinance.person.bean.PersonRepayDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 个人还款单明细表，按月还款信息 服务类
 */
public interface IPersonRepayDetailService extends IBaseService<PersonRepayDetailEntity> {

}
