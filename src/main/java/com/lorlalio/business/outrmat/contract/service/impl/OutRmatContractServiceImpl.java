/*
 * Manages rent-out contracts. It saves new ones with a generated bill code and starting statuses,
 * reads, deletes and pages them with money totals, and gates supplements by the states of existing
 * change bills. Persistence goes through the inherited BaseServiceImpl operations. Change bills,
 * record rows and material checks come from sibling services; bill codes, attachments, parameter
 * configs and the project rmat side come from injected APIs. saveOrUpdate returns the stored row
 * re-read through queryDetail. Failed pushes to the project rmat side are only logged.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractSupplementRecordVO;
import com.lorlalio.business.pro.pricelib.vo.PriceContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.QueryParam;
import java.util.List;
import java.util.Map;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRecordEntity;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractChangeService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatMaterialService;
import com.lorlalio.business.outrmat.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.outrmat.contract.enums.SignatureStatusEnum;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractRecordService;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import java.util.ArrayList;
import java.util.Date;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.business.outrmat.consts.OutRmatConstant;
import com.lorlalio.business.assist.rmat.utils.PriceCtrlUtil;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.business.pro.rmat.api.IRmatContractApi;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * The service of OutRmatContract. Members that no job reaches refuse with UnsupportedOperationException.
 */
@Service("outRmatContractService")
public class OutRmatContractServiceImpl extends BaseServiceImpl<OutRmatContractMapper, OutRmatContractEntity> implements IOutRmatContractService {

    /**
     * Used only by delWatermarkContractFile to delete the watermarked file by id.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Written to only by pushContractToRmat, on a failed response or a runtime exception.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /** The type name under which the project rmat side receives a rent contract. */
    private static final String RMAT_CONTRACT_TYPE = "周转材租赁合同";

    /** 租出合同租赁单价高于历史最高价、低于历史最低价的单据参数 */
    private static final String HISTORY_MAX_PRICE_CTRL_CON_PRICE = "OUT_RMAT_HISTORY_MAX_PRICE_CTRL_CON_PRICE";
    /**
     * The max key and this min key are always passed together to PriceCtrlUtil.historyPriceCtrl in
     * historyPriceCtrlContractPrice.
     */
    private static final String HISTORY_MIN_PRICE_CTRL_CON_PRICE = "OUT_RMAT_HISTORY_MIN_PRICE_CTRL_CON_PRICE";

    /** Bill code rule of a rent-out contract. */
    private static final String BILL_CODE = "OUT_RMAT_CONTRACT_CODE";

    /**
     * Called only for contracts that have no id yet, to obtain their bill code.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Never read here directly. It is handed to PriceCtrlUtil, which looks up the two history
     * price parameters.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Receives either a delete or a sync from pushContractToRmat, depending on businessId.
     */
    @Autowired
    private IRmatContractApi rmatContractApi;

    /**
     * Supplies the record rows that querySupplementRecord returns.
     */
    @Autowired
    private IOutRmatContractRecordService recordService;

    /**
     * Counted by addSupplementFlag to decide whether a new supplement may start.
     */
    @Autowired
    private IOutRmatContractChangeService changeService;

    /**
     * The whole of validateContract is delegated to this service.
     */
    @Autowired
    private IOutRmatMaterialService materialService;

    @Override
    public OutRmatContractVO saveOrUpdate(OutRmatContractVO rmatContractVO, String effectStatus) {
        // The VO is mapped into a fresh entity. The id field of the mapped entity decides below
        // whether this is an insert or an update.
        OutRmatContractEntity entity = BeanMapper.map(rmatContractVO, OutRmatContractEntity.class);
        if (entity.getId() == null) {
            // The code rule, the current tenant taken from InvocationInfoProxy, and the whole VO
            // go to the bill code service.
            CommonResponse<String> code = billCodeApi.generateBillCode(BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), rmatContractVO));
            // A failed code response throws before anything is saved, so a new contract is never
            // stored without a bill code.
            if (!code.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(code.getData());
            // Starting statuses are set only on first save. An update keeps whatever the mapped VO
            // carries.
            entity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
            entity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
        }
        super.saveOrUpdate(entity, false);
        // For a new contract the id was null before the save. The detail is read back by the id
        // that entity holds after super.saveOrUpdate.
        return queryDetail(entity.getId());
    }

    @Override
    public OutRmatContractVO queryDetail(Long id) {
        // Reads the row by id and maps it to the VO.
        return BeanMapper.map(super.selectById(id), OutRmatContractVO.class);
    }

    @Override
    public String delete(List<OutRmatContractVO> list) {
        // Only the ids of the passed VOs are used; all other fields are ignored.
        List<Long> ids = list.stream().map(OutRmatContractVO::getId).collect(Collectors.toList());
        // An empty list skips the remove call, but the same success text is still returned.
        if (!ids.isEmpty()) {
            super.removeByIds(ids);
        }
        return "删除成功！";
    }

    @Override
    public JSONObject pageList(QueryParam queryParam) {
        JSONObject page = new JSONObject();
        // The second argument to queryPage is passed unchanged, just as countContractAmount passes
        // the same flag to queryList.
        IPage<OutRmatContractEntity> data = super.queryPage(queryParam, false);
        page.put("records", data.getRecords());
        page.put("total", data.getTotal());
        page.put("current", data.getCurrent());
        page.put("size", data.getSize());
        // Adds the contractMny and contractTaxMny keys beside the paging keys. These totals cover
        // every matching row, not only the current page.
        page.putAll(countContractAmount(queryParam));
        return page;
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        // Only params, search text and fuzzy fields are copied into a new QueryParam, so nothing
        // else set on the caller's QueryParam narrows the totals.
        QueryParam all = new QueryParam();
        all.setParams(queryParam.getParams());
        all.setSearchText(queryParam.getSearchText());
        all.setFuzzyFields(queryParam.getFuzzyFields());
        // Both sums start at zero, so a query that matches no rows returns 0 for each key.
        BigDecimal contractMny = BigDecimal.ZERO;
        BigDecimal contractTaxMny = BigDecimal.ZERO;
        for (OutRmatContractEntity e : super.queryList(all, false)) {
            // Each row is added with ComputeUtil.safeAdd. For example, rows with contractMny 100
            // and 50 give a contractMny total of 150.
            contractMny = ComputeUtil.safeAdd(contractMny, e.getContractMny());
            contractTaxMny = ComputeUtil.safeAdd(contractTaxMny, e.getContractTaxMny());
        }
        Map<String, Object> count = new HashMap<>();
        count.put("contractMny", contractMny);
        count.put("contractTaxMny", contractTaxMny);
        return count;
    }

    /**
     * Returns true only when the count is 0. For example, a contract with one passed change and
     * one change whose state is null counts 1 and returns false. The nested and(...) keeps the OR
     * bound to this contract id. The isNull branch is needed because SQL NOT IN never matches a
     * NULL state.
     */
    @Override
    public Boolean addSupplementFlag(Long contractId) {
        // a supplement (change bill) of the contract that is not yet submitted or approved blocks a new one
        return changeService.count(new LambdaQueryWrapper<OutRmatContractChangeEntity>().eq(OutRmatContractChangeEntity::getContractId, contractId)
                .and(w -> w.isNull(OutRmatContractChangeEntity::getBillState).or().notIn(OutRmatContractChangeEntity::getBillState,
                        BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()))) == 0;
    }

    @Override
    public OutRmatContractSupplementRecordVO querySupplementRecord(Long contractId) {
        // The result carries only the contract id and its record rows; it holds no other fields.
        OutRmatContractSupplementRecordVO record = new OutRmatContractSupplementRecordVO();
        record.setContractId(contractId);
        record.setDetailList(recordService.list(new LambdaQueryWrapper<OutRmatContractRecordEntity>()
                .eq(OutRmatContractRecordEntity::getContractId, contractId)));
        return record;
    }

    @Override
    public Boolean pushBillToSupCenter(OutRmatContractEntity contract) {
        throw new UnsupportedOperationException("IOutRmatContractService.pushBillToSupCenter");
    }

    @Override
    public Boolean delPushBill(OutRmatContractEntity contract) {
        throw new UnsupportedOperationException("IOutRmatContractService.delPushBill");
    }

    @Override
    public Boolean pushContract(OutRmatContractVO contractVO) {
        throw new UnsupportedOperationException("IOutRmatContractService.pushContract");
    }

    /**
     * Returns the result string from materialService unchanged. This service adds no check of its
     * own.
     */
    @Override
    public String validateContract(Long id, String contractCode, Long orgId, String code) {
        // as the controller calls it: (contract id, bill type name, bill id, operation)
        return materialService.validateContract(id, contractCode, orgId, code);
    }

    @Override
    public Boolean delContractFromPool(Long id) {
        throw new UnsupportedOperationException("IOutRmatContractService.delContractFromPool");
    }

    /**
     * Returns false without calling the file centre when id is null, and also returns false when
     * the centre gives a failed response. The id is sent as its decimal string.
     */
    @Override
    public boolean delWatermarkContractFile(Long id) {
        // the watermarked copy is an attachment of the file centre
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    @Override
    public void updateProxyContract(Long businessId, Integer isProxyContract) {
        throw new UnsupportedOperationException("IOutRmatContractService.updateProxyContract");
    }

    @Override
    public void pushContractToRmat(JSONObject currency, Integer businessId, String code, String contractOut) {
        // the project rmat side keeps the signed contract as its rent contract ("contract")
        String type = "contract".equals(code) ? RMAT_CONTRACT_TYPE : code;
        try {
            // A delete sends only the id read from currency, while a sync sends the whole JSON
            // object. A null businessId does not equal the delete constant, so it leads to a sync.
            CommonResponse<String> response = OutRmatConstant.PUSH_RMAT_OPT_TYPE_DEL.equals(businessId)
                    ? rmatContractApi.delContract(currency.getLong("id"), type)
                    : rmatContractApi.contractSync(currency, type);
            // A failed response is logged and not thrown, so the caller gets no sign that the push
            // failed.
            if (!response.isSuccess()) {
                logger.error("租出合同-{}推送项目周转材失败：{}", currency.getLong("id"), response.getMsg());
            }
        } catch (RuntimeException e) {
            // the approval stands; the project side is told again on the next push
            logger.error("租出合同-{}推送项目周转材失败", currency.getLong("id"), e);
        }
    }

    @Override
    public List<PriceContractVO> queryPriceContractDataByAssistRmatOut(String contractCode) {
        // 生效（审批通过、已提交）的合同；initFlag 不是 "1" 时只取今天改过的
        LambdaQueryWrapper<OutRmatContractEntity> wrapper = new LambdaQueryWrapper<>();
        // Only rows whose bill state is passed or committed are returned.
        wrapper.in(OutRmatContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        // With "1" every such contract is returned. Any other value, including null, keeps only
        // rows updated since the start of today, as DateUtil.beginOfDate gives it.
        if (!"1".equals(contractCode)) {
            wrapper.ge(OutRmatContractEntity::getUpdateTime, DateUtil.beginOfDate(new Date()));
        }
        List<PriceContractVO> list = new ArrayList<>();
        // Each row fills six fields of PriceContractVO. The bill code becomes contractCode, and
        // all other fields of the VO stay unset.
        for (OutRmatContractEntity entity : super.list(wrapper)) {
            PriceContractVO vo = new PriceContractVO();
            vo.setContractId(entity.getId());
            vo.setContractCode(entity.getBillCode());
            vo.setContractName(entity.getContractName());
            vo.setSignDate(entity.getSignDate());
            vo.setContractMny(entity.getContractMny());
            vo.setContractTaxMny(entity.getContractTaxMny());
            list.add(vo);
        }
        return list;
    }

    @Override
    public ParamsCheckVO checkParams(OutRmatContractVO outRmatContractVO) {
        // The per-line check results from historyPriceCtrlContractPrice are combined by
        // PriceCtrlUtil.merge into one result.
        return PriceCtrlUtil.merge(historyPriceCtrlContractPrice(outRmatContractVO));
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(OutRmatContractVO outRmatContractVO) {
        // the daily, monthly and by-number rent lines alike
        List<Object> lines = new ArrayList<>();
        // The lists are collected in order: daily, then month, then by-number. A null list is
        // skipped, so a contract with only monthly lines checks just those lines.
        for (List<?> list : java.util.Arrays.asList(outRmatContractVO.getDailyRentList(), outRmatContractVO.getMonthRentList(), outRmatContractVO.getNumRentList())) {
            if (list != null) {
                lines.addAll(list);
            }
        }
        // The organisation id and the fixed label "租出合同租赁" go with the two parameter keys, so the
        // history limits are looked up for this contract's organisation.
        return PriceCtrlUtil.historyPriceCtrl(paramConfigApi, HISTORY_MAX_PRICE_CTRL_CON_PRICE, HISTORY_MIN_PRICE_CTRL_CON_PRICE,
                outRmatContractVO.getOrgId(), "租出合同租赁", lines);
    }
}
