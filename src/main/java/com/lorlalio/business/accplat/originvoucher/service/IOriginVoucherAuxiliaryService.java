package com.lorlalio.business.accplat.originvoucher.service;

import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherAuxiliaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 原始凭证-辅助核算 服务类
 *
 */
public interface IOriginVoucherAuxiliaryService extends IBaseService<OriginVoucherAuxiliaryEntity> {

}
