/*
 * Saves, reads, deletes and re-totals payment application main bills together with their child
 * applications. saveOrUpdate copies the header's org, project and date onto each child and saves
 * or deletes the children first. It then gives a new main bill a code and a default status, saves
 * it, and returns it re-read through queryDetail. queryDetail attaches fee details and invoices to
 * each child in two batch queries and splits the children into three lists by payment type.
 * resetMain sums the children's amounts into the main bill and derives its payment status from
 * theirs.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyInvoiceEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyMainEntity;
import com.lorlalio.business.profinance.enums.PaymentStatusEnum;
import com.lorlalio.business.profinance.enums.PaymentTypeEnum;
import com.lorlalio.business.profinance.mapper.PaymentApplyMainMapper;
import com.lorlalio.business.profinance.service.IPaymentApplyDetailService;
import com.lorlalio.business.profinance.service.IPaymentApplyInvoiceService;
import com.lorlalio.business.profinance.service.IPaymentApplyMainService;
import com.lorlalio.business.profinance.service.IPaymentApplyService;
import com.lorlalio.business.profinance.vo.PaymentApplyMainVO;
import com.lorlalio.business.profinance.vo.PaymentApplyVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 实现类
 * </p>
 *
 */
@Service("paymentApplyMainService")
public class PaymentApplyMainServiceImpl extends BaseServiceImpl<PaymentApplyMainMapper, PaymentApplyMainEntity> implements IPaymentApplyMainService {


    /**
     * The rule code passed to billCodeApi when a new main bill needs a bill code.
     */
    private static final String BILL_CODE = "PAY_APPLY";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IPaymentApplyService applyService;

    @Autowired
    private IPaymentApplyDetailService detailService;

    @Autowired
    private IPaymentApplyInvoiceService invoiceService;

    @Override
    public PaymentApplyMainVO saveOrUpdate(PaymentApplyMainVO saveOrUpdateVO) {
        // 先保存子表数据
        List<PaymentApplyVO> applyList = saveOrUpdateVO.getPaymentApplyList();
        List<PaymentApplyVO> saveList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(applyList)) {
            for (PaymentApplyVO apply : applyList) {
                // Each child inherits the header's org, parent org, project and apply date, so
                // children always match their main bill on these fields.
                apply.setOrgId(saveOrUpdateVO.getOrgId());
                apply.setOrgCode(saveOrUpdateVO.getOrgCode());
                apply.setOrgName(saveOrUpdateVO.getOrgName());
                apply.setProjectId(saveOrUpdateVO.getProjectId());
                apply.setProjectCode(saveOrUpdateVO.getProjectCode());
                apply.setProjectName(saveOrUpdateVO.getProjectName());
                apply.setParentOrgId(saveOrUpdateVO.getParentOrgId());
                apply.setParentOrgCode(saveOrUpdateVO.getParentOrgCode());
                apply.setParentOrgName(saveOrUpdateVO.getParentOrgName());
                apply.setApplyDate(saveOrUpdateVO.getApplyDate());
                // payTargetType 1 maps to PaymentTypeEnum.供应商 and 2 maps to PaymentTypeEnum.内部员工.
                // Any other non-null value keeps the payment type that was sent in.
                if (Objects.nonNull(apply.getPayTargetType())) {
                    if (Objects.equals(apply.getPayTargetType(), 1)) {
                        apply.setPaymentType(PaymentTypeEnum.供应商.getCode());
                    } else if (Objects.equals(apply.getPayTargetType(), 2)) {
                        apply.setPaymentType(PaymentTypeEnum.内部员工.getCode());
                    }
                }
                apply.setSourceType(1);
                // Rows marked "del" are removed through batchDel and left out of saveList. All
                // other rows are saved, and their saved form replaces the incoming list.
                if ("del".equals(apply.getRowState())) {
                    applyService.batchDel(Collections.singletonList(apply));
                } else {
                    PaymentApplyVO save = applyService.savePaymentApply(apply);
                    saveList.add(save);
                }
            }
        }
        // Replacing the list with only the saved rows keeps deleted children out of the entity
        // that is mapped and saved next.
        saveOrUpdateVO.setPaymentApplyList(saveList);
        PaymentApplyMainEntity entity = BeanMapper.map(saveOrUpdateVO, PaymentApplyMainEntity.class);
        // An id of null or 0 means a new bill. Only new bills get a generated bill code, and if
        // generation fails the save stops with a BusinessException.
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // A status already set is kept. Only a missing status is defaulted to 待支付.
        if (Objects.isNull(entity.getPaymentStatus())){
            entity.setPaymentStatus(PaymentStatusEnum.待支付.getCode());
        }
        // 保存主表数据
        super.saveOrUpdate(entity, false);
        // 根据ID查询信息
        return queryDetail(entity.getId());
    }

    @Override
    public PaymentApplyMainVO queryDetail(Long id) {
        // The child application list comes with the main entity. Details and invoices are loaded
        // for all children at once with "payId in ids", and the same param is reused for both
        // queries.
        PaymentApplyMainEntity entity = super.selectById(id);
        // 循环查询子表信息
        if (CollectionUtils.isNotEmpty(entity.getPaymentApplyList())) {
            List<Long> ids = entity.getPaymentApplyList().stream().map(x -> x.getId()).collect(Collectors.toList());
            // 查询费用明细列表
            QueryParam param = new QueryParam();
            param.getParams().put("payId" , new Parameter("in", ids));
            List<PaymentApplyDetailEntity> detailList = detailService.queryList(param);
            Map<Long, List<PaymentApplyDetailEntity>> detailMap = detailList.stream().collect(Collectors.groupingBy(x -> x.getPayId()));
            // 查询发票信息
            List<PaymentApplyInvoiceEntity> invoiceList = invoiceService.queryList(param);
            Map<Long, List<PaymentApplyInvoiceEntity>> invoiceMap = invoiceList.stream().collect(Collectors.groupingBy(x -> x.getPayId()));
            for (PaymentApplyEntity apply : entity.getPaymentApplyList()) {
                // A child with no details or invoices keeps whatever list it already had, because
                // the setter is skipped.
                if (detailMap.containsKey(apply.getId())) {
                    apply.setPaymentApplyDetailList(detailMap.get(apply.getId()));
                }
                if (invoiceMap.containsKey(apply.getId())){
                    apply.setPaymentApplyInvoiceList(invoiceMap.get(apply.getId()));
                }
            }
        }
        PaymentApplyMainVO vo = BeanMapper.map(entity, PaymentApplyMainVO.class);
        List<PaymentApplyVO> applyList = vo.getPaymentApplyList();
        // 正常付款
        vo.setProgressList(applyList.stream().filter(x -> PaymentTypeEnum.正常付款.getCode().equals(x.getPaymentType())).collect(Collectors.toList()));
        // 预付款
        vo.setPrepayList(applyList.stream().filter(x -> PaymentTypeEnum.预付款.getCode().equals(x.getPaymentType())).collect(Collectors.toList()));
        // 费用
        vo.setFeeList(applyList.stream().filter(x -> PaymentTypeEnum.供应商.getCode().equals(x.getPaymentType()) ||
                PaymentTypeEnum.内部员工.getCode().equals(x.getPaymentType())).collect(Collectors.toList()));
        return vo;
    }

    @Override
    public Boolean delete(List<PaymentApplyMainVO> vos) {
        // 如果数据为空，则直接返回操作成功
        if (CollectionUtils.isEmpty(vos)) {
            // An empty or null input is treated as a successful delete.
            return true;
        }
        List<Long> ids = vos.stream().map(x -> x.getId()).collect(Collectors.toList());
        QueryParam param = new QueryParam();
        param.getParams().put("mainId", new Parameter("in", ids));
        // Children are found by mainId and deleted through applyService.batchDel before the main
        // rows are removed, so the child deletion logic runs for each one.
        List<PaymentApplyEntity> childList = applyService.queryList(param);
        if (CollectionUtils.isNotEmpty(childList)) {
            List<PaymentApplyVO> applyList = BeanMapper.mapList(childList, PaymentApplyVO.class);
            applyService.batchDel(applyList);
        }
        super.removeByIds(ids, true);
        return true;
    }

    @Override
    public PaymentApplyMainEntity resetMain(Long id) {
        PaymentApplyMainEntity entity = super.selectById(id);
        List<PaymentApplyEntity> applyList = entity.getPaymentApplyList();
        // Each total starts at zero and adds every child's value through ComputeUtil.safeAdd. For
        // example, actual amounts of 100 and 50 give 150.
        BigDecimal releaseMny = applyList.stream().map(x -> x.getReleaseMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        entity.setReleaseMny(releaseMny);
        BigDecimal actualMny = applyList.stream().map(x -> x.getActualMny()).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
        entity.setActualMny(actualMny);
        Integer paymentStatus = null;
        // The payment status is worked out from the children. If every child is 待支付 or 已关闭_未支付,
        // the bill is 待支付. Otherwise, if every child is 全部支付, the bill is 全部支付. Anything else is
        // 部分支付. An empty list matches the first case.
        if (applyList.stream().allMatch(x -> PaymentStatusEnum.待支付.getCode().equals(x.getPaymentStatus()) || PaymentStatusEnum.已关闭_未支付.getCode().equals(x.getPaymentStatus()))) {
            paymentStatus = PaymentStatusEnum.待支付.getCode();
        } else if (applyList.stream().allMatch(x -> PaymentStatusEnum.全部支付.getCode().equals(x.getPaymentStatus()))) {
            paymentStatus = PaymentStatusEnum.全部支付.getCode();
        } else {
            paymentStatus = PaymentStatusEnum.部分支付.getCode();
        }
        // When every child is closed, a bill that is 待支付 becomes 已关闭_未支付 and one that is 部分支付
        // becomes 已关闭_部分支付, while 全部支付 is left as it is. For example, [全部支付, 待支付] with both closed
        // gives 部分支付, then 已关闭_部分支付.
        if (applyList.stream().allMatch(x -> Objects.equals(x.getCloseState(), 1))) {
            if (PaymentStatusEnum.待支付.getCode().equals(paymentStatus)) {
                paymentStatus = PaymentStatusEnum.已关闭_未支付.getCode();
            }else if (PaymentStatusEnum.部分支付.getCode().equals(paymentStatus)) {
                paymentStatus = PaymentStatusEnum.已关闭_部分支付.getCode();
            }
        }
        entity.setPaymentStatus(paymentStatus);
        super.saveOrUpdate(entity, false);
        return entity;
    }

}
