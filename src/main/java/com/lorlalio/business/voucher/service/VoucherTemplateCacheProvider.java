/*
 * Serves voucher templates through a cache keyed by tenant, bill type code and business type, and
 * falls back to the template table on a miss. A lookup builds the key, reads the cache and, on a
 * miss, queries the current tenant's template, maps it to a view object and writes it back.
 * Removal deletes the same key, so the next lookup reloads from the table.
 */
package com.lorlalio.business.voucher.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.accplat.originvoucher.bean.VoucherTemplateEntity;
import com.lorlalio.business.accplat.originvoucher.service.IVoucherTemplateService;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateVO;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VoucherTemplateCacheProvider {

    /**
     * The prefix keeps these keys apart from other entries in the shared cache.
     */
    private final String VOUCHER_TEMPLATE_CACHE_PREFIX = "ejcvt:";

    @Autowired
    private CacheManager cacheManager;

    @Autowired
    private IVoucherTemplateService voucherTemplateService;

    public VoucherTemplateVO loadTemplateFromCache(String billTypeCode, String businessType) {
        String cacheKey = getCacheKey(billTypeCode, businessType);
        VoucherTemplateVO voucherTemplateVO = (VoucherTemplateVO)cacheManager.get(cacheKey);
        // A null result means the key is absent, so control falls through to the database query.
        if (null == voucherTemplateVO) {
            LambdaQueryWrapper<VoucherTemplateEntity> templateEntityLambdaQueryWrapper = new LambdaQueryWrapper<>();
            templateEntityLambdaQueryWrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
            templateEntityLambdaQueryWrapper.eq(VoucherTemplateEntity::getSrcBillTypeCode, billTypeCode);
            // Business type filters only when it is non-empty; otherwise the query matches on
            // tenant and bill type alone.
            templateEntityLambdaQueryWrapper.eq(StringUtils.isNoneEmpty(businessType), VoucherTemplateEntity::getBusinessType, businessType);

            VoucherTemplateEntity templateEntity = voucherTemplateService.getOne(templateEntityLambdaQueryWrapper);
            // A missing template throws before anything is cached, so each later lookup for it
            // queries the table again.
            if (templateEntity == null) {
                throw new BusinessException("未查询到单据【单据类型："+billTypeCode +"】的凭证模板!");
            }
            voucherTemplateVO = BeanMapper.map(templateEntity, VoucherTemplateVO.class);
            saveTemplateToCache(cacheKey, voucherTemplateVO);
        }
        return voucherTemplateVO;
    }

    public void saveTemplateToCache(String cacheKey, VoucherTemplateVO voucherTemplateVO) {
        cacheManager.set(cacheKey, voucherTemplateVO);
    }

    public void removeTemplateCache(String billTypeCode, String businessType) {
        String cacheKey = getCacheKey(billTypeCode, businessType);
        // Because existence is checked first, removing an uncached template does nothing.
        if (cacheManager.exists(cacheKey)) {
            cacheManager.removeCache(cacheKey);
        }
    }

    private String getCacheKey(String billTypeCode, String businessType) {
        // A null business type becomes an empty string, so null and "" share one key. The tenant
        // id comes from the current invocation context, so the key depends on the tenant of the
        // calling request.
        return VOUCHER_TEMPLATE_CACHE_PREFIX + InvocationInfoProxy.getTenantid() + billTypeCode + Optional.ofNullable(businessType).orElse("");
    }
}
