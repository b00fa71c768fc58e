/*
 * Spring bean for rent-out contracts, built on BaseServiceImpl over OutRentContractMapper. Three
 * declared members do work: delWatermarkContractFile removes an attachment through the attachment
 * API, pushContractToRent only writes a log line, and historyPriceCtrlContractPrice turns the
 * contract's day, month and quantities rent lines into uniform JSON rows for PriceCtrlUtil. Every
 * other declared member throws UnsupportedOperationException naming the interface and method.
 * selectById and update(UpdateWrapper), which the async watermark service calls on this bean, are
 * not declared here and come from BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.pricelib.vo.RentPriceContractVO;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentContractMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractEquipmentAllVO;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentContractVO;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.utils.PriceCtrlUtil;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentDayDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentQuantitiesDetailedEntity;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The service of OutRentContractEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("outRentContractService")
public class OutRentContractServiceImpl extends BaseServiceImpl<OutRentContractMapper, OutRentContractEntity> implements IOutRentContractService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by delWatermarkContractFile.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Passed on to PriceCtrlUtil in historyPriceCtrlContractPrice; this class calls nothing on it
     * directly.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Codes of the high-price and low-price parameters. They are passed to PriceCtrlUtil max
     * first, then min.
     */
    private static final String HISTORY_MAX_PRICE_CTRL_CON_PRICE = "CORP_OUT_RENT_HISTORY_MAX_PRICE_CTRL_CON_PRICE";
    private static final String HISTORY_MIN_PRICE_CTRL_CON_PRICE = "CORP_OUT_RENT_HISTORY_MIN_PRICE_CTRL_CON_PRICE";

    /**
     * Throws with message "IOutRentContractService.saveOrUpdateSupplement". The same message
     * pattern holds for each throwing member below.
     */
    @Override
    public OutRentContractVO saveOrUpdateSupplement(OutRentContractVO rentContract, String flag) {
        throw new UnsupportedOperationException("IOutRentContractService.saveOrUpdateSupplement");
    }

    @Override
    public boolean checkContract(Long id, Long contractId) {
        throw new UnsupportedOperationException("IOutRentContractService.checkContract");
    }

    @Override
    public OutRentContractVO addConvertByConId(Long id) {
        throw new UnsupportedOperationException("IOutRentContractService.addConvertByConId");
    }

    @Override
    public Boolean addSupplementFlag(Long supplementId) {
        throw new UnsupportedOperationException("IOutRentContractService.addSupplementFlag");
    }

    @Override
    public ExecutionVO targetCost(OutRentContractVO outRentContract, String execState) {
        throw new UnsupportedOperationException("IOutRentContractService.targetCost");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam param) {
        throw new UnsupportedOperationException("IOutRentContractService.countContractAmount");
    }

    @Override
    public OutRentContractVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("IOutRentContractService.querySupplementRecord");
    }

    /**
     * Throws, unlike pushContractToRent, which only logs. The two pushes behave differently.
     */
    @Override
    public void pushContract(OutRentContractVO outRentContractVO) {
        throw new UnsupportedOperationException("IOutRentContractService.pushContract");
    }

    @Override
    public String validateContract(Long id, String code, Long corpOutHqInboundClosed, String planCode) {
        throw new UnsupportedOperationException("IOutRentContractService.validateContract");
    }

    @Override
    public IPage<OutRentContractEquipmentAllVO> queryEquipmentSubList(Map<String, Object> queryParam) {
        throw new UnsupportedOperationException("IOutRentContractService.queryEquipmentSubList");
    }

    @Override
    public Boolean delContractFile(Long id, String fileId) {
        throw new UnsupportedOperationException("IOutRentContractService.delContractFile");
    }

    @Override
    public CommonResponse<String> deleteByIds(List<OutRentContractVO> vos) {
        throw new UnsupportedOperationException("IOutRentContractService.deleteByIds");
    }

    /**
     * Lookup by code is not available here. It throws for any code rather than returning null for
     * an unknown one.
     */
    @Override
    public OutRentContractEntity selectCode(String code) {
        throw new UnsupportedOperationException("IOutRentContractService.selectCode");
    }

    @Override
    public void pushDelContract(OutRentContractVO contract) {
        throw new UnsupportedOperationException("IOutRentContractService.pushDelContract");
    }

    /**
     * This VO overload throws whatever operation and isEffective are, so the VO has no save path
     * on this bean.
     */
    @Override
    public CommonResponse<OutRentContractVO> saveOrUpdate(OutRentContractVO outRentContract, String operation, Boolean isEffective) {
        throw new UnsupportedOperationException("IOutRentContractService.saveOrUpdate");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(OutRentContractVO outRentContract, String operation) {
        throw new UnsupportedOperationException("IOutRentContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IOutRentContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public OutRentContractVO queryDetail(Long id) {
        throw new UnsupportedOperationException("IOutRentContractService.queryDetail");
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        throw new UnsupportedOperationException("IOutRentContractService.pushTargetCost");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnyPlan(OutRentContractVO outRentContract) {
        throw new UnsupportedOperationException("IOutRentContractService.checkParamsMnyPlan");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnySup(OutRentContractVO outRentContract) {
        throw new UnsupportedOperationException("IOutRentContractService.checkParamsMnySup");
    }

    @Override
    public ParamsCheckVO checkParams(OutRentContractVO outRentContract, ParamsCheckVO param) {
        throw new UnsupportedOperationException("IOutRentContractService.checkParams");
    }

    /**
     * A null id returns false without calling the API. Otherwise the id is sent as text, for
     * example 1024 becomes "1024", and the result is the response's success flag. The contract
     * row's watermark_contract_file_id is not changed here.
     */
    @Override
    public boolean delWatermarkContractFile(Long id) {
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    @Override
    public ContractPaymentResultVO queryPaymentApplyList(Long id) {
        throw new UnsupportedOperationException("IOutRentContractService.queryPaymentApplyList");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(OutRentContractVO outRentContractVO) {
        throw new UnsupportedOperationException("IOutRentContractService.checkParamsConstruction");
    }

    @Override
    public void updateTargetResult(OutRentContractEntity contractVO, Integer signStatus) {
        throw new UnsupportedOperationException("IOutRentContractService.updateTargetResult");
    }

    @Override
    public Boolean validateTargetMny(OutRentContractEntity contractVO) {
        throw new UnsupportedOperationException("IOutRentContractService.validateTargetMny");
    }

    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> targetIds) {
        throw new UnsupportedOperationException("IOutRentContractService.queryContractByTargetResultId");
    }

    @Override
    public String getContractFilingCode() {
        throw new UnsupportedOperationException("IOutRentContractService.getContractFilingCode");
    }

    @Override
    public boolean checkContractFiling(Long contractFileId) {
        throw new UnsupportedOperationException("IOutRentContractService.checkContractFiling");
    }

    /**
     * Throws, so proxy contracts are never updated through this bean.
     */
    @Override
    public void updateProxyContract(Long parentOrderId, Integer contractOrigin) {
        throw new UnsupportedOperationException("IOutRentContractService.updateProxyContract");
    }

    /**
     * The arguments are logged under other labels: status as optType, orgCode as billType and
     * contractCode as data. Nothing is sent, returned or thrown.
     */
    @Override
    public void pushContractToRent(String contractCode, Integer status, String orgCode) {
        // No rent system is linked to this program: the push is only logged.
        logger.info("推送合同到租赁 optType={} billType={} data={}", status, orgCode, contractCode);
    }

    @Override
    public List<RentPriceContractVO> queryPriceContractDataByCorpOut(String pramas) {
        throw new UnsupportedOperationException("IOutRentContractService.queryPriceContractDataByCorpOut");
    }

    /**
     * 历史价控合同价：日租、月租、工程量单价对其历史价格区间，按组织的高价、低价参数比较。
     */
    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(OutRentContractVO contractVO) {
        // Rows are gathered day lines first, then month lines, then quantities lines, each in list
        // order. Each list must be non-null, since a for-each over null throws
        // NullPointerException. If all three lists are empty, an empty list goes to PriceCtrlUtil.
        List<JSONObject> lines = new ArrayList<>();
        for (OutRentDayDetailedEntity line : contractVO.getRentDayDetailedList()) {
            // For a day line, the day rent price is the unit price, paired with that line's own
            // history price area.
            lines.add(priceLine(line.getName(), line.getDayRentPrice(), line.getHistoryPriceArea()));
        }
        for (OutRentMonthDetailedEntity line : contractVO.getRentMonthDetailedList()) {
            // For a month line, the month rent price is the unit price.
            lines.add(priceLine(line.getName(), line.getMonthRentPrice(), line.getHistoryPriceArea()));
        }
        for (OutRentQuantitiesDetailedEntity line : contractVO.getRentQuantitiesDetailedList()) {
            // For a quantities line, the per-quantity price is the unit price.
            lines.add(priceLine(line.getName(), line.getQuantitiesPrice(), line.getHistoryPriceArea()));
        }
        // Returns whatever PriceCtrlUtil gives for these rows, under the contract's orgId and the
        // fixed label for equipment rent-out contracts.
        return PriceCtrlUtil.historyPriceCtrl(paramConfigApi, HISTORY_MAX_PRICE_CTRL_CON_PRICE, HISTORY_MIN_PRICE_CTRL_CON_PRICE,
                contractVO.getOrgId(), "设备租出合同", lines);
    }

    /** A rent line as the price control reads it. */
    private static JSONObject priceLine(String name, BigDecimal price, String historyPriceArea) {
        // Every row uses the keys materialName, unitPrice and historyPriceArea, whatever the line
        // type, so PriceCtrlUtil reads day, month and quantities lines alike. The price goes in as
        // the BigDecimal it was.
        JSONObject row = new JSONObject();
        row.put("materialName", name);
        row.put("unitPrice", price);
        row.put("historyPriceArea", historyPriceArea);
        return row;
    }
}
