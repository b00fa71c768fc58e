/*
 * Builds a customer's contract history. It queries the matching contract registrations and copies
 * each one's fields into a HisContractVO. It resolves the contractual-model id to a name through
 * IDefdocApi and averages the whole days from quote to reply over that contract's replied quotes.
 * After the single contract query, the loop makes one quote query and at most one defdoc call per
 * contract.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.bean.HisContractEntity;
import com.lorlalio.business.pro.income.bean.QuoteEntity;
import com.lorlalio.business.pro.income.enums.BillStateEnum;
import com.lorlalio.business.pro.income.mapper.HisContractMapper;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.pro.income.service.IHisContractService;
import com.lorlalio.business.pro.income.service.IQuoteService;
import com.lorlalio.business.pro.income.vo.HisContractVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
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

@Service("hisContractService")
public class HisContractServiceImpl extends BaseServiceImpl<HisContractMapper, HisContractEntity> implements IHisContractService {

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IContractRegisterService contractRegisterService;
    @Autowired
    private HisContractMapper mapper;
    @Autowired
    private IQuoteService quoteService;
    @Autowired
    private IDefdocApi defdocApi;

    /**
     * Returns one VO per matching contract, in query order. The list is created here, so it is
     * empty rather than null when nothing matches.
     */
    @Override
    public List<HisContractVO> queryHisData(Long CustomerId) {
        List<HisContractVO> vos = new ArrayList<>();
        // Keeps only this customer's rows that have dr 0, supplementFlag 0 and the committed or
        // passed bill-state code.
        List<ContractRegisterEntity> list = contractRegisterService.list(new QueryWrapper<ContractRegisterEntity>().lambda()
                .eq(ContractRegisterEntity::getCustomerId, CustomerId)
                .eq(ContractRegisterEntity::getDr, 0)
                .eq(ContractRegisterEntity::getSupplementFlag, 0)
                .in(ContractRegisterEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        if (null != list && list.size() > 0) {
            for (ContractRegisterEntity contractRegisterEntity : list) {
                Long contractualModel = contractRegisterEntity.getContractualModel();
                HisContractVO vo = new HisContractVO();
                // The VO joins the result before it is filled, so a contract still appears when
                // its mode name or quote average cannot be set.
                vos.add(vo);
                vo.setContractId(contractRegisterEntity.getId());
                vo.setContractCode(contractRegisterEntity.getSecondCode());
                vo.setContractName(contractRegisterEntity.getContractName());
                vo.setCustomerId(contractRegisterEntity.getCustomerId());
                vo.setContractModeId(contractualModel);
                // A null model id skips the lookup. A failed response or null data also leaves
                // contractMode unset, while contractModeId keeps the raw id.
                if (contractualModel != null) {
                    CommonResponse<DefdocDetailVO> defDocById = defdocApi.getDefDocById(contractualModel);
                    if (defDocById.isSuccess() && defDocById.getData() != null) {
                        vo.setContractMode(defDocById.getData().getName());
                    }
                }
                vo.setContractStatus(contractRegisterEntity.getContractStatus());
                BigDecimal contractTaxMny = contractRegisterEntity.getLocalContractTaxMny();
                vo.setContractTaxMny(contractTaxMny);
                // Quotes must also have replyStatus 1, on top of the same dr and bill-state
                // filters used for contracts.
                List<QuoteEntity> quoteEntityList = quoteService.list(new QueryWrapper<QuoteEntity>().lambda()
                        .eq(QuoteEntity::getContractId, contractRegisterEntity.getId())
                        .eq(QuoteEntity::getDr, 0)
                        .in(QuoteEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()))
                        .eq(QuoteEntity::getReplyStatus, 1));
                if (null != quoteEntityList && quoteEntityList.size() > 0) {
                    int replyCount = 0;
                    int replyDays = 0;
                    for (QuoteEntity quoteEntity : quoteEntityList) {
                        Date quoteDate = quoteEntity.getQuoteDate();
                        Date replyDate = quoteEntity.getReplyDate();
                        // A quote lacking either date is skipped before replyCount increments, so
                        // it affects neither the sum nor the divisor.
                        if (quoteDate == null || replyDate == null) {
                            continue;
                        }
                        replyCount++;
                        // Dividing the millisecond gap by 86,400,000 truncates to whole days, so a
                        // reply 36 hours after its quote adds 1. The compound assignment narrows
                        // the long result to int.
                        replyDays += ((replyDate.getTime() - quoteDate.getTime()) / (1000 * 60 * 60 * 24));
                    }
                    // This guard avoids dividing by zero when every quote lacked a date, and in
                    // that case quoteAverageDays stays unset. The integer division truncates: gaps
                    // of 1, 2 and 2 days give 5 / 3 = 1, stored as the string "1".
                    if (replyCount > 0) {
                        vo.setQuoteAverageDays((int) (replyDays / replyCount) + "");
                    }
                }

            }
        }

        return vos;
    }
}
