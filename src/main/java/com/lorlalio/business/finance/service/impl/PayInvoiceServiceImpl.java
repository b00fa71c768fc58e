/*
 * Keeps the tax service's used amount for each invoice in step with the invoice links of pay
 * applications, and counts how many applications use each invoice. Both update methods build a map
 * from invoice id to a signed change and hand it to sendChange, which makes the single remote
 * call.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.mapper.PayInvoiceMapper;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.business.finance.utils.BigDecimalUtil;
import com.lorlalio.business.finance.vo.PayInvoiceUseVO;
import com.lorlalio.business.finance.vo.PayInvoiceVO;
import com.lorlalio.business.tax.api.IInvoiceApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A save or delete of a pay application sends the tax service the change in each invoice's used
 * amount: a new or changed link its difference, a dropped link the negative of what it used.
 */
@Service
public class PayInvoiceServiceImpl extends BaseServiceImpl<PayInvoiceMapper, PayInvoiceEntity> implements IPayInvoiceService {

    @Autowired
    private IInvoiceApi invoiceApi;

    @Override
    public CommonResponse<String> updateInvoiceUsedMnyBySave(List<PayInvoiceVO> voList, Long payapplyId) {
        // Stored links are read before anything is compared, so this must run while the old links
        // are still in the table. With a null payapplyId, every sent amount counts as new.
        Map<Long, PayInvoiceEntity> stored = new HashMap<>();
        if (payapplyId != null) {
            for (PayInvoiceEntity entity : list(new QueryWrapper<PayInvoiceEntity>().eq("payapply_id", payapplyId))) {
                stored.put(entity.getInvoiceId(), entity);
            }
        }
        Map<Long, BigDecimal> change = new HashMap<>();
        if (voList != null) {
            for (PayInvoiceVO vo : voList) {
                // Removing each match from stored leaves behind only the links the caller dropped.
                // Example: stored A 100 and B 50, sent A 80 and C 30, gives A -20 and C 30, then B
                // -50 below.
                PayInvoiceEntity old = stored.remove(vo.getInvoiceId());
                change.put(vo.getInvoiceId(), BigDecimalUtil.safeSub(vo.getCurrentInvoiceTaxMny(), old == null ? null : old.getCurrentInvoiceTaxMny()));
            }
        }
        stored.values().forEach(old -> change.put(old.getInvoiceId(), BigDecimalUtil.convertToMinusNumber(old.getCurrentInvoiceTaxMny())));
        return sendChange(change);
    }

    @Override
    public CommonResponse<String> updateInvoiceUsedMnyByDel(List<Long> payapplyIds) {
        Map<Long, BigDecimal> change = new HashMap<>();
        if (payapplyIds != null && !payapplyIds.isEmpty()) {
            for (PayInvoiceEntity entity : list(new QueryWrapper<PayInvoiceEntity>().in("payapply_id", payapplyIds))) {
                // merge adds up the negated amounts when several deleted applications share an
                // invoice, so 30 and 20 on one invoice give -50.
                change.merge(entity.getInvoiceId(), BigDecimalUtil.convertToMinusNumber(entity.getCurrentInvoiceTaxMny()), BigDecimalUtil::safeAdd);
            }
        }
        return sendChange(change);
    }

    private CommonResponse<String> sendChange(Map<Long, BigDecimal> change) {
        // With nothing changed, no remote call is made. A failed call returns an error carrying
        // the remote message.
        if (change.isEmpty()) {
            return CommonResponse.success();
        }
        CommonResponse<Object> resp = invoiceApi.updateUseInvoiceTaxMny(change);
        return resp.isSuccess() ? CommonResponse.success() : CommonResponse.error(resp.getMsg());
    }

    /**
     * For each of the invoices (ids joined by commas), how many pay applications use it.
     */
    @Override
    public List<PayInvoiceUseVO> countOpenUseNum(String invoiceIds) {
        // Ids are split on commas and trimmed. A blank string yields an empty list, and a
        // non-numeric part throws NumberFormatException. Invoices with no link are absent from the
        // result, because the grouped count only returns invoice ids it finds.
        List<Long> ids = StringUtils.isBlank(invoiceIds) ? java.util.Collections.emptyList()
                : Arrays.stream(invoiceIds.split(",")).map(String::trim).map(Long::valueOf).collect(Collectors.toList());
        if (ids.isEmpty()) {
            return new java.util.ArrayList<>();
        }
        QueryWrapper<PayInvoiceEntity> wrapper = new QueryWrapper<PayInvoiceEntity>()
                .select("invoice_id", "count(distinct payapply_id) as use_num").in("invoice_id", ids).groupBy("invoice_id");
        return listMaps(wrapper).stream().map(row -> {
            PayInvoiceUseVO vo = new PayInvoiceUseVO();
            vo.setInvoiceId(((Number) row.get("invoice_id")).longValue());
            vo.setUseNum(((Number) row.get("use_num")).intValue());
            return vo;
        }).collect(Collectors.toList());
    }
}
