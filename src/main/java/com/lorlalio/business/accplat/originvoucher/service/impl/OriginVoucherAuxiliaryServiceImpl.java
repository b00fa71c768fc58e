package com.lorlalio.business.accplat.originvoucher.service.impl;

import com.lorlalio.business.accplat.originvoucher.bean.OriginVoucherAuxiliaryEntity;
import com.lorlalio.business.accplat.originvoucher.mapper.OriginVoucherAuxiliaryMapper;
import com.lorlalio.business.accplat.originvoucher.service.IOriginVoucherAuxiliaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 原始凭证-辅助核算 服务实现类
 *
 */
@Service("originVoucherAuxiliaryService")
public class OriginVoucherAuxiliaryServiceImpl extends BaseServiceImpl<OriginVoucherAuxiliaryMapper, OriginVoucherAuxiliaryEntity> implements IOriginVoucherAuxiliaryService {

}
