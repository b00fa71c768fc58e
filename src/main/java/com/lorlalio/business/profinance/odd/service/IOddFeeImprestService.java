package com.lorlalio.business.profinance.odd.service;

import com.lorlalio.business.profinance.odd.bean.OddFeeImprestEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 零星费用冲抵备用金 服务接口类
 */
public interface IOddFeeImprestService extends IBaseService<OddFeeImprestEntity> {

}
