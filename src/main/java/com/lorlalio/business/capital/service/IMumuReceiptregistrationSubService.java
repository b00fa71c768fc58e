package com.lorlalio.business.capital.service;

import com.lorlalio.business.capital.bean.MumuReceiptregistrationSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description MUMU测试的子表Service接口
 */
public interface IMumuReceiptregistrationSubService extends IBaseService<MumuReceiptregistrationSubEntity> {

}
