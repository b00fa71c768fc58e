package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.ErpInvoiceEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ErpInvoiceMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * The ERP's invoices: looked up by id, ERP id or number; which of them an ERP bill already quotes.
 */
@Service("erpInvoiceService")
public class ErpInvoiceServiceImpl extends BaseServiceImpl<ErpInvoiceMapper, ErpInvoiceEntity> implements IErpInvoiceService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /** The ERP's invoices quoted by its material payables (ErpInvoiceController's MAT_INVOICE_QUOTE_URL). */
    private static final String MAT_INVOICE_QUOTE_URL = "/cefoc/yql/getMEBillSubList";
    /** … and by its subcontract payables. */
    private static final String SUB_INVOICE_QUOTE_URL = "/cefoc/yql/getSubBillSubList";

    @Override
    public List<ErpInvoiceEntity> getAllBySourceIds(List<String> erpInvoiceIds) {
        if (CollectionUtils.isEmpty(erpInvoiceIds)) {
            return new ArrayList<>();
        }
        return super.list(new LambdaQueryWrapper<ErpInvoiceEntity>().in(ErpInvoiceEntity::getSourceId, erpInvoiceIds));
    }

    @Override
    public ErpInvoiceEntity getOneById(Long id) {
        return super.selectById(id);
    }

    @Override
    public ErpInvoiceEntity getOneBySourceId(String erpInvoiceId) {
        List<ErpInvoiceEntity> list = getAllBySourceIds(Collections.singletonList(erpInvoiceId));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<ErpInvoiceEntity> getAllByIds(List<Long> ids) {
        if (CollectionUtils.isEmpty(ids)) {
            return new ArrayList<>();
        }
        return super.list(new LambdaQueryWrapper<ErpInvoiceEntity>().in(ErpInvoiceEntity::getId, ids));
    }

    @Override
    public List<ErpInvoiceEntity> getAllByInvoiceNums(List<String> invoiceNums) {
        if (CollectionUtils.isEmpty(invoiceNums)) {
            return new ArrayList<>();
        }
        return super.list(new LambdaQueryWrapper<ErpInvoiceEntity>().in(ErpInvoiceEntity::getNumber, invoiceNums));
    }

    /**
     * Sets the quote flag of the invoices with these numbers ("0" frees them for another bill).
     */
    @Override
    public void updateQuoteFlagByNumber(List<String> invoiceNums, String quoteFlag) {
        if (CollectionUtils.isNotEmpty(invoiceNums)) {
            super.update(new LambdaUpdateWrapper<ErpInvoiceEntity>().in(ErpInvoiceEntity::getNumber, invoiceNums)
                    .set(ErpInvoiceEntity::getQuoteFlag, quoteFlag));
        }
    }

    /**
     * The numbers an ERP bill quotes: marked so by the synced quotes (erpQuoteFlag "1"), or in
     * today's quotes of the ERP's material ("mat") or subcontract payables.
     */
    @Override
    public List<String> checkQuote(List<String> invoiceNums, String billsName) {
        List<String> quoted = getAllByInvoiceNums(invoiceNums).stream().filter(e -> "1".equals(e.getErpQuoteFlag()))
                .map(ErpInvoiceEntity::getNumber).collect(Collectors.toList());
        JSONArray today = syncTodayQuotedInvoice(billsName);
        if (today != null) {
            for (Object obj : today) {
                String number = ((JSONObject) obj).getString("InvoiceHM");
                if (invoiceNums.contains(number) && !quoted.contains(number)) {
                    quoted.add(number);
                }
            }
        }
        return quoted;
    }

    /**
     * Today's invoices quoted by the ERP's material ("mat") or subcontract payables, as the ERP
     * answers them (InvoiceHM the number, Ma_id the quoting bill); null when the ERP fails.
     */
    @Override
    public JSONArray syncTodayQuotedInvoice(String date) {
        String url = ZDSInterfaceCommonUtil.getErpReqHost() + ("mat".equals(date) ? MAT_INVOICE_QUOTE_URL : SUB_INVOICE_QUOTE_URL);
        String today = DateFormatUtil.formatDate("yyyy-MM-dd", new Date());
        JSONObject param = new JSONObject();
        param.put("BeginDateTime", today + " 00:00:00");
        param.put("EndDateTime", today + " 23:59:59");
        param.put("PageSize", -1);
        param.put("PageNum", 1);
        try {
            JSONObject resp = JSONObject.parseObject(HttpTookit.postByJson(url, param.toJSONString(), ZDSInterfaceCommonUtil.getErpHeaders(), 180000, 180000));
            if ("ok".equals(resp.getString("status"))) {
                return resp.getJSONArray("data");
            }
            logger.error("获取ERP当日引用发票失败：{}", resp.toJSONString());
        } catch (Exception e) {
            logger.error("获取ERP当日引用发票异常", e);
        }
        return null;
    }
}
