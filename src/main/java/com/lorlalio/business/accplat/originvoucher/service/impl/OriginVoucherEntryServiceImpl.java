package com.lorlalio.business.accplat.originvoucher.service.impl;

import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherEntryEntity;
import com.lorlalio.business.accplat.originvoucher.mapper.OriginVoucherEntryMapper;
import com.lorlalio.business.accplat.originvoucher.service.IOriginVoucherEntryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 分录数据 服务实现类
 *
 */
@Service("originVoucherEntryService")
public class OriginVoucherEntryServiceImpl extends BaseServiceImpl<OriginVoucherEntryMapper, OriginVoucherEntryEntity> implements IOriginVoucherEntryService {

}
