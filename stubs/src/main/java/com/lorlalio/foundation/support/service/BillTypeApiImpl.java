package com.lorlalio.foundation.support.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.bean.BillQuoteEntity;
import com.lorlalio.foundation.support.bean.BillTypeEntity;
import com.lorlalio.foundation.support.mapper.BillQuoteMapper;
import com.lorlalio.foundation.support.mapper.BillTypeMapper;
import com.lorlalio.foundation.support.vo.BillTypeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's bill type service: answers from the table ejc_support_billtype.
 */
@Service
public class BillTypeApiImpl implements IBillTypeApi {

    private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z0-9_]+");

    @Autowired
    private BillTypeMapper mapper;

    @Autowired
    private BillQuoteMapper quoteMapper;

    @Override
    public CommonResponse<com.lorlalio.foundation.metadata.vo.MdReferVO> queryMetadataByBillType(String billTypeCode) {
        BillTypeEntity entity = mapper.selectOne(new QueryWrapper<BillTypeEntity>().eq("bill_code", billTypeCode).last("limit 1"));
        if (entity == null) {
            return CommonResponse.error("单据类型不存在：" + billTypeCode);
        }
        return CommonResponse.success("查询成功", BeanMapper.map(entity, com.lorlalio.foundation.metadata.vo.MdReferVO.class));
    }

    @Override
    public CommonResponse<BillTypeVO> getByRefCode(String refCode) {
        BillTypeEntity entity = mapper.selectOne(new QueryWrapper<BillTypeEntity>().eq("ref_code", refCode).last("limit 1"));
        if (entity == null) {
            return CommonResponse.error("单据类型不存在：" + refCode);
        }
        return CommonResponse.success("查询成功", BeanMapper.map(entity, BillTypeVO.class));
    }

    @Override
    public CommonResponse<BillTypeVO> getByCode(String billCode) {
        BillTypeEntity entity = mapper.selectOne(new QueryWrapper<BillTypeEntity>().eq("bill_code", billCode).last("limit 1"));
        if (entity == null) {
            return CommonResponse.error("单据类型不存在：" + billCode);
        }
        return CommonResponse.success("查询成功", BeanMapper.map(entity, BillTypeVO.class));
    }

    @Override
    public CommonResponse<String> checkQuote(String billTypeCode, Long billId) {
        List<BillQuoteEntity> quotes = quoteMapper.selectList(new QueryWrapper<BillQuoteEntity>().eq("bill_code", billTypeCode));
        for (BillQuoteEntity quote : quotes) {
            if (!IDENTIFIER.matcher(quote.getQuoteTable()).matches() || !IDENTIFIER.matcher(quote.getQuoteColumn()).matches()) {
                return CommonResponse.error("引用登记有误：" + quote.getQuoteTable() + "." + quote.getQuoteColumn());
            }
            if (quoteMapper.countQuotes(quote.getQuoteTable(), quote.getQuoteColumn(), billId) > 0) {
                return CommonResponse.error("单据已被" + quote.getQuoteBillName() + "引用");
            }
        }
        return CommonResponse.success("单据未被引用");
    }

    @Override
    public CommonResponse<java.util.Map<String, String>> checkQuotes(String billTypeCode, List<Long> billIds) {
        java.util.Map<String, String> quoted = new java.util.HashMap<>();
        for (Long billId : billIds) {
            quoted.put(String.valueOf(billId), String.valueOf(!checkQuote(billTypeCode, billId).isSuccess()));
        }
        return CommonResponse.success(quoted);
    }

    @Override
    public CommonResponse<List<Long>> checkQuotesAndReturnQuoteBillIds(com.lorlalio.foundation.support.vo.QuoteParamsVO params) {
        List<Long> quoted = new java.util.ArrayList<>();
        for (Long billId : params.getBillIds()) {
            if (!checkQuote(params.getBillTypeCode(), billId).isSuccess()) {
                quoted.add(billId);
            }
        }
        return CommonResponse.success(quoted);
    }
}
