package com.lorlalio.business.accplat.originvoucher.service.impl;

import com.lorlalio.business.accplat.originvoucher.bean.VoucherTemplateDetailEntity;
import com.lorlalio.business.accplat.originvoucher.mapper.VoucherTemplateDetailMapper;
import com.lorlalio.business.accplat.originvoucher.service.IVoucherTemplateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 凭证模板-路径扩展 服务实现类
 *
 */
@Service("voucherTemplateDetailService")
public class VoucherTemplateDetailServiceImpl extends BaseServiceImpl<VoucherTemplateDetailMapper, VoucherTemplateDetailEntity> implements IVoucherTemplateDetailService {

}
