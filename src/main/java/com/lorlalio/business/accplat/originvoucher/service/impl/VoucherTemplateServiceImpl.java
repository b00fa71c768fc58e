/*
 * Finds the voucher template for the current tenant, an account book, a source bill type and an
 * optional business type, then loads its detail rows. The header must be found first, because its
 * id is the key for the detail query; a missing header ends in a BusinessException. Header and
 * details are returned together as one view object.
 */
package com.lorlalio.business.accplat.originvoucher.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.accplat.originvoucher.bean.VoucherTemplateDetailEntity;
import com.lorlalio.business.accplat.originvoucher.bean.VoucherTemplateEntity;
import com.lorlalio.business.accplat.originvoucher.mapper.VoucherTemplateMapper;
import com.lorlalio.business.accplat.originvoucher.service.IVoucherTemplateDetailService;
import com.lorlalio.business.accplat.originvoucher.service.IVoucherTemplateService;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 会计凭证模板设置 服务实现类
 *
 */
@Service("voucherTemplateService")
public class VoucherTemplateServiceImpl extends BaseServiceImpl<VoucherTemplateMapper, VoucherTemplateEntity> implements IVoucherTemplateService {

    /**
     * Detail rows are stored apart from the header and are read through this service by template
     * id.
     */
    @Autowired
    private IVoucherTemplateDetailService templateDetailService;

    @Override
    public VoucherTemplateVO getVoucherTemplate(Long accbookId, String srcBillTypeCode, String businessType) {
        LambdaQueryWrapper<VoucherTemplateEntity> templateEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
        // The tenant comes from the current invocation context, so another tenant's template is
        // never matched, even for the same book and bill type.
        templateEntityLambdaQueryWrapper.eq(VoucherTemplateEntity::getTenantId, InvocationInfoProxy.getTenantid());
        templateEntityLambdaQueryWrapper.eq(VoucherTemplateEntity::getAccbookId, accbookId);
        templateEntityLambdaQueryWrapper.eq(VoucherTemplateEntity::getSrcBillTypeCode, srcBillTypeCode);

        // A blank business type does not widen the search: it matches only rows whose business
        // type is null.
        if (StringUtils.isNotBlank(businessType)) {
            templateEntityLambdaQueryWrapper.eq(VoucherTemplateEntity::getBusinessType, businessType);
        } else {
            templateEntityLambdaQueryWrapper.isNull(VoucherTemplateEntity::getBusinessType);
        }
        VoucherTemplateEntity templateEntity = this.getOne(templateEntityLambdaQueryWrapper);

        if (templateEntity == null) {
            // The message always names the bill type and adds the business type only when it is
            // not blank.
            throw new BusinessException("未查询到单据【单据类型：" + srcBillTypeCode +
                    (StringUtils.isNotBlank(businessType) ? "，业务类型：" + businessType : "") +
                    "】的凭证模板!");
        }

        LambdaQueryWrapper<VoucherTemplateDetailEntity> detailEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
        detailEntityLambdaQueryWrapper.eq(VoucherTemplateDetailEntity::getVoucherTemplateId, templateEntity.getId());
        // With the "debit" and "credit" flags used by the transfer services, descending order puts
        // debit rows before credit rows, because "d" sorts after "c".
        detailEntityLambdaQueryWrapper.orderByDesc(VoucherTemplateDetailEntity::getDirectionFlag);
        List<VoucherTemplateDetailEntity> detailEntities = templateDetailService.list(detailEntityLambdaQueryWrapper);
        templateEntity.setVoucherTemplateDetailList(detailEntities);

        return BeanMapper.map(templateEntity, VoucherTemplateVO.class);
    }
}
