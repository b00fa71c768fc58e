/*
 * Sums the tax-inclusive quote amount for one tenant in a single aggregate query, optionally
 * narrowed by organization list and year.
 */
package com.lorlalio.business.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.income.bean.QuoteEntity;
import com.lorlalio.business.income.mapper.QuoteMapper;
import com.lorlalio.business.income.service.IQuoteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("quoteService")
public class QuoteServiceImpl extends BaseServiceImpl<QuoteMapper, QuoteEntity> implements IQuoteService {

    /**
     * 已提交、已审批报价单的含税报价合计：租户下、所给组织的，给了年份时只算该年报价的。
     */
    @Override
    public BigDecimal totalQuoteMoney(Integer range, String year, List<Long> orgIds, Long tenantId) {
        QueryWrapper<QuoteEntity> wrapper = Wrappers.query();
        // Only rows with dr 0 and bill_state 1 or 3 count. The org filter is added only for a
        // non-empty list and the year filter only for a non-null year, and ifnull makes an empty
        // match sum to 0.
        wrapper.select("ifnull(sum(quote_tax_mny), 0) as mny").eq("dr", 0).in("bill_state", 1, 3)
                .eq("tenant_id", tenantId)
                .in(CollectionUtils.isNotEmpty(orgIds), "org_id", orgIds)
                .apply(year != null, "year(quote_date) = {0}", year);
        // getMap reads the single aggregate row, and toString lets whatever numeric type the
        // driver returns become a BigDecimal.
        return new BigDecimal(getMap(wrapper).get("mny").toString());
    }
}
