/*
 * Settles one project's open receivable detail rows against its open receipt registrations, oldest
 * first on both sides. Receipts come from the receipt API and details from the detail service.
 * Each detail, in service-date order, draws down receipts in receipt-date order, changing balances
 * on the fetched objects in place and producing one pay-off record per draw-down. Pay-off records,
 * then every fetched detail, then every fetched receipt are written back, and each batch is
 * written only when it is non-empty.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.outputvalcount.bean.PayDetailSourceEntity;
import com.lorlalio.business.outputvalcount.bean.PayOffEntity;
import com.lorlalio.business.outputvalcount.mapper.PayOffMapper;
import com.lorlalio.business.outputvalcount.service.IPayDetailSourceService;
import com.lorlalio.business.outputvalcount.service.IPayOffService;
import com.lorlalio.business.receipt.api.IReceiptRegisterApi;
import com.lorlalio.business.receipt.vo.ReceiptRegisterVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payOffService")
public class PayOffServiceImpl extends BaseServiceImpl<PayOffMapper, PayOffEntity> implements IPayOffService {

    @Autowired
    private IPayDetailSourceService payDetailSourceService;

    @Autowired
    private IReceiptRegisterApi receiptRegisterApi;

    /**
     * The service's own interface is injected so that the final pay-off batch save goes through
     * the Spring bean rather than a plain call on this.
     */
    @Autowired
    private IPayOffService payOffService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * All writes happen after the matching loop, so an exception before then leaves stored data
     * untouched by this call. A project with no open details still writes its fetched receipts
     * back unchanged.
     */
    @Override
    public void payOffByProjectId(Long projectId) {
        /**
         * 按业务日期顺序用收款记录核销应收中间表
         * 1.查询收款记录
         * 2.查询应收中间表
         * 3.循环应收中间表,和收款记录匹配
         * 4.生成核销记录,回写收款记录待核销金额,回写应收中间表已收及未收金额
         */
        // 1.查询收款记录(单据状态为1或3,待核销金额大于0)
        QueryParam queryParam = new QueryParam();
        // Only bill states 1 and 3 qualify; the ascending receipt date set below fixes which
        // receipt is drawn down first.
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
        queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        queryParam.getParams().put("unMny", new Parameter("gt", BigDecimal.ZERO));
        queryParam.getOrderMap().put("receiptDate", "asc");
        CommonResponse<List<ReceiptRegisterVO>> receiptResponse = receiptRegisterApi.queryReceiptRegisterList(queryParam);
        // A failed receipt query aborts the run with a BusinessException before any balance
        // changes.
        if (!receiptResponse.isSuccess()) {
            throw new BusinessException("查询收款列表失败！");
        }
        List<ReceiptRegisterVO> receiptRegisterVOS = receiptResponse.getData();
        logger.info("3.1---------查询收款列表数据为{}", JSONObject.toJSONString(receiptRegisterVOS));
        // 2.查询应收中间表(未收金额大于0)
        QueryParam payDetailParam = new QueryParam();
        payDetailParam.getParams().put("projectId", new Parameter("eq", projectId));
        payDetailParam.getParams().put("unMny", new Parameter("gt", BigDecimal.ZERO));
        // Oldest service date first, so older receivables consume receipts before newer ones.
        payDetailParam.getOrderMap().put("serviceDate", "asc");
        List<PayDetailSourceEntity> payDetailSourceEntities = payDetailSourceService.queryList(payDetailParam);
        logger.info("3.2---------查询应收中间库数据为{}", JSONObject.toJSONString(payDetailSourceEntities));
        // 新建保存核销列表
        List<PayOffEntity> payOffEntities = new ArrayList<>();
        // A receipt is added each time it is drawn down, so one receipt can appear more than once.
        List<ReceiptRegisterVO> changeReceiptRegisterVOS = new ArrayList<>();
        for (int i = 0; i < payDetailSourceEntities.size(); i++) {
            // 获取明细
            PayDetailSourceEntity detailSourceEntity = payDetailSourceEntities.get(i);
            if (detailSourceEntity.getUnMny().compareTo(BigDecimal.ZERO) != 0) {
                for (int j = 0; j < receiptRegisterVOS.size(); j++) {
                    // Both balances are re-read on each pass, because a partial draw-down lowers
                    // the detail's balance before the next receipt is tried, and earlier details
                    // may already have reduced this receipt.
                    ReceiptRegisterVO receiptRegisterVO = receiptRegisterVOS.get(j);
                    // 收款记录剩余待核销金额
                    BigDecimal sumReceivedMny = receiptRegisterVO.getUnMny();
                    // 应收明细剩余未收金额
                    BigDecimal receiveMny = detailSourceEntity.getUnMny();
                    // Receipts already brought to zero by earlier draw-downs are skipped.
                    if (receiptRegisterVO.getUnMny().compareTo(BigDecimal.ZERO) != 0) {
                        // Equal balances land here: detail 50 against receipt 50 settles the
                        // detail and leaves the receipt at 0.
                        if (receiveMny.compareTo(sumReceivedMny) <= 0) {
                            BigDecimal unMny = BigDecimal.ZERO;
                            // 收款余额足以覆盖应收余额,应收明细全部核销
                            detailSourceEntity.setUnMny(unMny);
                            // The add requires the fetched actualMny to be non-null; it
                            // accumulates across every draw-down on this detail.
                            detailSourceEntity.setActualMny(detailSourceEntity.getActualMny().add(receiveMny));
                            logger.info("5.1---------回写应收中间表数据结果为{}", JSONObject.toJSONString(detailSourceEntity));
                            // 收款记录扣减本次核销金额
                            BigDecimal changeMny = sumReceivedMny.subtract(receiveMny);
                            receiptRegisterVO.setUnMny(changeMny);
                            changeReceiptRegisterVOS.add(receiptRegisterVO);
                            logger.info("5.2---------回写收款记录结果为{}", sumReceivedMny);
                            // 记录核销记录
                            PayOffEntity payOffEntity = new PayOffEntity();
                            // This is the date of this run, not the detail's service date.
                            payOffEntity.setServiceDate(new Date());
                            payOffEntity.setPayRemarkId(detailSourceEntity.getPayRemarkId());
                            payOffEntity.setSourceId(detailSourceEntity.getId());
                            payOffEntity.setReceiveId(receiptRegisterVO.getId());
                            payOffEntity.setProjectId(detailSourceEntity.getProjectId());
                            payOffEntity.setProjectName(detailSourceEntity.getProjectName());
                            payOffEntity.setReceiveMny(receiveMny);
                            payOffEntity.setActualMny(receiveMny);
                            payOffEntity.setUnMny(unMny);
                            payOffEntities.add(payOffEntity);
                            logger.info("5.3---------核销记录生成结果为{}", JSONObject.toJSONString(payOffEntity));
                            // This detail is settled, so the scan stops, and the next detail
                            // starts again from the first receipt.
                            break;
                        } else {
                            // 应收余额大于收款余额,收款余额全部计入应收明细已收金额
                            BigDecimal unMny = receiveMny.subtract(sumReceivedMny);
                            // Example: detail 100 against receipt 70 leaves the detail at 30 with
                            // 70 added to actualMny, and the loop goes on to the next receipt for
                            // the remaining 30.
                            detailSourceEntity.setUnMny(unMny);
                            detailSourceEntity.setActualMny(detailSourceEntity.getActualMny().add(sumReceivedMny));
                            logger.info("4.1---------回写应收中间表数据结果为{}", JSONObject.toJSONString(detailSourceEntity));
                            // 记录核销记录
                            PayOffEntity payOffEntity = new PayOffEntity();
                            payOffEntity.setServiceDate(new Date());
                            payOffEntity.setPayRemarkId(detailSourceEntity.getPayRemarkId());
                            payOffEntity.setSourceId(detailSourceEntity.getId());
                            payOffEntity.setReceiveId(receiptRegisterVO.getId());
                            payOffEntity.setProjectId(detailSourceEntity.getProjectId());
                            payOffEntity.setProjectName(detailSourceEntity.getProjectName());
                            // As in the other branch, receiveMny is the balance before this step,
                            // so receiveMny minus actualMny equals the stored unMny (100 minus 70
                            // gives 30).
                            payOffEntity.setReceiveMny(receiveMny);
                            payOffEntity.setActualMny(sumReceivedMny);
                            payOffEntity.setUnMny(unMny);
                            payOffEntities.add(payOffEntity);
                            logger.info("4.2---------核销记录生成结果为{}", JSONObject.toJSONString(payOffEntity));
                            // 收款记录全部核销掉
                            receiptRegisterVO.setUnMny(BigDecimal.ZERO);
                            changeReceiptRegisterVOS.add(receiptRegisterVO);
                            logger.info("4.3---------回写收款记录结果为{}", sumReceivedMny);
                            // 汇总所有收款记录剩余的待核销金额
                            BigDecimal totalOverpaid = BigDecimal.ZERO;
                            // Sums the positive balances left on all fetched receipts, earlier
                            // ones included, and logs the running total at each addition.
                            for (ReceiptRegisterVO receipt : receiptRegisterVOS) {
                                if (receipt.getUnMny().compareTo(BigDecimal.ZERO) > 0) {
                                    totalOverpaid = totalOverpaid.add(receipt.getUnMny());
                                    logger.info("总超额收款金额: {}", totalOverpaid);
                                }
                            }
                        }
                    }
                }
            }
        }

        logger.info("数据处理完毕，准备执行保存操作");

        if (ListUtil.isNotEmpty(payOffEntities)) {
            payOffService.saveOrUpdateBatch(payOffEntities);
        }
        if (ListUtil.isNotEmpty(payDetailSourceEntities)) {
            // Saves every fetched detail, including rows that no receipt reached.
            payDetailSourceService.saveOrUpdateBatch(payDetailSourceEntities);
        }
        if (ListUtil.isNotEmpty(receiptRegisterVOS)) {
            // Writes the whole fetched receipt list back through the receipt API, not only the
            // receipts that were drawn down.
            receiptRegisterApi.saveOrUpdateReceiptRegisterList(receiptRegisterVOS);
        }
        logger.info("保存结束");
    }
}
