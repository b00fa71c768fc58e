/*
 * Serves rent-in contracts on top of the MyBatis-Plus base service and links them to other
 * services. pushContract and pushDelContract keep the contract pool in step, both keyed by the
 * contract id as sourceId. asyncWatermarkById reads a system parameter, asks the signature service
 * for a watermark config and hands it, with the caller's auth headers, to
 * IRentContractAsyncService, which later calls update on this service to store the watermarked
 * file id. The query methods map rows to VOs with BeanMapper. historyPriceCtrlContractPrice
 * flattens day, month and quantity rent lines into JSON rows for PriceCtrlUtil.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.foundation.file.api.IAttachmentApi;
import org.springframework.beans.factory.annotation.Autowired;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import java.util.Arrays;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import java.util.stream.Collectors;
import java.util.ArrayList;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.pricelib.vo.RentPriceContractVO;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractEquipmentAllVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentContractVO;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import com.lorlalio.business.assist.rmat.utils.PriceCtrlUtil;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractAsyncService;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import java.math.BigDecimal;
import java.util.HashMap;
import javax.servlet.http.HttpServletRequest;

/**
 * The service of RentContractEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentContractService")
public class RentContractServiceImpl extends BaseServiceImpl<RentContractMapper, RentContractEntity> implements IRentContractService {

    @Autowired
    private IAttachmentApi attachmentApi;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * paramConfigApi serves both the watermark switch lookup and, once passed into PriceCtrlUtil,
     * the price-control parameters.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Used only to fetch the watermark config in asyncWatermarkById.
     */
    @Autowired
    private ISignatureCommonApi signatureCommonApi;

    @Autowired
    private IRentContractAsyncService rentContractAsyncService;

    /** The system parameter that turns watermarking on ("0"). */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    /** The rent-in contract's bill type, as its approval hook names it. */
    private static final String CONTRACT_BILL_TYPE = "EJCBT202210000034";

    /**
     * Codes of the high and low history price parameters. historyPriceCtrlContractPrice hands both
     * to PriceCtrlUtil together with the contract's org id.
     */
    static final String HISTORY_MAX_PRICE_CTRL_CON_PRICE = "CORP_RENT_HISTORY_MAX_PRICE_CTRL_CON_PRICE";
    static final String HISTORY_MIN_PRICE_CTRL_CON_PRICE = "CORP_RENT_HISTORY_MIN_PRICE_CTRL_CON_PRICE";

    @Override
    public RentContractVO saveOrUpdateSupplement(RentContractVO param, String code) {
        throw new UnsupportedOperationException("IRentContractService.saveOrUpdateSupplement");
    }

    @Override
    public boolean checkContract(Long id, Long supId) {
        throw new UnsupportedOperationException("IRentContractService.checkContract");
    }

    @Override
    public RentContractVO addConvertByConId(Long supId) {
        throw new UnsupportedOperationException("IRentContractService.addConvertByConId");
    }

    @Override
    public Boolean addSupplementFlag(Long id) {
        throw new UnsupportedOperationException("IRentContractService.addSupplementFlag");
    }

    @Override
    public ExecutionVO targetCost(RentContractVO master, String code) {
        throw new UnsupportedOperationException("IRentContractService.targetCost");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("IRentContractService.countContractAmount");
    }

    @Override
    public RentContractVO querySupplementRecord(Long parseLong) {
        throw new UnsupportedOperationException("IRentContractService.querySupplementRecord");
    }

    @Override
    public void pushContract(RentContractVO rentContract) {
        // The contract as an expense contract of equipment rent, the type its settlement's pool
        // push names; a failed push is logged, not thrown.
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        // sourceId and contractId both take the contract id. pushDelContract later finds the pool
        // entry by this same sourceId, so the two methods must keep using the same key.
        contractPoolVO.setSourceId(rentContract.getId());
        contractPoolVO.setContractId(rentContract.getId());
        contractPoolVO.setContractCode(rentContract.getContractCode());
        contractPoolVO.setContractName(rentContract.getContractName());
        contractPoolVO.setProjectId(rentContract.getProjectId());
        contractPoolVO.setProjectName(rentContract.getProjectName());
        contractPoolVO.setOrgId(rentContract.getOrgId());
        contractPoolVO.setOrgName(rentContract.getOrgName());
        contractPoolVO.setParentOrgId(rentContract.getParentOrgId());
        contractPoolVO.setParentOrgCode(rentContract.getParentOrgCode());
        contractPoolVO.setParentOrgName(rentContract.getParentOrgName());
        // The contract's party becomes party A and its supplier party B, matching the
        // expense-contract property set below.
        contractPoolVO.setPartyaId(rentContract.getPartyId());
        contractPoolVO.setPartyaName(rentContract.getPartyName());
        contractPoolVO.setPartybId(rentContract.getSupplierId());
        contractPoolVO.setPartybName(rentContract.getSupplierName());
        contractPoolVO.setContractMny(rentContract.getContractMny());
        contractPoolVO.setContractTax(rentContract.getContractTax());
        contractPoolVO.setContractTaxMny(rentContract.getContractTaxMny());
        contractPoolVO.setSignDate(rentContract.getSignedDate());
        contractPoolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
        contractPoolVO.setSourceType(ContractTypeEnum.设备租赁.getTypeCode());
        contractPoolVO.setPerformanceStatus(rentContract.getContractPerformanceState());
        CommonResponse<ContractPoolVO> resp = contractPoolApi.saveOrUpdateContract(contractPoolVO);
        logger.info("推送合同【{}】到合同池，结果：{}", rentContract.getId(), JSONObject.toJSONString(resp));
    }

    @Override
    public String validateContract(Long orgId, String name, Long rentType, String code) {
        throw new UnsupportedOperationException("IRentContractService.validateContract");
    }

    @Override
    public IPage<RentContractEquipmentAllVO> queryEquipmentSubList(Map<String, Object> param) {
        throw new UnsupportedOperationException("IRentContractService.queryEquipmentSubList");
    }

    @Override
    public Boolean delContractFile(Long id, String type) {
        throw new UnsupportedOperationException("IRentContractService.delContractFile");
    }

    @Override
    public CommonResponse<String> deleteByIds(List<RentContractVO> rentContractList) {
        throw new UnsupportedOperationException("IRentContractService.deleteByIds");
    }

    @Override
    public RentContractEntity selectCode(String code) {
        throw new UnsupportedOperationException("IRentContractService.selectCode");
    }

    @Override
    public void pushDelContract(RentContractVO rentContractVO) {
        // The contract leaves the contract pool; a failed call is logged, not thrown.
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        // Only sourceId is filled, with the contract id that pushContract stored as sourceId.
        contractPoolVO.setSourceId(rentContractVO.getId());
        CommonResponse<String> resp = contractPoolApi.deleteContract(contractPoolVO);
        logger.info("从合同池删除合同【{}】，结果：{}", rentContractVO.getId(), JSONObject.toJSONString(resp));
    }

    @Override
    public CommonResponse<RentContractVO> saveOrUpdate(RentContractVO contractVO, String code, Boolean submit) {
        throw new UnsupportedOperationException("IRentContractService.saveOrUpdate");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(RentContractVO rentContractVO, String code) {
        throw new UnsupportedOperationException("IRentContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long billId) {
        throw new UnsupportedOperationException("IRentContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public RentContractVO queryDetail(Long id) {
        // The contract with its day, month and quantity rent lines.
        RentContractEntity entity = selectById(id);
        // selectById yields null for an unknown id, and null is returned rather than an empty VO.
        // Otherwise BeanMapper copies the entity's fields into a new RentContractVO.
        return entity == null ? null : BeanMapper.map(entity, RentContractVO.class);
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        throw new UnsupportedOperationException("IRentContractService.pushTargetCost");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnyPlan(RentContractVO param) {
        throw new UnsupportedOperationException("IRentContractService.checkParamsMnyPlan");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnySup(RentContractVO param) {
        throw new UnsupportedOperationException("IRentContractService.checkParamsMnySup");
    }

    @Override
    public ParamsCheckVO checkParams(RentContractVO param, ParamsCheckVO checkVo) {
        throw new UnsupportedOperationException("IRentContractService.checkParams");
    }

    @Override
    public boolean delWatermarkContractFile(Long id) {
        // A null id returns false without calling the attachment service. Otherwise the id is sent
        // as its decimal string (id 5 becomes "5"), and the result is the response's success flag.
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    @Override
    public ContractPaymentResultVO queryPaymentApplyList(Long buildEntityId) {
        throw new UnsupportedOperationException("IRentContractService.queryPaymentApplyList");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(RentContractVO param) {
        throw new UnsupportedOperationException("IRentContractService.checkParamsConstruction");
    }

    @Override
    public void updateTargetResult(RentContractEntity rentContract, Integer status) {
        throw new UnsupportedOperationException("IRentContractService.updateTargetResult");
    }

    @Override
    public Boolean validateTargetMny(RentContractEntity contract) {
        throw new UnsupportedOperationException("IRentContractService.validateTargetMny");
    }

    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> targetResultId) {
        // The contracts signed from the given award results.
        if (targetResultId == null || targetResultId.isEmpty()) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<RentContractEntity> wrapper = new LambdaQueryWrapper<>();
        // Each string is parsed with Long.valueOf before the IN match, so ["12", "34"] becomes IN
        // (12, 34). A non-numeric entry throws NumberFormatException before any query runs.
        wrapper.in(RentContractEntity::getTargetResultId, targetResultId.stream().map(Long::valueOf).collect(Collectors.toList()));
        return BeanMapper.mapList(list(wrapper), SignContractVo.class);
    }

    /**
     * 获取水印配置信息，并添加异步任务，调用附件水印接口（系统参数为 0 时开启）
     */
    @Override
    public void asyncWatermarkById(Long id) {
        // The contract is loaded before the parameter check, so this lookup runs even when
        // watermarking is off.
        RentContractEntity contractEntity = selectById(id);
        logger.info("开始获取水印参数信息，合同id：{}--------", id);
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        logger.info("获取水印系统参数请求结果：{}", JSONObject.toJSONString(response));
        // A failed call, or a successful one with no data, throws BusinessException with the
        // response message; only a present parameter goes on.
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            // Assert.hasText throws IllegalArgumentException when the value is null, empty or only
            // whitespace.
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            // Any other non-blank value ends the method quietly, with no watermark requested.
            if ("0".equals(valueData)) {
                // The contract's file id, id and code identify the file to watermark. The
                // asynchronous update later writes its result to the contract row whose id equals
                // the returned VO's billId.
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(contractEntity.getContractFileId(),
                        contractEntity.getId(), contractEntity.getContractCode(), CONTRACT_BILL_TYPE, "proRentContractFile");
                // A null config throws IllegalArgumentException here, before any task is queued.
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                // Must run on a thread that is serving an HTTP request, since the auth headers are
                // read from the request bound to that thread.
                HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
                // The two header values are copied into a plain map now because the asynchronous
                // task runs on another thread, where this request is not bound. A header the
                // caller did not send is stored as null.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                // Returns at once. Failures inside the task are retried and finally logged by the
                // async service, and they never reach this caller.
                rentContractAsyncService.fetchWatermarkAttachment(headers, watermarkVO);
            }
        } else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
    }

    @Override
    public String getContractFilingCode() {
        throw new UnsupportedOperationException("IRentContractService.getContractFilingCode");
    }

    @Override
    public boolean checkContractFiling(Long id) {
        throw new UnsupportedOperationException("IRentContractService.checkContractFiling");
    }

    @Override
    public List<RentPriceContractVO> queryPriceContractDataByCorpIn(String billId) {
        // The price library takes the contracts in effect (approved or submitted).
        LambdaQueryWrapper<RentContractEntity> wrapper = new LambdaQueryWrapper<>();
        // All contracts in either state are loaded in one query, without paging.
        wrapper.in(RentContractEntity::getBillState, Arrays.asList(1, 3));
        List<RentPriceContractVO> result = new ArrayList<>();
        for (RentContractEntity contract : list(wrapper)) {
            RentPriceContractVO vo = BeanMapper.map(contract, RentPriceContractVO.class);
            // The VO's id is cleared and the contract id moves to contractId, so a contract with
            // id 100 yields a row with id null and contractId 100.
            vo.setId(null);
            vo.setContractId(contract.getId());
            result.add(vo);
        }
        return result;
    }

    /**
     * 历史价控合同价：日租、月租、工程量单价对其历史价格区间，按组织的高价、低价参数比较。
     */
    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(RentContractVO contractVO) {
        // Rows are collected in the order day, month, quantity lines. Each of the three lists must
        // be non-null, as the for-each loops would throw NullPointerException on null.
        List<JSONObject> lines = new ArrayList<>();
        // Day lines contribute their day rent price, month lines their month rent price and
        // quantity lines their quantities price, each with the line's name and history price area.
        for (RentDayDetailedEntity line : contractVO.getRentDayDetailedList()) {
            lines.add(priceLine(line.getName(), line.getDayRentPrice(), line.getHistoryPriceArea()));
        }
        for (RentMonthDetailedEntity line : contractVO.getRentMonthDetailedList()) {
            lines.add(priceLine(line.getName(), line.getMonthRentPrice(), line.getHistoryPriceArea()));
        }
        for (RentQuantitiesDetailedEntity line : contractVO.getRentQuantitiesDetailedList()) {
            lines.add(priceLine(line.getName(), line.getQuantitiesPrice(), line.getHistoryPriceArea()));
        }
        // The result list comes straight from PriceCtrlUtil, which receives the parameter service,
        // both parameter codes, the contract's org id, the bill label and all rows.
        return PriceCtrlUtil.historyPriceCtrl(paramConfigApi, HISTORY_MAX_PRICE_CTRL_CON_PRICE, HISTORY_MIN_PRICE_CTRL_CON_PRICE,
                contractVO.getOrgId(), "设备租入合同", lines);
    }

    /** A rent line as the price control reads it. */
    static JSONObject priceLine(String name, BigDecimal price, String historyPriceArea) {
        // Values are stored as given, so a null price or area becomes a null entry. For example,
        // name "Crane", price 1200 and area "A" give
        // {"materialName":"Crane","unitPrice":1200,"historyPriceArea":"A"}.
        JSONObject row = new JSONObject();
        row.put("materialName", name);
        row.put("unitPrice", price);
        row.put("historyPriceArea", historyPriceArea);
        return row;
    }
}
