/*
 * Returns two totals of approved reply tax amounts for one project. The first sums every
 * non-deleted, approved quote in a committed or passed bill state. The same wrapper is then
 * narrowed by optional reply-date bounds and queried again. Both totals go into one response
 * object.
 */
package com.lorlalio.business.pro.income.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pro.income.bean.QuoteEntity;
import com.lorlalio.business.pro.income.service.IQuoteService;
import com.lorlalio.business.pro.income.vo.QuoteMnyVO;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/quoteApi")
public class QuoteApi {
    @Autowired
    private IQuoteService quoteService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 查询项目的批复金额（全部及指定期间）
     */
    @GetMapping(value = "/queryQuoteMny")
    public CommonResponse<QuoteMnyVO> queryQuoteMny(@RequestParam(value = "projectId") Long projectId,
                                                    @RequestParam(value = "beginPeriod", required = false) String beginPeriod,
                                                    @RequestParam(value = "endDate", required = false) String endDate) {
        //过滤条件：已审核的全部数据，季度数据
        QueryWrapper<QuoteEntity> query = new QueryWrapper<>();
        // IFNULL makes the aggregate row hold 0 rather than null when nothing matches, so the
        // toString calls below get a value.
        query.select("IFNULL(SUM(reply_tax_mny), 0) AS replyTaxMny");
        query.eq("dr", 0);
        query.eq("reply_status", 1);
        query.eq("project_id", projectId);
        query.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // The map is the single aggregate row, keyed by the alias replyTaxMny.
        Map resultMap1 = quoteService.getMap(query);
        QuoteMnyVO quoteMnyVO = new QuoteMnyVO();
        quoteMnyVO.setAllMny(new BigDecimal(resultMap1.get("replyTaxMny").toString()));
        logger.info("查询全部批复金额" + resultMap1.get("replyTaxMny").toString());

        // The wrapper is reused, so the earlier filters stay and this sum is a subset of the
        // first. A null bound adds no condition; with both null, the two totals are equal. Both
        // bounds are inclusive and compare dates as yyyy-MM-dd strings, so the parameters must use
        // that format.
        query.ge(beginPeriod != null, "date_format(reply_date,'%Y-%m-%d')", beginPeriod);
        query.le(endDate != null, "date_format(reply_date,'%Y-%m-%d')", endDate);
        Map resultMap2 = quoteService.getMap(query);
        quoteMnyVO.setSeasonMny(new BigDecimal(resultMap2.get("replyTaxMny").toString()));
        logger.info("查询季度批复金额" + resultMap2.get("replyTaxMny").toString());

        return CommonResponse.success("查询成功！", quoteMnyVO);
    }
}
