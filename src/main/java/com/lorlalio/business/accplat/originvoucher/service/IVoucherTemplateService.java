/*
 * Declares the lookup of a voucher template, with its detail rows, for an account book and a
 * source bill type.
 */
package com.lorlalio.business.accplat.originvoucher.service;

import com.lorlalio.business.accplat.originvoucher.bean.VoucherTemplateEntity;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 会计凭证设置 服务类
 *
 */
public interface IVoucherTemplateService extends IBaseService<VoucherTemplateEntity> {

    /**
     * A blank business type matches only templates whose business type is null; if no template
     * matches, the implementation below throws a BusinessException.
     */
    VoucherTemplateVO getVoucherTemplate(Long accbookId, String srcBillTypeCode, String businessType);
}
