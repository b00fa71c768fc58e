package com.lorlalio.business.accplat.originvoucher.service;

import com.lorlalio.business.accplat.originvoucher.bean.VoucherTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 凭证模板-路径扩展 服务类
 *
 */
public interface IVoucherTemplateDetailService extends IBaseService<VoucherTemplateDetailEntity> {

}
