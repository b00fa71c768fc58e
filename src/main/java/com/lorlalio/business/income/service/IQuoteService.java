package com.lorlalio.business.income.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.income.bean.QuoteEntity;
import com.lorlalio.business.income.history.QuoteHistoryVo;
import com.lorlalio.business.income.vo.QuoteDetailVo;
import com.lorlalio.business.income.vo.QuoteVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 清单报价单服务接口类。
 *
 */
public interface IQuoteService extends IBaseService<QuoteEntity> {
    public CommonResponse<QuoteVo> saveOrUpdate(QuoteVo quoteVo);


    public QuoteVo queryDetail(Long id);

    public void deleteQuote(List<QuoteVo> quoteVos);

    public QuoteHistoryVo queryQuoteHistory(Long id);

    /**
     * Filters arrive as an untyped map. The sums come back in a QuoteDetailVo.
     */
    public QuoteDetailVo queryNumAndPriceSum(Map<String, Object> map);

    /**
     * Returns one BigDecimal. The parameters must be passed in this order, and the first one is
     * named integer.
     */
    BigDecimal totalQuoteMoney(Integer integer, String taxTypeMain, List<Long> projectIds, Long contractId);

    public JSONObject queryQuoteDetailHistory(QuoteDetailVo detailVo);

    /**
     * Has no arguments and no result, so it is not limited to a single quote.
     */
    void updateQuoteDetailHistory();

    /**
     * Reads the upload from the raw servlet request and reports back as a JSONObject.
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * 查询清单报价单 数据  生产计划
     * @return
     */
    List<QuoteVo> queryQuoteDataForTax(IPage<QuoteVo> page,QueryParam param);
}
