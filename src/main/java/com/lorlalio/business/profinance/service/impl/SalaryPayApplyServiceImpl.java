/*
 * Applies salary payment results to salary pay application detail rows, either from a finance
 * message or from an application's own salary list. Both paths build detail VOs with a pay state,
 * a pay date and the parent application's repeat-bill flag, then hand them to the detail service's
 * confirmPayResult. The message path reads each row and its parent from the database and groups
 * them. The direct path marks every listed row as state 1 in a single call.
 */
package com.lorlalio.business.profinance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMSalaryPayApplyDetailVO;
import com.lorlalio.business.profinance.bean.SalaryPayApplyDetailEntity;
import com.lorlalio.business.profinance.bean.SalaryPayApplyEntity;
import com.lorlalio.business.profinance.mapper.SalaryPayApplyMapper;
import com.lorlalio.business.profinance.service.ISalaryPayApplyDetailService;
import com.lorlalio.business.profinance.service.ISalaryPayApplyService;
import com.lorlalio.business.profinance.vo.SalaryPayApplyDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("salaryPayApplyService")
public class SalaryPayApplyServiceImpl extends BaseServiceImpl<SalaryPayApplyMapper, SalaryPayApplyEntity> implements ISalaryPayApplyService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISalaryPayApplyDetailService salaryPayApplyDetailService;

    /**
     * Each result is matched to its detail row by the finance-side detail id. Results are grouped
     * by application and pay state, since confirmPayResult takes one application and one state per
     * call; a row already in the reported state is skipped, so a redelivered message changes
     * nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void handMQMessage(String salaryPayApplyResultMsg) {
        // A blank or null message is ignored.
        if (StringUtils.isBlank(salaryPayApplyResultMsg)) {
            return;
        }
        List<PMSalaryPayApplyDetailVO> resultList = JSONObject.parseArray(salaryPayApplyResultMsg, PMSalaryPayApplyDetailVO.class);
        Map<String, List<SalaryPayApplyDetailVO>> batches = new LinkedHashMap<>();
        // One timestamp is shared by every row in the message.
        Date payDate = new Date();
        for (PMSalaryPayApplyDetailVO result : resultList) {
            // dr 0 limits the match to rows with that flag as stored; if several rows match, only
            // one is taken.
            SalaryPayApplyDetailEntity detail = salaryPayApplyDetailService.getOne(new QueryWrapper<SalaryPayApplyDetailEntity>()
                    .eq("pm_pay_apply_detail_id", result.getId()).eq("dr", 0).last("limit 1"));
            // A non-numeric pay state throws, and nothing from the message is confirmed.
            Integer payState = StringUtils.isBlank(result.getPayState()) ? null : Integer.valueOf(result.getPayState());
            if (detail == null || payState == null || payState.equals(detail.getWorkerPayState())) {
                logger.info("工资支付结果无需处理：{}", JSONObject.toJSONString(result));
                continue;
            }
            SalaryPayApplyDetailVO vo = BeanMapper.map(detail, SalaryPayApplyDetailVO.class);
            vo.setWorkerPayState(payState);
            vo.setWorkerPayDate(payDate);
            // The repeat flag comes from the parent application, fetched by pid for each row; a
            // null flag becomes 0.
            vo.setWorkerIsRepeatBill(repeatFlag(super.getById(detail.getPid())));
            // The key joins parent id and state, e.g. application 12 with state 2 gives "12-2";
            // LinkedHashMap keeps the batches in first-seen order.
            batches.computeIfAbsent(detail.getPid() + "-" + payState, k -> new ArrayList<>()).add(vo);
        }
        batches.values().forEach(salaryPayApplyDetailService::confirmPayResult);
    }

    @Override
    public void handSalaryData(SalaryPayApplyEntity entity) {
        // With no salary rows, nothing is confirmed.
        if (CollectionUtils.isEmpty(entity.getSalaryList())) {
            return;
        }
        List<SalaryPayApplyDetailVO> details = BeanMapper.mapList(entity.getSalaryList(), SalaryPayApplyDetailVO.class);
        Date payDate = new Date();
        for (SalaryPayApplyDetailVO detail : details) {
            // Every row gets state 1, the same date and the entity's repeat flag, and all rows go
            // into one confirmPayResult call.
            detail.setWorkerPayState(1);
            detail.setWorkerPayDate(payDate);
            detail.setWorkerIsRepeatBill(repeatFlag(entity));
        }
        salaryPayApplyDetailService.confirmPayResult(details);
    }

    private Integer repeatFlag(SalaryPayApplyEntity entity) {
        return entity.getIsRepeatBill() == null ? 0 : entity.getIsRepeatBill();
    }
}
