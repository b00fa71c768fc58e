package com.lorlalio.business.accplat.originvoucher.service;

import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherEntryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分录数据 服务类
 *
 */
public interface IOriginVoucherEntryService extends IBaseService<OriginVoucherEntryEntity> {

}
