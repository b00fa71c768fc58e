/*
 * Handles settlement bills for income contracts. saveOrUpdate checks the contract, its supplement
 * agreements and earlier settlements, gives a new bill a code, stores the header and then flags
 * the contract as finished. queryDetail loads one settlement together with its detail rows.
 * queryQuoteHistory collects a contract's settlements in states 1 and 3 and adds the contract's
 * amounts and the percentage already settled.
 */
package com.lorlalio.business.inother.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.inother.bean.OtherContractEntity;
import com.lorlalio.business.inother.bean.OtherSettleDetailEntity;
import com.lorlalio.business.inother.bean.OtherSettleEntity;
import com.lorlalio.business.inother.history.OtherSettleHistoryVO;
import com.lorlalio.business.inother.mapper.OtherSettleMapper;
import com.lorlalio.business.inother.service.IOtherContractService;
import com.lorlalio.business.inother.service.IOtherSettleDetailService;
import com.lorlalio.business.inother.service.IOtherSettleService;
import com.lorlalio.business.inother.vo.OtherSettleDetailVO;
import com.lorlalio.business.inother.vo.OtherSettleVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务实现类
 * 其他收入合同结算主表
 * </p>

 */
@Service("otherSettleService")
public class OtherSettleServiceImpl extends BaseServiceImpl<OtherSettleMapper, OtherSettleEntity> implements IOtherSettleService {

    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Rule code sent to the bill code API when a new settlement needs a code.
     */
    private static final String OTHER_SETTLE_CODE = "OTHER_IN_SETTLE";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private OtherSettleMapper otherSettleMapper;

    @Autowired
    private IOtherContractService contractService;

    @Autowired
    private IOtherSettleDetailService service;

    @Override
    public CommonResponse<OtherSettleVO> saveOrUpdate(OtherSettleVO saveorUpdateVO) {
        // A null id means a new bill, so only new bills fetch a code and an update keeps its
        // existing code. If the code service fails, the method returns an error before any check
        // or write.
        if (saveorUpdateVO.getId() == null) {
            //新增
            Long tenantId = InvocationInfoProxy.getTenantid();
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(OTHER_SETTLE_CODE, tenantId);
            if (!billCode.isSuccess()) {
                return CommonResponse.error("网络异常， 编码生成失败， 请稍后再试");
            }
            saveorUpdateVO.setBillCode(billCode.getData());
        }

        //如果该合同在变更中 直接不允许
        OtherContractEntity contractEntity = contractService.selectById(saveorUpdateVO.getContractId());
        // A contract whose change status is 2 is rejected. A missing contract passes this check
        // and is rejected further down.
        if (contractEntity != null && contractEntity.getChangeStatus() == 2) {
            return CommonResponse.error("该合同处于变更中状态，不能做合同结算!");
        }
        //该合同存在未生效的补充协议不能结算
        LambdaQueryWrapper<OtherContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(OtherContractEntity::getMainContractId, saveorUpdateVO.getContractId());
        // Counts supplement agreements of this main contract whose state is neither passed nor
        // committed. Even one such agreement blocks the settlement.
        lambda.notIn(OtherContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.eq(OtherContractEntity::getSupplementFlag, 1);
        int conNum = contractService.count(lambda);
        if (conNum > 0) {
            return CommonResponse.error("该合同存在未生效的补充协议，不能做合同结算!");
        }

        LambdaQueryWrapper<OtherSettleEntity> lambdaQuery = Wrappers.lambdaQuery();
        lambdaQuery.eq(OtherSettleEntity::getContractId, saveorUpdateVO.getContractId());
        // A contract may have at most one settlement whose state is not 1 or 3.
        lambdaQuery.notIn(OtherSettleEntity::getBillState, 1, 3);
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            // On update the bill's own row is left out of the count. For example, when editing
            // pending settlement 7, the count is 0, while a second new settlement would count 1
            // and be rejected.
            lambdaQuery.ne(BaseEntity::getId, saveorUpdateVO.getId());
        }
        int num = count(lambdaQuery);
        if (num > 0) {
            return CommonResponse.error("该合同结算只能存在一条未生效的!");
        }

        //加限制验证
        if (contractEntity == null) {
            // This check comes after the earlier queries, which ran with a contract id that may
            // match no row.
            return CommonResponse.error("该合同不存在，不能做合同结算!");
        }
        Date signDate = contractEntity.getSignDate();
        if (null != signDate) {
            // A settlement date before the signing date throws instead of returning an error
            // response. A date equal to the signing date is accepted.
            if (saveorUpdateVO.getQuoteDate().getTime() < signDate.getTime()) {
                throw new BusinessException("结算日期只能是大于等于其他收入合同的签约日期");
            }
        }
        OtherSettleEntity entity = BeanMapper.map(saveorUpdateVO, OtherSettleEntity.class);
        // Persists through the base class's two-argument overload.
        this.saveOrUpdate(entity, false);

        LambdaUpdateWrapper<OtherContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Every successful save, insert or update, sets the contract's finish flag to 1.
        updateWrapper.set(OtherContractEntity::getIsFinish, 1);
        updateWrapper.eq(BaseEntity::getId, saveorUpdateVO.getContractId());
        contractService.update(updateWrapper);
        // The response is mapped from the saved entity, not from the incoming VO.
        OtherSettleVO vo = BeanMapper.map(entity, OtherSettleVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @Override
    public OtherSettleVO queryDetail(Long id) {
        OtherSettleEntity entity = otherSettleMapper.selectById(id);
        if (entity != null) {
            OtherSettleVO vo = BeanMapper.map(entity, OtherSettleVO.class);
            QueryParam queryParam = new QueryParam();
            // Detail rows are linked to the settlement through quoteId equal to the settlement id.
            queryParam.getParams().put("quoteId", new Parameter("eq", vo.getId()));
            List<OtherSettleDetailEntity> details = service.queryList(queryParam, false);
            vo.setCheckList(BeanMapper.mapList(details, OtherSettleDetailVO.class));
            return vo;
        }
        // Returns null when no settlement has this id.
        return null;
    }

    @Override
    public OtherSettleHistoryVO queryQuoteHistory(Long id) {

        //已生效、已提交的 结算记录数据
        List<Integer> billStatus = new ArrayList<>();
        billStatus.add(1);
        billStatus.add(3);
        // Newest settlement date comes first, and ties are ordered by newest creation time.
        List<OtherSettleEntity> quoteEntities = otherSettleMapper.selectList(new QueryWrapper<OtherSettleEntity>()
                .eq("contract_id", id)
                .in("bill_state", billStatus)
                .orderByDesc("quote_date", "create_time"));
        OtherContractEntity contractEntity = contractService.selectById(id);
        OtherSettleHistoryVO vo = new OtherSettleHistoryVO();
        vo.setContractId(id);
        vo.setIsFinish(contractEntity.getIsFinish());
        vo.setContractStatus(contractEntity.getContractStatus());
        // A null contract amount is reported as zero.
        vo.setContractTaxMny(contractEntity.getContractTaxMny() == null ? BigDecimal.ZERO : contractEntity.getContractTaxMny());
        // Unlike the contract amount, the settled sum is passed on as is, even when null.
        vo.setSumQuoteTaxMny(contractEntity.getSumQuoteTaxMny());

        BigDecimal sumQuoteTaxMny = contractEntity.getSumQuoteTaxMny() == null ? BigDecimal.ZERO : contractEntity.getSumQuoteTaxMny();
        if (contractEntity.getContractTaxMny() != null && contractEntity.getContractTaxMny().compareTo(BigDecimal.ZERO) != 0) {
            // Divides the settled sum by the contract amount at 8 decimal places, rounding half
            // up, then multiplies by 100. For example, 250 / 1000 gives 0.25000000, which becomes
            // 25.00000000.
            vo.setSumQuoteRate(sumQuoteTaxMny.divide(contractEntity.getContractTaxMny(), 8, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));
        } else {
            // A null or zero contract amount gives a rate of 0, so no division by zero happens.
            vo.setSumQuoteRate(BigDecimal.ZERO);
        }
        vo.setQuoteRecord(BeanMapper.mapList(quoteEntities, OtherSettleVO.class));
        return vo;
    }
}
