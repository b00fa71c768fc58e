/*
 * Spring service for equipment rent-in settlement bills: it saves and deletes bills and pushes
 * their amounts to several outside systems, namely target-cost execution, the cost detail ledger,
 * the settlement pool, the contract pool and a supplier center. Saving generates a bill code for
 * new bills and allows only one unfinished bill per contract. It flags or releases the
 * temporary-use records that fragmentary rows point to, then pushes target cost and a cost ledger
 * entry with status 0. Later costPush re-sends the ledger entry with status 1 and recomputes the
 * relation flag. The supplier push, supplier cancel and signature write-back all lock the key
 * BILL_TYPE::billId with the OPERATE value, and each one releases it through releaseLock. The
 * parameter checks build lists of ParamsCheckVO, merge them by warning type and return the most
 * severe non-empty group.
 */
package com.lorlalio.business.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.ac.enums.PerformanceStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.bean.RentDayDetailedEntity;
import com.lorlalio.business.rent.bean.RentMonthDetailedEntity;
import com.lorlalio.business.rent.bean.RentQuantitiesDetailedEntity;
import com.lorlalio.business.rent.bean.RentRentalDayEntity;
import com.lorlalio.business.rent.bean.RentRentalEntity;
import com.lorlalio.business.rent.bean.RentRentalMonthEntity;
import com.lorlalio.business.rent.bean.RentRentalQuantitiesEntity;
import com.lorlalio.business.rent.bean.RentSettlementDayEntity;
import com.lorlalio.business.rent.bean.RentSettlementEntity;
import com.lorlalio.business.rent.bean.RentSettlementFeeEntity;
import com.lorlalio.business.rent.bean.RentSettlementFragmentaryEntity;
import com.lorlalio.business.rent.bean.RentSettlementMonthEntity;
import com.lorlalio.business.rent.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.business.rent.bean.RentSettlementRentalEntity;
import com.lorlalio.business.rent.mapper.RentSettlementMapper;
import com.lorlalio.business.rent.service.IRentContractService;
import com.lorlalio.business.rent.service.IRentRentalDayService;
import com.lorlalio.business.rent.service.IRentRentalMonthService;
import com.lorlalio.business.rent.service.IRentRentalQuantitiesService;
import com.lorlalio.business.rent.service.IRentRentalService;
import com.lorlalio.business.rent.service.IRentSettlementDayService;
import com.lorlalio.business.rent.service.IRentSettlementFragmentaryService;
import com.lorlalio.business.rent.service.IRentSettlementMonthService;
import com.lorlalio.business.rent.service.IRentSettlementQuantitiesService;
import com.lorlalio.business.rent.service.IRentSettlementRentalService;
import com.lorlalio.business.rent.service.IRentSettlementService;
import com.lorlalio.business.rent.vo.RentSettleRecordVO;
import com.lorlalio.business.rent.vo.RentSettlementDayVO;
import com.lorlalio.business.rent.vo.RentSettlementFeeVO;
import com.lorlalio.business.rent.vo.RentSettlementFragmentaryVO;
import com.lorlalio.business.rent.vo.RentSettlementMonthVO;
import com.lorlalio.business.rent.vo.RentSettlementQuantitiesVO;
import com.lorlalio.business.rent.vo.RentSettlementVO;
import com.lorlalio.business.rent.vo.SupRentSettlementDayVO;
import com.lorlalio.business.rent.vo.SupRentSettlementFeeVO;
import com.lorlalio.business.rent.vo.SupRentSettlementMonthVO;
import com.lorlalio.business.rent.vo.SupRentSettlementQuantitiesVO;
import com.lorlalio.business.rent.vo.SupRentSettlementRentalVO;
import com.lorlalio.business.rent.vo.SupRentSettlementVO;
import com.lorlalio.business.settle.vo.CostPriceApiVO;
import com.lorlalio.business.targetcost.api.IDutyApi;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.enums.RentTypeEnum;
import com.lorlalio.business.targetcost.vo.CostCtrlDetailVO;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.business.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.business.temporary.userecord.service.ITemporaryUseRecordSubService;
import com.lorlalio.business.proequipmentcorppur.utils.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 设备租入结算单Service实现类
 */
@Service("rentSettlementService")
public class RentSettlementServiceImpl extends BaseServiceImpl<RentSettlementMapper, RentSettlementEntity> implements IRentSettlementService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IDutyApi dutyApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Parameter codes passed to paramConfigApi. checkParamsMnyList picks CHECK_PARAM_CODE_GC for
     * settlement type 0 and CHECK_PARAM_CODE_ZZ for type 1, and costPriceCheckParams passes
     * PRICE_PARAM_CODE on to costPriceParams.
     */
    private static final String CHECK_PARAM_CODE_GC = "P-5kO0W220";
    private static final String CHECK_PARAM_CODE_ZZ = "P-Zez9060156";
    private static final String PRICE_PARAM_CODE = "P-3lt4470215";

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code given to billCodeApi when saveOrUpdate creates a bill with no id yet.
     */
    private static final String BILL_CODE = "RENT_SETTLE";

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IRentContractService rentContractService;

    @Autowired
    private IRentRentalService rentRentalService;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private ITemporaryUseRecordSubService temporaryUseRecordSubService;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IRentSettlementFragmentaryService rentSettlementFragmentaryService;

    /**
     * Gives out the Redis connections for the per-bill lock. A connection taken by a supplier
     * method is closed again in releaseLock, or directly when pushBillToSupCenter fails before it
     * takes the lock.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private ISettlePoolApi settlePoolApi;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private ICostDetailApi costDetailApi;

    /**
     * Fallback host for target-cost link URLs. It is used when the frontend host property below is
     * blank or unset.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * The property default is the literal text "null", so getBaseHost checks for that string as
     * well as for blank values.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /**
     * Chooses the host prefix for link URLs. If the frontend property is blank or equals "null",
     * baseHost is used; otherwise the frontend property wins. The result is joined directly to a
     * path with no separator added.
     */
    private String getBaseHost() {
        return StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND) ? BASE_HOST_FRONTEND : baseHost;
    }

    @Autowired
    private IShareMaterialApi materialApi;

    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private RentSettlementMapper rentSettlementMapper;
    @Autowired
    private IRentSettlementRentalService rentSettlementRentalService;
    @Autowired
    private IRentSettlementDayService rentSettlementDayService;
    @Autowired
    private IRentSettlementMonthService rentSettlementMonthService;
    @Autowired
    private IRentSettlementQuantitiesService rentSettlementQuantitiesService;
    @Autowired
    private IRentRentalDayService rentRentalDayService;
    @Autowired
    private IRentRentalMonthService rentRentalMonthService;
    @Autowired
    private IRentRentalQuantitiesService rentRentalQuantitiesService;

    /**
     * Value stored under the lock key. tryLock and releaseLock both receive it, so a release only
     * affects a lock that was taken with this same value.
     */
    private final String OPERATE = "RENT_SETTLE_JS";
    /**
     * Supplier-center endpoint that receives the full bill and its signature attachments in
     * pushBillToSupCenter.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/rentSettlement/saveRentSettlement";
    /**
     * Supplier-center endpoint that updatePushBill calls to cancel a bill that was pushed earlier.
     */
    private final String DEL_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/rentSettlement/deleteRentSettlement";
    /**
     * Bill type code with three uses: the prefix of every Redis lock key, the bill type for
     * attachment lookups and storage, and the bill type sent in target-cost execution totals.
     */
    private static final String BILL_TYPE = "EJCBT202204000006";
    //设备租赁结算单
    @Override
    public RentSettlementVO saveOrUpdate(RentSettlementVO saveOrUpdateVO) {
        // Maps the incoming VO, child lists included, to the entity that is saved and then pushed.
        RentSettlementEntity entity = BeanMapper.map(saveOrUpdateVO, RentSettlementEntity.class);

        // A null or zero id marks a new bill. Only new bills get a generated code and the initial
        // flag values; an edit keeps its stored code and flags.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);

            // If code generation fails, the save stops before anything is written, so a bill is
            // never stored without a code.
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // Starting values for a new bill: relation flag "0", proportion flag "0", both sign
            // statuses 0, and push status "not pushed successfully". costPush later sets the
            // relation flag, and updateBillSupSignSyncInfo sets signStatus to 1.
            entity.setRelationFlag("0");
            entity.setProportionFlag("0");
            entity.setSignStatus(0);
            entity.setSignatureStatus(0);
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // 每个合同生效前，只能有一个未生效的单据 ，其他状态可以多个并行
        if(null != entity.getContractId() && queryExist(entity.getContractId(),entity.getId())){
            throw new BusinessException("该合同下有未生效的结算单！");
        }

        // Fragmentary rows refer to temporary-use records by sourceId. Rows with rowState "del"
        // release their records; every other row marks its records as settled.
        List<RentSettlementFragmentaryEntity> rentSettlementFragmentaryList = entity.getRentSettlementFragmentaryList();
        if(CollectionUtils.isNotEmpty(rentSettlementFragmentaryList)){
            List<Long> addLong = new ArrayList<>();
            List<Long> delLong = new ArrayList<>();
            for(RentSettlementFragmentaryEntity fragmentaryEntity : rentSettlementFragmentaryList){
                if("del".equals(fragmentaryEntity.getRowState())){
                    delLong.add(fragmentaryEntity.getSourceId());
                }else{
                    addLong.add(fragmentaryEntity.getSourceId());
                }
            }
            // Marking runs before releasing. If the same sourceId sits in both lists, the release
            // runs last, so the record ends up at flag 0.
            updateSettleFlag(addLong,true);
            updateSettleFlag(delLong,false);
        }

        // The save has to come first: pushSettlementTargetCost reloads the bill by entity.getId(),
        // and saveCost uses that id as the source id.
        super.saveOrUpdate(entity, false);

        // Throws BusinessException if the execution service rejects the push. An exception here
        // also stops the cost ledger push on the next line.
        pushSettlementTargetCost(entity.getId());

        // Status 0 sends the ledger rows as not yet in effect; costPush sends the same kind of
        // rows with status 1.
        this.saveCost(entity, 0);

        return BeanMapper.map(entity, RentSettlementVO.class);
    }

    /**
     * The ids are parent ids (pid) of temporary-use sub records. The method looks up all subs
     * under those parents and sets their settle flag to 1 when flag is true and to 0 otherwise. An
     * empty or null list returns at once, so no query with an empty IN list is built.
     */
    public void updateSettleFlag(List<Long> ids,Boolean flag){
        if (CollectionUtils.isEmpty(ids)){
            return;
        }
        LambdaQueryWrapper<TemporaryUseRecordSubEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TemporaryUseRecordSubEntity::getPid,ids);
        List<TemporaryUseRecordSubEntity> list = temporaryUseRecordSubService.list(wrapper);
        // The flag update works on the sub-record ids, not on the parent ids that came in; the
        // logs print the parent ids.
        List<Long> collect = list.stream().map(item -> item.getId()).collect(Collectors.toList());
        if(flag){
            logger.info("结算--临时记录id--{}",JSONObject.toJSONString(ids));
            temporaryUseRecordSubService.updateSettleFlag(collect,1);
        }else{
            logger.info("释放--临时记录id--{}",JSONObject.toJSONString(ids));
            temporaryUseRecordSubService.updateSettleFlag(collect,0);
        }
    }


    /**
     * Before removing the bills, the temporary-use records referenced by their fragmentary rows
     * are released (flag 0), so those records can be settled again by another bill.
     */
    @Override
    public void delete(List<Long> settleIds) {
        //判断单据是否被临时结算
        LambdaQueryWrapper<RentSettlementFragmentaryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(RentSettlementFragmentaryEntity::getSettlementId,settleIds);
        List<RentSettlementFragmentaryEntity> list = rentSettlementFragmentaryService.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)){
            List<Long> delIds = list.stream().map(RentSettlementFragmentaryEntity::getSourceId).collect(Collectors.toList());
            updateSettleFlag(delIds,false);
        }
        super.removeByIds(settleIds, false);
    }

    @Override
    public void delById(Long id) {
        // The custom mapper delete returns a Boolean. Only an explicit FALSE raises the error; a
        // null result passes without one.
        Boolean flag = rentSettlementMapper.delById(id);
        if(Boolean.FALSE.equals(flag)){
            throw new BusinessException("删除失败!");
        }
    }

    @Override
    public CommonResponse<String> pushSettlementTargetCost(Long id) {
        // Reloads the bill so that the target-cost payload holds its stored amounts and child
        // lists. The full detail payload (detailListFlag true) is sent through aggPush, and a
        // failure throws with the remote message.
        RentSettlementEntity entity = this.selectById(id);
        logger.info("推送目标成本开始");
        CommonResponse<String> response = executionApi.aggPush(settlementTargetCost(entity, true));
        if (!response.isSuccess()) {
            logger.error("推送目标成本失败: , {}", response.getMsg());
            throw new BusinessException(response.getMsg());
        }
        return CommonResponse.success("目标成本推送成功");
    }

    @Override
    public ParamsCheckVO costPriceParams(CostPriceApiVO materialPriceHistoryApiVO, String priceParam, String nodeName) {

        // The result starts as warnType "none" with no data. Every early return below hands back
        // this empty "none" result, so a missing org, a missing parameter or a missing target
        // price never blocks the caller.
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");
        // Turns a parameter's controlType into a warning level by index: 0 is "none", 1 is "warn",
        // 2 is "alert". A controlType outside 0..2 would go out of the array's range.
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        List<CostPriceApiVO> detailList = materialPriceHistoryApiVO.getCostPriceApiVOList();
        Long orgId = materialPriceHistoryApiVO.getOrgId();
        if (null == orgId) {
            logger.info("orgId为空");
            return paramsCheckVO;
        }
        logger.info("priceParam" + priceParam);
        logger.info("nodeName" + nodeName);

        /*获取控制参数*/
        CommonResponse<List<BillParamVO>> maxParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(priceParam, orgId);
        // The early return happens only when the call failed and also brought no data. A failed
        // call that still carries data goes on to use that data.
        if (!maxParamByCode.isSuccess() && null == maxParamByCode.getData()) {
            logger.info(maxParamByCode.getMsg());
            return paramsCheckVO;
        }

        List<BillParamVO> maxParamVOS = maxParamByCode.getData();
        /*获取目标责任成本单价*/
        List<Long> materialIds = detailList.stream().map(CostPriceApiVO::getMaterialId).collect(Collectors.toList());
        CommonResponse<Map<Long, BigDecimal>> dutyRes = dutyApi.queryPriceByRentDocIds(materialPriceHistoryApiVO.getProjectId(), DocTypeEnum.设备档案.getCode(), materialIds);
        if (null == dutyRes) {
            logger.info("获取目标成本价格为空");
            return paramsCheckVO;
        }

        Map<Long, BigDecimal> dutyMap = dutyRes.getData();
        if (null == dutyMap) {
            logger.info("获取目标成本价格map为空");
            return paramsCheckVO;
        }

        // Each configured parameter produces one ParamsCheckVO at its own warning level. Every
        // equipment line is tested against that parameter's percentage, and one ParamsCheckDsVO is
        // collected for each line that exceeds it.
        if (CollectionUtils.isNotEmpty(maxParamVOS)) {
            for (BillParamVO maxParamVO : maxParamVOS) {

                ParamsCheckVO paramsCheckVOCost = new ParamsCheckVO();
                List<ParamsCheckDsVO> checkDsVOSMax = new ArrayList<>();
                BigDecimal roleValueMax = maxParamVO.getRoleValue();
                paramsCheckVOCost.setWarnType(paramsArray[maxParamVO.getControlType()]);

                for (CostPriceApiVO detailVO : detailList) {
                    /*根据物资id，获取目标成本单价*/
                    BigDecimal maxPrice = dutyMap.get(detailVO.getMaterialId()) == null ? BigDecimal.ZERO : dutyMap.get(detailVO.getMaterialId()).setScale(4, BigDecimal.ROUND_HALF_UP);
                    BigDecimal price = detailVO.getPrice() == null ? BigDecimal.ZERO : detailVO.getPrice().setScale(4, BigDecimal.ROUND_HALF_UP);
                    // Threshold = target price × roleValue / 100. Example: target 200.0000 with
                    // roleValue 110 gives 220.0000; a line price of 230.0000 is reported with an
                    // excess of 10.0000.
                    BigDecimal maxPriceParam = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(maxPrice, roleValueMax), new BigDecimal("100")).setScale(4, BigDecimal.ROUND_HALF_UP);
                    logger.info("测试数据:maxPrice" + maxPrice);
                    logger.info("测试数据:price" + price);
                    logger.info("测试数据:roleValueMax" + roleValueMax);
                    logger.info("测试数据:maxPriceParam" + maxPriceParam);
                    logger.info("测试数据:maxPriceParam" + maxPriceParam);

                    if (price.compareTo(maxPriceParam) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(maxParamVO.getOrgName());
                        // The item label is the equipment name, followed by "+" and the spec when
                        // a spec is present.
                        paramsCheckDsVO.setWarnItem(detailVO.getMaterialName() + (detailVO.getSpec() == null ? "" : ("+" + detailVO.getSpec())));
                        paramsCheckDsVO.setWarnName(nodeName + "单价大于目标成本单价");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(nodeName + "单价：").append(price).append("，目标成本单价:(").append(maxPrice).append(")," +
                                "目标成本单价*").append(roleValueMax).append("%:").append(maxPriceParam).append("，超出：").append(ComputeUtil.safeSub(price, maxPriceParam).setScale(4, BigDecimal.ROUND_HALF_UP));
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOSMax.add(paramsCheckDsVO);
                    }
                }

                paramsCheckVOCost.setDataSource(checkDsVOSMax);
                paramsCheckVOS.add(paramsCheckVOCost);
            }
        }

        // Merges results by warning type and then walks the levels from most to least severe. The
        // first level with a non-empty list is returned. Example: "warn" with two hits and "alert"
        // with none gives "warn" with the two hits. If no level has data, the result ends as
        // "none".
        String[] paramsArr = {"alert", "warn", "none"};
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                // On a repeated warning type, the later rows are added into the list that was
                // stored first, so the first ParamsCheckVO's data source list itself grows.
                if (map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                } else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }
        for (String s : paramsArr) {
            if (map.containsKey(s)) {
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    return paramsCheckVO;
                } else {
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }

    @Override
    public ExecutionVO settlementTargetCost(RentSettlementEntity entity, boolean detailListFlag) {
        List<DetailExecutionVO> detailList = new ArrayList<>();
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(entity.getId());
        totalVO.setTenantId(entity.getTenantId());
        totalVO.setBillCode(entity.getBillCode());
        totalVO.setBussinessType(BussinessTypeEnum.设备租赁结算单.getCode());
        totalVO.setBillCategory(BillCategoryEnum.结算.getCode());
        totalVO.setContractId(entity.getContractId());
        totalVO.setProjectId(entity.getProjectId());
        totalVO.setOrgId(entity.getOrgId());
        totalVO.setMoney(entity.getSettlementMny());
        totalVO.setTaxMoney(entity.getSettlementTaxMny());

        totalVO.setBillType(BILL_TYPE);
        // The link points the execution service back to the settlement card in the frontend, using
        // the host chosen by getBaseHost.
        totalVO.setLinkUrl(getBaseHost() + "ejc-proequipment-frontend/#/rentSettleList/rentSettleCard?id=" + entity.getId());
        executionVO.setTotalVO(totalVO);
        if (detailListFlag) {
            // Every rental record listed on the bill is loaded again through rentRentalService,
            // one call per record. Each day, month and quantity row of that record becomes a
            // detail tagged with the matching rent type.
            List<RentSettlementRentalEntity> rentSettlementRentalList = entity.getRentSettlementRentalList();
            if (CollectionUtils.isNotEmpty(rentSettlementRentalList)) {
                List<Long> rentalIdList = rentSettlementRentalList.stream().map(RentSettlementRentalEntity::getSourceId).collect(Collectors.toList());
                for (Long rentalId : rentalIdList) {
                    RentRentalEntity rentRentalEntity = rentRentalService.selectById(rentalId);
                    // 日租明细
                    List<RentRentalDayEntity> rentalDayList = rentRentalEntity.getRentRentalDayList();
                    if (CollectionUtils.isNotEmpty(rentalDayList)) {
                        for (RentRentalDayEntity rentRentalDayEntity : rentalDayList) {
                            DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                            // Rows that have not been saved get a new generated id, so every
                            // detail carries a source id.
                            detailExecutionVO.setSourceId(rentRentalDayEntity.getId() == null ? IdWorker.getId() : rentRentalDayEntity.getId());
                            detailExecutionVO.setSourceBillId(entity.getId());
                            detailExecutionVO.setCategoryId(rentRentalDayEntity.getCategoryId());
                            detailExecutionVO.setCategoryName(rentRentalDayEntity.getCategoryName());
                            detailExecutionVO.setCategoryFlag(false);
                            detailExecutionVO.setDocId(rentRentalDayEntity.getEquipmentId());
                            detailExecutionVO.setCode(rentRentalDayEntity.getEquipmentCode());
                            detailExecutionVO.setName(rentRentalDayEntity.getEquipmentName());
                            detailExecutionVO.setCategoryContainFlag(false);
                            detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
                            detailExecutionVO.setUnitName(rentRentalDayEntity.getUnitName());
                            // rentNum is converted through intValue(), so any fractional part is
                            // dropped before it becomes the BigDecimal quantity.
                            detailExecutionVO.setNum(new BigDecimal(rentRentalDayEntity.getRentNum().intValue()));
                            detailExecutionVO.setSpec(rentRentalDayEntity.getSpec());
                            detailExecutionVO.setMoney(rentRentalDayEntity.getRentDayMny());
                            detailExecutionVO.setTaxMoney(rentRentalDayEntity.getRentDayTaxMny());
                            detailExecutionVO.setPrice(rentRentalDayEntity.getDayRentNotTaxPrice());
                            detailExecutionVO.setTaxPrice(rentRentalDayEntity.getDayRentPrice());
                            detailExecutionVO.setTaxRate(rentRentalDayEntity.getTax());
                            detailExecutionVO.setContractId(entity.getContractId());
                            detailExecutionVO.setRentType(RentTypeEnum.日租.getCode());
                            detailList.add(detailExecutionVO);
                        }
                    }
                    // 月租明细
                    List<RentRentalMonthEntity> rentalMonthList = rentRentalEntity.getRentRentalMonthList();
                    if (CollectionUtils.isNotEmpty(rentalMonthList)) {
                        for (RentRentalMonthEntity rentRentalMonthEntity : rentalMonthList) {
                            DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                            detailExecutionVO.setSourceId(rentRentalMonthEntity.getId() == null ? IdWorker.getId() : rentRentalMonthEntity.getId());
                            detailExecutionVO.setSourceBillId(entity.getId());
                            detailExecutionVO.setCategoryId(rentRentalMonthEntity.getCategoryId());
                            detailExecutionVO.setCategoryName(rentRentalMonthEntity.getCategoryName());
                            detailExecutionVO.setCategoryFlag(false);
                            detailExecutionVO.setDocId(rentRentalMonthEntity.getEquipmentId());
                            detailExecutionVO.setCode(rentRentalMonthEntity.getEquipmentCode());
                            detailExecutionVO.setName(rentRentalMonthEntity.getEquipmentName());
                            detailExecutionVO.setCategoryContainFlag(false);
                            detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
                            detailExecutionVO.setUnitName(rentRentalMonthEntity.getUnitName());
                            detailExecutionVO.setNum(new BigDecimal(rentRentalMonthEntity.getRentNum().intValue()));
                            detailExecutionVO.setSpec(rentRentalMonthEntity.getSpec());
                            detailExecutionVO.setMoney(rentRentalMonthEntity.getRentMonthMny());
                            detailExecutionVO.setTaxMoney(rentRentalMonthEntity.getRentMonthTaxMny());
                            detailExecutionVO.setPrice(rentRentalMonthEntity.getMonthRentNotTaxPrice());
                            detailExecutionVO.setTaxPrice(rentRentalMonthEntity.getMonthRentPrice());
                            detailExecutionVO.setTaxRate(rentRentalMonthEntity.getTax());
                            detailExecutionVO.setContractId(entity.getContractId());
                            detailExecutionVO.setRentType(RentTypeEnum.月租.getCode());
                            detailList.add(detailExecutionVO);
                        }
                    }
                    // 工程量租明细
                    List<RentRentalQuantitiesEntity> rentalQuantitiesList = rentRentalEntity.getRentRentalQuantitiesList();
                    if (CollectionUtils.isNotEmpty(rentalQuantitiesList)) {
                        for (RentRentalQuantitiesEntity rentRentalQuantitiesEntity : rentalQuantitiesList) {
                            DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                            detailExecutionVO.setSourceId(rentRentalQuantitiesEntity.getId() == null ? IdWorker.getId() : rentRentalQuantitiesEntity.getId());
                            detailExecutionVO.setSourceBillId(entity.getId());
                            detailExecutionVO.setCategoryId(rentRentalQuantitiesEntity.getCategoryId());
                            detailExecutionVO.setCategoryName(rentRentalQuantitiesEntity.getCategoryName());
                            detailExecutionVO.setCategoryFlag(false);
                            detailExecutionVO.setDocId(rentRentalQuantitiesEntity.getEquipmentId());
                            detailExecutionVO.setCode(rentRentalQuantitiesEntity.getEquipmentCode());
                            detailExecutionVO.setName(rentRentalQuantitiesEntity.getEquipmentName());
                            detailExecutionVO.setCategoryContainFlag(false);
                            detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
                            detailExecutionVO.setUnitName(rentRentalQuantitiesEntity.getUnitName());
                            detailExecutionVO.setNum(new BigDecimal(rentRentalQuantitiesEntity.getRentNum().intValue()));
                            detailExecutionVO.setSpec(rentRentalQuantitiesEntity.getSpec());
                            detailExecutionVO.setMoney(rentRentalQuantitiesEntity.getRentQuantitiesMny());
                            detailExecutionVO.setTaxMoney(rentRentalQuantitiesEntity.getRentQuantitiesTaxMny());
                            detailExecutionVO.setPrice(rentRentalQuantitiesEntity.getNotTaxQuantitiesPrice());
                            detailExecutionVO.setTaxPrice(rentRentalQuantitiesEntity.getQuantitiesPrice());
                            detailExecutionVO.setTaxRate(rentRentalQuantitiesEntity.getTax());
                            detailExecutionVO.setContractId(entity.getContractId());
                            detailExecutionVO.setRentType(RentTypeEnum.工程量租.getCode());
                            detailList.add(detailExecutionVO);
                        }
                    }
                }
            }
            // The bill's own rows follow the rental rows. Here the quantity comes straight from
            // dayNum without truncation, and the unit id is sent along with the unit name.
            List<RentSettlementDayEntity> rentSettlementDayList = entity.getRentSettlementDayList();
            if (rentSettlementDayList != null) {
                for (RentSettlementDayEntity rentDayEntity : rentSettlementDayList) {
                    DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                    detailExecutionVO.setSourceId(rentDayEntity.getId() == null ? IdWorker.getId() : rentDayEntity.getId());
                    detailExecutionVO.setSourceBillId(entity.getId());
                    detailExecutionVO.setCategoryId(rentDayEntity.getEquipmentTypeId());
                    detailExecutionVO.setCategoryName(rentDayEntity.getEquipmentTypeName());
                    detailExecutionVO.setCategoryFlag(false);
                    detailExecutionVO.setDocId(rentDayEntity.getEquipmentId());
                    detailExecutionVO.setCode(rentDayEntity.getEquipmentCode());
                    detailExecutionVO.setName(rentDayEntity.getEquipmentName());
                    detailExecutionVO.setCategoryContainFlag(false);
                    detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
                    detailExecutionVO.setUnitId(rentDayEntity.getUnitId());
                    detailExecutionVO.setUnitName(rentDayEntity.getUnit());
                    detailExecutionVO.setNum(rentDayEntity.getDayNum());
                    detailExecutionVO.setSpec(rentDayEntity.getSpec());
                    detailExecutionVO.setMoney(rentDayEntity.getDayMny());
                    detailExecutionVO.setTaxMoney(rentDayEntity.getDayTaxMny());
                    detailExecutionVO.setPrice(rentDayEntity.getDayPrice());
                    detailExecutionVO.setTaxPrice(rentDayEntity.getDayTaxPrice());
                    detailExecutionVO.setTaxRate(rentDayEntity.getDayTaxRate());
                    detailExecutionVO.setContractId(entity.getContractId());
                    detailExecutionVO.setRentType(RentTypeEnum.日租.getCode());
                    detailList.add(detailExecutionVO);
                }
            }
            List<RentSettlementMonthEntity> rentSettlementMonthList = entity.getRentSettlementMonthList();
            if (rentSettlementMonthList != null) {
                for (RentSettlementMonthEntity rentMonthEntity : rentSettlementMonthList) {
                    DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                    detailExecutionVO.setSourceId(rentMonthEntity.getId() == null ? IdWorker.getId() : rentMonthEntity.getId());
                    detailExecutionVO.setSourceBillId(entity.getId());
                    detailExecutionVO.setCategoryId(rentMonthEntity.getEquipmentTypeId());
                    detailExecutionVO.setCategoryName(rentMonthEntity.getEquipmentTypeName());
                    detailExecutionVO.setCategoryFlag(false);
                    detailExecutionVO.setDocId(rentMonthEntity.getEquipmentId());
                    detailExecutionVO.setCode(rentMonthEntity.getEquipmentCode());
                    detailExecutionVO.setName(rentMonthEntity.getEquipmentName());
                    detailExecutionVO.setCategoryContainFlag(false);
                    detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
                    detailExecutionVO.setUnitId(rentMonthEntity.getUnitId());
                    detailExecutionVO.setUnitName(rentMonthEntity.getUnit());
                    detailExecutionVO.setNum(rentMonthEntity.getMonthNum());
                    detailExecutionVO.setSpec(rentMonthEntity.getSpec());
                    detailExecutionVO.setMoney(rentMonthEntity.getMonthMny());
                    detailExecutionVO.setTaxMoney(rentMonthEntity.getMonthTaxMny());
                    detailExecutionVO.setPrice(rentMonthEntity.getMonthPrice());
                    detailExecutionVO.setTaxPrice(rentMonthEntity.getMonthTaxPrice());
                    detailExecutionVO.setTaxRate(rentMonthEntity.getMonthTaxRate());
                    detailExecutionVO.setContractId(entity.getContractId());
                    detailExecutionVO.setRentType(RentTypeEnum.月租.getCode());
                    detailList.add(detailExecutionVO);
                }
            }
            List<RentSettlementQuantitiesEntity> rentSettlementQuantitiesList = entity.getRentSettlementQuantitiesList();
            if (rentSettlementQuantitiesList != null) {
                for (RentSettlementQuantitiesEntity rentQuantitiesEntity : rentSettlementQuantitiesList) {
                    DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                    detailExecutionVO.setSourceId(rentQuantitiesEntity.getId() == null ? IdWorker.getId() : rentQuantitiesEntity.getId());
                    detailExecutionVO.setSourceBillId(entity.getId());
                    detailExecutionVO.setCategoryId(rentQuantitiesEntity.getEquipmentTypeId());
                    detailExecutionVO.setCategoryName(rentQuantitiesEntity.getEquipmentTypeName());
                    detailExecutionVO.setCategoryFlag(false);
                    detailExecutionVO.setDocId(rentQuantitiesEntity.getEquipmentId());
                    detailExecutionVO.setCode(rentQuantitiesEntity.getEquipmentCode());
                    detailExecutionVO.setName(rentQuantitiesEntity.getEquipmentName());
                    detailExecutionVO.setCategoryContainFlag(false);
                    detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
                    detailExecutionVO.setUnitId(rentQuantitiesEntity.getUnitId());
                    detailExecutionVO.setUnitName(rentQuantitiesEntity.getUnit());
                    detailExecutionVO.setNum(rentQuantitiesEntity.getQuantitiesNum());
                    detailExecutionVO.setSpec(rentQuantitiesEntity.getSpec());
                    detailExecutionVO.setMoney(rentQuantitiesEntity.getQuantitiesMny());
                    detailExecutionVO.setTaxMoney(rentQuantitiesEntity.getQuantitiesTaxMny());
                    detailExecutionVO.setPrice(rentQuantitiesEntity.getQuantitiesPrice());
                    detailExecutionVO.setTaxPrice(rentQuantitiesEntity.getQuantitiesTaxPrice());
                    detailExecutionVO.setTaxRate(rentQuantitiesEntity.getQuantitiesTaxRate());
                    detailExecutionVO.setContractId(entity.getContractId());
                    detailExecutionVO.setRentType(RentTypeEnum.工程量租.getCode());
                    detailList.add(detailExecutionVO);
                }
            }
            // 补充物资分类信息
            if (CollectionUtils.isNotEmpty(detailList)) {
                List<Long> categoryIdList = detailList.stream().map(DetailExecutionVO::getCategoryId).collect(Collectors.toList());
                List<MaterialCategoryVO> categoryVOList = materialApi.queryCategoryListByIds(categoryIdList).getData();
                if (CollectionUtils.isNotEmpty(categoryVOList)) {
                    Map<Long, MaterialCategoryVO> categoryMap = categoryVOList.stream().collect(Collectors.toMap(MaterialCategoryVO::getId, Function.identity(), (key1, key2) -> key2));
                    for (DetailExecutionVO detailExecutionVO : detailList) {
                        if (null != categoryMap.get(detailExecutionVO.getCategoryId())) {
                            detailExecutionVO.setCategoryInnerCode(categoryMap.get(detailExecutionVO.getCategoryId()).getInnerCode());
                            detailExecutionVO.setCategoryCode(categoryMap.get(detailExecutionVO.getCategoryId()).getCode());
                        }
                    }
                }
            }
            executionVO.setDetailList(detailList);
        }
        logger.info("目标成本推送数据---设备租赁结算保存、删除---->{}", JSONObject.toJSONString(executionVO));
        return executionVO;
    }

    @Override
    public boolean queryExist(Long contractId, Long id) {
        LambdaQueryWrapper<RentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentSettlementEntity::getContractId,contractId);
        wrapper.notIn(RentSettlementEntity::getBillState,1,3);
        if(id != null){
            wrapper.ne(RentSettlementEntity::getId,id);
        }
        List<RentSettlementEntity> list = super.list(wrapper);
        if(CollectionUtils.isNotEmpty(list)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public CommonResponse<Map> getDateMny(Long contractId) {
        Map<String,Object> map = new HashMap<>();
        BigDecimal currentTaxMny = BigDecimal.ZERO;
        BigDecimal currentMny = BigDecimal.ZERO;
        String sTDate = null;

        LambdaQueryWrapper<RentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByDesc(RentSettlementEntity::getCreateTime);
        wrapper.in(RentSettlementEntity::getBillState, 1, 3);
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.eq(RentSettlementEntity::getContractId,contractId);
        List<RentSettlementEntity> list = super.list(wrapper);
        if(CollectionUtils.isNotEmpty(list)){
            // The list is sorted newest-created first, so index 0 gives the latest bill's
            // settlement date as yyyy-MM-dd.
            sTDate = DateFormatUtil.formatDate("yyyy-MM-dd",list.get(0).getSettlementDate());
            // Bills with a null amount are skipped, so they add nothing to the total.
            currentTaxMny = list.stream().filter(e -> null != e.getSettlementTaxMny()).map(RentSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO,BigDecimal::add);
            currentMny = list.stream().filter(e -> null != e.getSettlementMny()).map(RentSettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO,BigDecimal::add);
        }
        map.put("currentTaxMny", currentTaxMny);
        map.put("currentMny", currentMny);
        map.put("sTDate", sTDate);
        map.put("settlementNum", list.size());
        return CommonResponse.success("获取金额和时间成功！",map);
    }

    @Override
    public boolean pushBillToSupCenter(RentSettlementEntity entity) {
        boolean locked = false;
        boolean syncFlag = false;
        // The connection is borrowed before the system code lookup. That is why the failure branch
        // closes it by hand: the finally block that normally closes it has not been entered yet.
        Jedis jedis = jedisPool.getResource();
        String key = BILL_TYPE + "::" + entity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            jedis.close();
            return false;
        }
        // The system code stamped on the bill is sent along in the transfer data.
        entity.setSystemId(ejcCloudSystemCode.getData());
        try{

            // Lock key and value match those used by updatePushBill and updateBillSupSignSyncInfo,
            // so at most one of these operations holds a given bill at a time; 600 is the expiry
            // argument given to RedisTool. If the lock is taken elsewhere, the method returns
            // false and the finally block still closes the connection.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            /*转化数据*/
            SupRentSettlementVO supRentSettlementVO = BeanMapper.map(entity, SupRentSettlementVO.class);
            List<SupRentSettlementDayVO> supRentSettlementDayVOS = BeanMapper.mapList(entity.getRentSettlementDayList(), SupRentSettlementDayVO.class);
            List<SupRentSettlementMonthVO> supRentSettlementMonthVOS = BeanMapper.mapList(entity.getRentSettlementMonthList(), SupRentSettlementMonthVO.class);
            List<SupRentSettlementQuantitiesVO> supRentSettlementQuantitiesVOS = BeanMapper.mapList(entity.getRentSettlementQuantitiesList(), SupRentSettlementQuantitiesVO.class);
            List<SupRentSettlementRentalVO> supRentSettlementRentalVOS = BeanMapper.mapList(entity.getRentSettlementRentalList(), SupRentSettlementRentalVO.class);
            List<SupRentSettlementFeeVO> supSettlementFeeVOS = BeanMapper.mapList(entity.getRentSettlementFeeList(), SupRentSettlementFeeVO.class);
            supRentSettlementVO.setRentSettlementDayList(supRentSettlementDayVOS);
            supRentSettlementVO.setRentSettlementMonthList(supRentSettlementMonthVOS);
            supRentSettlementVO.setRentSettlementRentalList(supRentSettlementRentalVOS);
            supRentSettlementVO.setRentSettlementQuantitiesList(supRentSettlementQuantitiesVOS);
            supRentSettlementVO.setRentSettlementFeeList(supSettlementFeeVOS);

            paramMap.put("transData", JSONObject.toJSONString(supRentSettlementVO));

            // Only attachments in the "projectMangerSign" category are sent. If the attachment
            // query fails, nothing is pushed and the method returns false.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), BILL_TYPE, "projectMangerSign", null);
            if(fileResp.isSuccess()){
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }

                if(CollectionUtils.isNotEmpty(fileList)){
                    // Downloads the attachments as streams keyed by name. If the bill has no such
                    // attachments, the files map stays empty and the bill data is sent without
                    // files.
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    // 供应商中心附件参数为file
                    Map<String, InputStream> file = new HashMap<>();
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    files.put("file", file);
                }

                logger.info("向供应商-{}推送附件参数-{}", entity.getSupplierId(), JSONObject.toJSONString(files));
                logger.info("向供应商-{}推送计量单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
                    CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                    if (syncReqResp.isSuccess()) {
                        //  此处取出data结果判断
                        CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                        if (billPushResp.isSuccess()) {
                            syncFlag = true;
                        } else {
                            logger.error("供方id-{}处理推送订单单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), billPushResp.getMsg());
                        }
                    } else {
                        logger.error("发送请求推送订单单据id-{}给供方id-{}失败, {}", entity.getId(), entity.getSupplierId(), syncReqResp.getMsg());
                    }
            }else{
                logger.error("获取订单单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送订单单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
            return syncFlag;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;

    }

    @Override
    public CommonResponse<String> updatePushBill(RentSettlementEntity entity) {
        boolean locked = false;
        Jedis jedis = null;
        String key = BILL_TYPE + "::" + entity.getId().toString();
        // 通知供方中心作废该单据
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        entity.setSystemId(ejcCloudSystemCode.getData());
        entity.setSignStatus(0);
        baseMapper.updateById(entity);
        logger.info("修改签字信息：{}", JSONObject.toJSONString(entity));
        try{
            jedis = jedisPool.getResource();
            // The connection is taken inside the try, so releaseLock in finally both releases the
            // lock (if it was taken) and closes the connection.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id",entity.getId().toString());
            paramMap.put("systemId",entity.getSystemId());

            logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getSupplierId(), entity.getId());
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
            if(!syncReqResp.isSuccess()){
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), syncReqResp.getMsg());
                throw new BusinessException(syncReqResp.getMsg());
            }
            //  此处取出data结果判断
            CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if(!supHandleResp.isSuccess()){
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), supHandleResp.getMsg());
                throw new BusinessException(supHandleResp.getMsg());
            }
            return supHandleResp;
        }catch (Exception e) {
            logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
            throw new BusinessException("推送供方异常!");
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }

    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime must be a decimal millisecond timestamp; Long.parseLong throws on null or
        // on text that is not a number.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The mapping tells handleReqFile which source type each uploaded file name belongs to.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        RentSettlementEntity settlementEntity = super.selectById(billId);
        settlementEntity.setSupOperateTime(supOperateTime);
        settlementEntity.setSupOperatorName(supOperatorName);
        settlementEntity.setSupOperatorPhone(supOperatorPhone);
        settlementEntity.setSupOperatorUserCode(supOperatorUserCode);
        //  下面是加锁处理
        String key = BILL_TYPE + "::" + settlementEntity.getId().toString();
        try{
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", settlementEntity.getId());
                // A lock failure returns this message; a successful write-back returns null.
                return "单据签字信息回写加锁失败";
            }
            // The request must be a multipart request, otherwise the cast fails inside the try and
            // the exception is thrown again. The per-type lists of attachment ids that come back
            // are flattened into one list, and empty lists are skipped.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, settlementEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            for(List<Long> attachIds : attachIdsMap.values()){
                if(CollectionUtils.isNotEmpty(attachIds)){
                    attchIdsList.addAll(attachIds);
                }
            }
            settlementEntity.setAttachIds(attchIdsList);
            settlementEntity.setSignStatus(1);
            super.saveOrUpdate(settlementEntity, false);

        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", settlementEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            // The exception is thrown again after logging, so the caller sees the failure and the
            // lock is still released in finally.
            throw e;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;

    }

    /**
     * The lock is released only if this call took it, so another holder's lock is left in place.
     * The finally block closes the connection even when the release throws. A null connection is
     * skipped, which covers a failure in getResource before the connection was assigned.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }


    /**
     * The bean copy runs first and the manual conversion runs second, so the manually set fields
     * overwrite whatever the bean copy put there. Any failure, including a rejected save, is
     * turned into one BusinessException, and the transaction rolls back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean pushSettleToPool(RentSettlementVO vo) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始-----" + JSONObject.toJSONString(vo));
            BeanConvertorUtil.convert(vo, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");

            convertSettleVOToSettlePoolVO(vo, spv);

            // 单据链接---格式：前端地址+#+路由
            spv.setBillCodeUrl("/ejc-proequipment-frontend/#/rentSettleList/rentSettleCard?id=" + vo.getId());
            logger.info("推送参数----" + JSONObject.toJSONString(spv));
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));
            if (!res.isSuccess()) {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", vo.getId(), res.getMsg());
                throw new BusinessException("结算单弃审推送结算池失败!");
            }
            flag = true;
            logger.info("结算单推送结算池成功---{}", res.getMsg());
            return flag;
        } catch (Exception e) {
            logger.error("结算单推送结算池失败！结算单id-{}", vo.getId(), e);
            throw new BusinessException("结算单推送结算池异常!");
        }
    }

    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        spv.setSourceId(id);
        try {
            logger.info("结算单弃审推送结算池开始,结算单id-{}", id);
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));
            if (!res.isSuccess()) {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", id, res.getMsg());
                throw new BusinessException("结算单弃审推送结算池失败!");
            }
            flag = true;
            logger.info("结算单弃审推送结算池成功---{}", res.getMsg());
            return flag;
        } catch (Exception e) {
            logger.error("结算单弃审推送结算池失败！结算单id-{}", id, e);
            throw new BusinessException("结算单弃审推送结算池异常!");
        }
    }

    /**
     * @description 手动将结算单对象转换为结算池对象
     */
    private void convertSettleVOToSettlePoolVO(RentSettlementVO vo, SettlePoolVO spv) {
        if (null != vo && null != spv) {
            logger.info("结算单对象 -> 结算池对象手动转换开始");
            // 单据状态名称
            spv.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            spv.setId(vo.getId());
            // 来源单据类型
            spv.setSourceType(SettleSourceTypeEnum.设备租入结算.getCode());
            // 结算状态--0支出结算，1收入结算
            spv.setSettlePropertyName("支出");
            spv.setSettleProperty(0);
            // 来源结算单id
            spv.setSourceId(vo.getId());
            // 创建人、创建时间
            spv.setCreateUserCode(vo.getCreateUserCode());
            spv.setCreateTime(vo.getCreateTime());
            // 最后操作用户（最后修改人）
            spv.setUpdateUserCode(vo.getUpdateUserCode());
            // 最后操作时间（最后修改时间）
            spv.setUpdateTime(vo.getUpdateTime());

            // 关联合同标志（0：无 1：有）
            spv.setContractFlag(0);

            spv.setHandleType(0);
            // 合同相关内容
            if (vo.getContractId() != null) {
                spv.setContractFlag(1);
                // The contract is loaded for every pushed bill that has a contract, and
                // supplement, main contract, party and sign date data are copied from it.
                RentContractEntity contractEntity = rentContractService.selectById(vo.getContractId());

                spv.setContractType(ContractTypeEnum.设备租赁.getTypeCode());
                // 是否补充合同
                spv.setSupplementFlag(contractEntity.getSupplementFlag());
                // 主合同id
                spv.setMaiContractId(contractEntity.getMainContractId());
                // 主合同名称
                spv.setMaiContractName(contractEntity.getMainContractName());
                // 主合同编码
                spv.setMaiContractCode(contractEntity.getMainContractCode());

                // 甲方
                spv.setPartyaId(contractEntity.getPartyId());
                spv.setPartyaName(contractEntity.getPartyName());

                // 签订日期
                spv.setSignDate(contractEntity.getSignedDate());

                // 上期结算---
                spv.setLastTaxMny(ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny()));
                spv.setLastMny(ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny()));
                // 上期税额---
                spv.setLastTax(ComputeUtil.safeSub(spv.getLastTaxMny(), spv.getLastMny()));
            }

            logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
        } else {
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
        }

    }

    // 判断减法，计算绝对值
    private BigDecimal getSubStractAbs(BigDecimal minuend, BigDecimal subtrahend) {
        if (null == minuend || null == subtrahend) {
            return null;
        }
        BigDecimal subtract = minuend.subtract(subtrahend);
        if (subtract == null) {
            return null;
        } else {
            return subtract.abs();
        }
    }

    @Override
    public ExecutionVO targetCost(RentSettlementEntity entity) {
        LambdaQueryWrapper<RentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentSettlementEntity::getContractId, entity.getContractId());
        wrapper.in(RentSettlementEntity::getBillState, Arrays.asList(1, 3));
        List<RentSettlementEntity> settleList = super.list(wrapper);

        BigDecimal totalSettleTaxMny = settleList.stream().filter(e -> e.getSettlementTaxMny() != null).map(RentSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalSettleMny = settleList.stream().filter(e -> e.getSettlementMny() != null).map(RentSettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // The contract is fetched with getById, not selectById as elsewhere in this class;
        // numDetailExecution reads its three detail lists.
        RentContractEntity contractEntity = rentContractService.getById(entity.getContractId());

        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(entity.getId());
        totalVO.setTenantId(entity.getTenantId());
        totalVO.setBillCode(entity.getBillCode());

        totalVO.setBillType(BILL_TYPE);
        totalVO.setBillCategory(BillCategoryEnum.结算.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.设备租赁结算单.getCode());
        totalVO.setContractId(entity.getContractId());
        totalVO.setProjectId(entity.getProjectId());
        totalVO.setOrgId(entity.getOrgId());

        totalVO.setMoney(ComputeUtil.safeSub(totalSettleMny, contractEntity.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalSettleTaxMny, contractEntity.getContractTaxMny()));
        totalVO.setLinkUrl(getBaseHost() + "ejc-proequipment-frontend/#/rentSettleList/rentSettleCard?id=" + entity.getId());

        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(numDetailExecution(contractEntity, settleList));
        logger.info("目标成本推送数据---设备租赁合同最终结算---->{}", JSONObject.toJSONString(executionVO));
        return executionVO;
    }

    /**
     * Builds one detail for each contract detail line. Its amount is the sum of settlement rows
     * plus the sum of linked rental rows for the same equipment, minus the line's contract amount.
     * Example: settlement rows 400 and rental rows 150 for an equipment contracted at 600 give
     * −50. Lookups run only for the rent types the contract actually has.
     */
    private List<DetailExecutionVO> numDetailExecution(RentContractEntity contractEntity, List<RentSettlementEntity> list) {
        List<DetailExecutionVO> detailList = new ArrayList<>();

        // The flags skip the settlement and rental queries for rent types the contract has no
        // lines for, since those results would never be read.
        Boolean dayDataFlag = CollectionUtils.isNotEmpty(contractEntity.getRentDayDetailedList());
        Boolean monthDataFlag = CollectionUtils.isNotEmpty(contractEntity.getRentMonthDetailedList());
        Boolean quantitiesDataFlag = CollectionUtils.isNotEmpty(contractEntity.getRentQuantitiesDetailedList());
        Map<Long, List<RentSettlementDayEntity>> settlementDayMap = new HashMap<>();
        Map<Long, List<RentRentalDayEntity>> rentalDayMap = new HashMap<>();
        Map<Long, List<RentSettlementMonthEntity>> settlementMonthMap = new HashMap<>();
        Map<Long, List<RentRentalMonthEntity>> rentalMonthMap = new HashMap<>();
        Map<Long, List<RentSettlementQuantitiesEntity>> settlementQuantitiesMap = new HashMap<>();
        Map<Long, List<RentRentalQuantitiesEntity>> rentalQuantitiesMap = new HashMap<>();


        // With no bills, every map stays empty and every sum stays zero, so each detail's money is
        // simply the negated contract amount of its line.
        if (CollectionUtils.isNotEmpty(list)) {
            List<Long> settlementIdList = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
            if (dayDataFlag) {
                LambdaQueryWrapper<RentSettlementDayEntity> settlementDayQueryWrapper = new LambdaQueryWrapper<>();
                settlementDayQueryWrapper.in(RentSettlementDayEntity::getSettlementId, settlementIdList);
                List<RentSettlementDayEntity> settlementDayList = rentSettlementDayService.list(settlementDayQueryWrapper);
                if (CollectionUtils.isNotEmpty(settlementDayList)) {
                    // Rows without an equipment id are dropped before grouping, because grouping
                    // by a null key would fail and such rows cannot be matched to a contract line.
                    settlementDayMap = settlementDayList.stream().filter(t -> null != t.getEquipmentId()).collect(Collectors.groupingBy(RentSettlementDayEntity::getEquipmentId));
                }
            }
            if (monthDataFlag) {
                LambdaQueryWrapper<RentSettlementMonthEntity> settlementMonthQueryWrapper = new LambdaQueryWrapper<>();
                settlementMonthQueryWrapper.in(RentSettlementMonthEntity::getSettlementId, settlementIdList);
                List<RentSettlementMonthEntity> settlementMonthList = rentSettlementMonthService.list(settlementMonthQueryWrapper);
                if (CollectionUtils.isNotEmpty(settlementMonthList)) {
                    settlementMonthMap = settlementMonthList.stream().filter(t -> null != t.getEquipmentId()).collect(Collectors.groupingBy(RentSettlementMonthEntity::getEquipmentId));
                }
            }
            if (quantitiesDataFlag) {
                LambdaQueryWrapper<RentSettlementQuantitiesEntity> settlementQuantitiesQueryWrapper = new LambdaQueryWrapper<>();
                settlementQuantitiesQueryWrapper.in(RentSettlementQuantitiesEntity::getSettlementId, settlementIdList);
                List<RentSettlementQuantitiesEntity> settlementQuantitiesList = rentSettlementQuantitiesService.list(settlementQuantitiesQueryWrapper);
                if (CollectionUtils.isNotEmpty(settlementQuantitiesList)) {
                    settlementQuantitiesMap = settlementQuantitiesList.stream().filter(t -> null != t.getEquipmentId()).collect(Collectors.groupingBy(RentSettlementQuantitiesEntity::getEquipmentId));
                }
            }
            // Rental records are reached through the bill's rental link rows. Their day, month and
            // quantity rows are matched by rentalId against the linked sourceIds.
            LambdaQueryWrapper<RentSettlementRentalEntity> rentSettlementRentalQueryWrapper = new LambdaQueryWrapper<>();
            rentSettlementRentalQueryWrapper.in(RentSettlementRentalEntity::getSettlementId, settlementIdList);
            List<RentSettlementRentalEntity> rentSettlementRentalList = rentSettlementRentalService.list(rentSettlementRentalQueryWrapper);
            if (CollectionUtils.isNotEmpty(rentSettlementRentalList)) {
                if (dayDataFlag) {
                    LambdaQueryWrapper<RentRentalDayEntity> rentRentalDayWrapper = new LambdaQueryWrapper<>();
                    rentRentalDayWrapper.in(RentRentalDayEntity::getRentalId, rentSettlementRentalList.stream().map(RentSettlementRentalEntity::getSourceId).collect(Collectors.toList()));
                    List<RentRentalDayEntity> rentRentalDayList = rentRentalDayService.list(rentRentalDayWrapper);
                    if (CollectionUtils.isNotEmpty(rentRentalDayList)) {
                        rentalDayMap = rentRentalDayList.stream().filter(t -> t.getEquipmentId() != null ).collect(Collectors.groupingBy(RentRentalDayEntity::getEquipmentId));
                    }
                }
                if (monthDataFlag) {
                    LambdaQueryWrapper<RentRentalMonthEntity> rentRentalMonthWrapper = new LambdaQueryWrapper<>();
                    rentRentalMonthWrapper.in(RentRentalMonthEntity::getRentalId, rentSettlementRentalList.stream().map(RentSettlementRentalEntity::getSourceId).collect(Collectors.toList()));
                    List<RentRentalMonthEntity> rentRentalMonthList = rentRentalMonthService.list(rentRentalMonthWrapper);
                    if (CollectionUtils.isNotEmpty(rentRentalMonthList)) {
                        rentalMonthMap = rentRentalMonthList.stream().filter(t -> t.getEquipmentId() != null ).collect(Collectors.groupingBy(RentRentalMonthEntity::getEquipmentId));
                    }
                }
                if (quantitiesDataFlag) {
                    LambdaQueryWrapper<RentRentalQuantitiesEntity> rentRentalQuantitiesWrapper = new LambdaQueryWrapper<>();
                    rentRentalQuantitiesWrapper.in(RentRentalQuantitiesEntity::getRentalId, rentSettlementRentalList.stream().map(RentSettlementRentalEntity::getSourceId).collect(Collectors.toList()));
                    List<RentRentalQuantitiesEntity> rentRentalQuantitiesList = rentRentalQuantitiesService.list(rentRentalQuantitiesWrapper);
                    if (CollectionUtils.isNotEmpty(rentRentalQuantitiesList)) {
                        rentalQuantitiesMap = rentRentalQuantitiesList.stream().filter(t -> t.getEquipmentId() != null ).collect(Collectors.groupingBy(RentRentalQuantitiesEntity::getEquipmentId));
                    }
                }
            }
        }

        if (CollectionUtils.isNotEmpty(contractEntity.getRentDayDetailedList())) {
            for (RentDayDetailedEntity rentDayDetailedEntity : contractEntity.getRentDayDetailedList()) {
                //获取累计结算、累计租入
                BigDecimal sumMny = BigDecimal.ZERO;
                BigDecimal sumTaxMny = BigDecimal.ZERO;

                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(rentDayDetailedEntity.getId());
                detailExecutionVO.setSourceBillId(rentDayDetailedEntity.getPid());
                detailExecutionVO.setCategoryId(rentDayDetailedEntity.getCategoryId());
                detailExecutionVO.setCategoryName(rentDayDetailedEntity.getCategoryName());
                detailExecutionVO.setCategoryFlag(false);
                detailExecutionVO.setDocId(rentDayDetailedEntity.getEquipmentId());
                detailExecutionVO.setCode(rentDayDetailedEntity.getEquipmentCode());
                detailExecutionVO.setName(rentDayDetailedEntity.getName());
                detailExecutionVO.setCategoryContainFlag(false);
                detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
                detailExecutionVO.setUnitName(rentDayDetailedEntity.getUnitName());
                detailExecutionVO.setSpec(rentDayDetailedEntity.getSpec());
                detailExecutionVO.setPrice(rentDayDetailedEntity.getDayRentNotTaxPrice());
                detailExecutionVO.setTaxPrice(rentDayDetailedEntity.getDayRentPrice());
                detailExecutionVO.setNum(new BigDecimal(rentDayDetailedEntity.getRentNum().intValue()));

                // Settlement rows and rental rows are both added into the same running sum, each
                // starting from the previous total; rows with null amounts are skipped.
                if (settlementDayMap.containsKey(rentDayDetailedEntity.getEquipmentId())) {
                    sumMny = settlementDayMap.get(rentDayDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getDayMny()).map(RentSettlementDayEntity::getDayMny).reduce(sumMny, BigDecimal::add);
                    sumTaxMny = settlementDayMap.get(rentDayDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getDayTaxMny()).map(RentSettlementDayEntity::getDayTaxMny).reduce(sumTaxMny, BigDecimal::add);
                }
                if (rentalDayMap.containsKey(rentDayDetailedEntity.getEquipmentId())) {
                    sumMny = rentalDayMap.get(rentDayDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getRentDayMny()).map(RentRentalDayEntity::getRentDayMny).reduce(sumMny, BigDecimal::add);
                    sumTaxMny = rentalDayMap.get(rentDayDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getRentDayTaxMny()).map(RentRentalDayEntity::getRentDayTaxMny).reduce(sumTaxMny, BigDecimal::add);
                }
                detailExecutionVO.setMoney(ComputeUtil.safeSub(sumMny, rentDayDetailedEntity.getRentMny()));
                detailExecutionVO.setTaxMoney(ComputeUtil.safeSub(sumTaxMny, rentDayDetailedEntity.getRentTaxMny()));
                detailList.add(detailExecutionVO);
            }
        }

        if (CollectionUtils.isNotEmpty(contractEntity.getRentMonthDetailedList())) {
            for (RentMonthDetailedEntity rentMonthDetailedEntity : contractEntity.getRentMonthDetailedList()) {
                BigDecimal sumMny = BigDecimal.ZERO;
                BigDecimal sumTaxMny = BigDecimal.ZERO;

                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(rentMonthDetailedEntity.getId());
                detailExecutionVO.setSourceBillId(rentMonthDetailedEntity.getPid());
                detailExecutionVO.setCategoryId(rentMonthDetailedEntity.getCategoryId());
                detailExecutionVO.setCategoryName(rentMonthDetailedEntity.getCategoryName());
                detailExecutionVO.setCategoryFlag(false);
                detailExecutionVO.setDocId(rentMonthDetailedEntity.getEquipmentId());
                detailExecutionVO.setCode(rentMonthDetailedEntity.getEquipmentCode());
                detailExecutionVO.setName(rentMonthDetailedEntity.getName());
                detailExecutionVO.setCategoryContainFlag(false);
                detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
                detailExecutionVO.setUnitName(rentMonthDetailedEntity.getUnitName());
                detailExecutionVO.setSpec(rentMonthDetailedEntity.getSpec());
                detailExecutionVO.setPrice(rentMonthDetailedEntity.getMonthRentNotTaxPrice());
                detailExecutionVO.setTaxPrice(rentMonthDetailedEntity.getMonthRentPrice());
                detailExecutionVO.setNum(new BigDecimal(rentMonthDetailedEntity.getRentNum().intValue()));
                if (settlementMonthMap.containsKey(rentMonthDetailedEntity.getEquipmentId())) {
                    sumMny = settlementMonthMap.get(rentMonthDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getMonthMny()).map(RentSettlementMonthEntity::getMonthMny).reduce(sumMny, BigDecimal::add);
                    sumTaxMny = settlementMonthMap.get(rentMonthDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getMonthTaxMny()).map(RentSettlementMonthEntity::getMonthTaxMny).reduce(sumTaxMny, BigDecimal::add);
                }
                if (rentalMonthMap.containsKey(rentMonthDetailedEntity.getEquipmentId())) {
                    sumMny = rentalMonthMap.get(rentMonthDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getRentMonthMny()).map(RentRentalMonthEntity::getRentMonthMny).reduce(sumMny, BigDecimal::add);
                    sumTaxMny = rentalMonthMap.get(rentMonthDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getRentMonthTaxMny()).map(RentRentalMonthEntity::getRentMonthTaxMny).reduce(sumTaxMny, BigDecimal::add);
                }
                detailExecutionVO.setMoney(ComputeUtil.safeSub(sumMny, rentMonthDetailedEntity.getRentMny()));
                detailExecutionVO.setTaxMoney(ComputeUtil.safeSub(sumTaxMny, rentMonthDetailedEntity.getRentTaxMny()));
                detailList.add(detailExecutionVO);
            }
        }

        if (CollectionUtils.isNotEmpty(contractEntity.getRentQuantitiesDetailedList())) {
            for (RentQuantitiesDetailedEntity rentQuantitiesDetailedEntity : contractEntity.getRentQuantitiesDetailedList()) {
                BigDecimal sumMny = BigDecimal.ZERO;
                BigDecimal sumTaxMny = BigDecimal.ZERO;
                // For quantity rent the quantities are summed as well, and quantityNum is sent as
                // the summed quantity minus the contract line's quantity.
                BigDecimal quantitiesNum = BigDecimal.ZERO;

                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(rentQuantitiesDetailedEntity.getId());
                detailExecutionVO.setSourceBillId(rentQuantitiesDetailedEntity.getPid());
                detailExecutionVO.setCategoryId(rentQuantitiesDetailedEntity.getCategoryId());
                detailExecutionVO.setCategoryName(rentQuantitiesDetailedEntity.getCategoryName());
                detailExecutionVO.setCategoryFlag(false);
                detailExecutionVO.setDocId(rentQuantitiesDetailedEntity.getEquipmentId());
                detailExecutionVO.setCode(rentQuantitiesDetailedEntity.getEquipmentCode());
                detailExecutionVO.setName(rentQuantitiesDetailedEntity.getName());
                detailExecutionVO.setCategoryContainFlag(false);
                detailExecutionVO.setDocType(DocTypeEnum.设备档案.getCode());
                detailExecutionVO.setUnitName(rentQuantitiesDetailedEntity.getUnitName());
                detailExecutionVO.setSpec(rentQuantitiesDetailedEntity.getSpec());
                detailExecutionVO.setPrice(rentQuantitiesDetailedEntity.getNotTaxQuantitiesPrice());
                detailExecutionVO.setTaxPrice(rentQuantitiesDetailedEntity.getQuantitiesPrice());
                detailExecutionVO.setNum(new BigDecimal(rentQuantitiesDetailedEntity.getRentNum().intValue()));

                if (settlementQuantitiesMap.containsKey(rentQuantitiesDetailedEntity.getEquipmentId())) {
                    sumMny = settlementQuantitiesMap.get(rentQuantitiesDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getQuantitiesMny()).map(RentSettlementQuantitiesEntity::getQuantitiesMny).reduce(sumMny, BigDecimal::add);
                    sumTaxMny = settlementQuantitiesMap.get(rentQuantitiesDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getQuantitiesTaxMny()).map(RentSettlementQuantitiesEntity::getQuantitiesTaxMny).reduce(sumTaxMny, BigDecimal::add);
                    quantitiesNum = settlementQuantitiesMap.get(rentQuantitiesDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getQuantitiesNum()).map(RentSettlementQuantitiesEntity::getQuantitiesNum).reduce(quantitiesNum, BigDecimal::add);
                }
                if (rentalQuantitiesMap.containsKey(rentQuantitiesDetailedEntity.getEquipmentId())) {
                    sumMny = rentalQuantitiesMap.get(rentQuantitiesDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getRentQuantitiesMny()).map(RentRentalQuantitiesEntity::getRentQuantitiesMny).reduce(sumMny, BigDecimal::add);
                    sumTaxMny = rentalQuantitiesMap.get(rentQuantitiesDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getRentQuantitiesTaxMny()).map(RentRentalQuantitiesEntity::getRentQuantitiesTaxMny).reduce(sumTaxMny, BigDecimal::add);
                    quantitiesNum = rentalQuantitiesMap.get(rentQuantitiesDetailedEntity.getEquipmentId()).stream().filter(e -> null != e.getQuantitiesNum()).map(RentRentalQuantitiesEntity::getQuantitiesNum).reduce(quantitiesNum, BigDecimal::add);
                }
                detailExecutionVO.setMoney(ComputeUtil.safeSub(sumMny, rentQuantitiesDetailedEntity.getRentMny()));
                detailExecutionVO.setTaxMoney(ComputeUtil.safeSub(sumTaxMny, rentQuantitiesDetailedEntity.getRentTaxMny()));
                detailExecutionVO.setQuantityNum(ComputeUtil.safeSub(quantitiesNum, rentQuantitiesDetailedEntity.getQuantitiesNum()));

                detailList.add(detailExecutionVO);
            }
        }
        // 补充物资分类信息
        if (CollectionUtils.isNotEmpty(detailList)) {
            List<Long> categoryIdList = detailList.stream().map(DetailExecutionVO::getCategoryId).collect(Collectors.toList());
            List<MaterialCategoryVO> categoryVOList = materialApi.queryCategoryListByIds(categoryIdList).getData();
            if (CollectionUtils.isNotEmpty(categoryVOList)) {
                Map<Long, MaterialCategoryVO> categoryMap = categoryVOList.stream().collect(Collectors.toMap(MaterialCategoryVO::getId, Function.identity(), (key1, key2) -> key2));
                for (DetailExecutionVO detailExecutionVO : detailList) {
                    if (null != categoryMap.get(detailExecutionVO.getCategoryId())) {
                        detailExecutionVO.setCategoryInnerCode(categoryMap.get(detailExecutionVO.getCategoryId()).getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryMap.get(detailExecutionVO.getCategoryId()).getCode());
                    }
                }
            }
        }
        return detailList;
    }

    @Override
    public CommonResponse<RentSettlementVO> pushCost(RentSettlementVO vo) {
        RentSettlementEntity entity = baseMapper.selectById(vo.getId());
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementRentalList())) {
            List<RentSettlementRentalEntity> rentalEntities = BeanMapper.mapList(vo.getRentSettlementRentalList(), RentSettlementRentalEntity.class);
            entity.setRentSettlementRentalList(rentalEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementDayList())) {
            List<RentSettlementDayEntity> dayEntities = BeanMapper.mapList(vo.getRentSettlementDayList(), RentSettlementDayEntity.class);
            entity.setRentSettlementDayList(dayEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementMonthList())) {
            List<RentSettlementMonthEntity> monthEntities = BeanMapper.mapList(vo.getRentSettlementMonthList(), RentSettlementMonthEntity.class);
            entity.setRentSettlementMonthList(monthEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementQuantitiesList())) {
            List<RentSettlementQuantitiesEntity> quantitiesEntities = BeanMapper.mapList(vo.getRentSettlementQuantitiesList(), RentSettlementQuantitiesEntity.class);
            entity.setRentSettlementQuantitiesList(quantitiesEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementFeeList())) {
            List<RentSettlementFeeEntity> feeEntities = BeanMapper.mapList(vo.getRentSettlementFeeList(), RentSettlementFeeEntity.class);
            entity.setRentSettlementFeeList(feeEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementFragmentaryList())) {
            List<RentSettlementFragmentaryEntity> fragmentaryEntities = BeanMapper.mapList(vo.getRentSettlementFragmentaryList(), RentSettlementFragmentaryEntity.class);
            entity.setRentSettlementFragmentaryList(fragmentaryEntities);
        }
        // 保存
        super.saveOrUpdate(entity, false);

        // 执行推送
        costPush(entity);

        return CommonResponse.success(BeanMapper.map(entity, RentSettlementVO.class));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void costPush(RentSettlementEntity entity) {
        logger.info("开始costPush");

        List<RentSettlementFragmentaryEntity> fragmentaryList = entity.getRentSettlementFragmentaryList();
        List<RentSettlementDayEntity> dayList = entity.getRentSettlementDayList();
        List<RentSettlementMonthEntity> monthList = entity.getRentSettlementMonthList();
        List<RentSettlementQuantitiesEntity> quantitiesList = entity.getRentSettlementQuantitiesList();
        List<RentSettlementFeeEntity> feeList = entity.getRentSettlementFeeList();

        String newRelationFlag = "1";
        if (CollectionUtils.isNotEmpty(fragmentaryList)) {
            for (RentSettlementFragmentaryEntity detailEntity : fragmentaryList) {
                if (null == detailEntity.getSubjectIdFragmentary() || null == detailEntity.getWbsIdFragmentary()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(dayList)) {
            for (RentSettlementDayEntity detailEntity : dayList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(monthList)) {
            for (RentSettlementMonthEntity detailEntity : monthList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(quantitiesList)) {
            for (RentSettlementQuantitiesEntity detailEntity : quantitiesList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(feeList)) {
            for (RentSettlementFeeEntity detailEntity : feeList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        // A bill with no rows at all is also treated as not assigned.
        if (ListUtil.isEmpty(feeList)
                && ListUtil.isEmpty(dayList)
                && ListUtil.isEmpty(monthList)
                && ListUtil.isEmpty(quantitiesList)
                && ListUtil.isEmpty(fragmentaryList)) {
            newRelationFlag = "0";
        }
        // The ledger push runs before the flag update. A failed push throws, so the flag is never
        // written, and the transaction rolls back.
        saveCost(entity, 1);

        entity.setRelationFlag(newRelationFlag);
        // Only the relation_flag column is updated, by id, so the rest of the stored bill is left
        // as it is.
        LambdaUpdateWrapper<RentSettlementEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, entity.getId());
        updateWrapper.set(RentSettlementEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);

    }

    @Override
    public List<RentRentalEntity> queryRental(Long contractId, String settleDate) {
        // Delegates to a mapper query that takes the contract id and the settlement date string.
        return baseMapper.queryRental(contractId, settleDate);
    }


    @Override
    public List<ParamsCheckVO> checkParamsMnyList(RentContractEntity rentContractEntity, RentSettlementVO vo) {
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        if (null != rentContractEntity.getPurchaseType() && 2 == rentContractEntity.getPurchaseType().intValue()) {
            return paramsCheckVOList;
        }
        String CHECK_PARAM_CODE = "";
        // Settlement types other than 0 and 1 keep the empty parameter code, which is still passed
        // to the lookup.
        switch (vo.getSettlementType()) {
            //  过程结算
            case 0:
                CHECK_PARAM_CODE = CHECK_PARAM_CODE_GC;
                break;
            //  最终结算
            case 1:
                CHECK_PARAM_CODE = CHECK_PARAM_CODE_ZZ;
                break;
            default:
                break;
        }
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());

        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {

            List<BillParamVO> data = billParamByCode.getData();
            logger.info("结算金额控制信息返回：" + JSONObject.toJSONString(data));
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    /*获取当前控制参数所属组织*/
                    String orgName = datum.getOrgName();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BillParamVO billParamVO = datum;
                    // The cumulative amount already includes this bill; a null amount counts as
                    // zero in both the comparison and the message.
                    BigDecimal totalSettleTaxMny = null == vo.getCurrentSettlementTaxMny() ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                    BigDecimal settleTaxMny = null == vo.getSettlementTaxMny() ? BigDecimal.ZERO : vo.getSettlementTaxMny();
                    BigDecimal roleValue = billParamVO.getRoleValue();
                    //计算（合同金额*参数）
                    BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(rentContractEntity.getContractTaxMny(), roleValue), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);

                    if (totalSettleTaxMny.compareTo(comMny) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(orgName);
                        paramsCheckDsVO.setWarnItem("合同超结");
                        paramsCheckDsVO.setWarnName("累计结算金额大于合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次结算金额：").append(settleTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元，" +
                                "含本次累计结算金额：").append(totalSettleTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元" +
                                "，合同金额*").append(roleValue).append("%:").append(comMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元。" +
                                "超出金额：").append(ComputeUtil.safeSub(totalSettleTaxMny, comMny).setScale(2, BigDecimal.ROUND_HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }

                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
            return paramsCheckVOList;
        } else {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
    }

    @Override
    public ParamsCheckVO checkParams(RentSettlementVO vo) {
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");
        /*判断项目id*/
        if (null != vo.getProjectId() && null != vo.getOrgId()) {
            paramsCheckVOS.addAll(costProjectCheckParams(vo));
        }
        /*判断设备租入控制*/
        if (vo.getContractId() != null) {
            RentContractEntity rentContractEntity = rentContractService.selectById(vo.getContractId());
            paramsCheckVOS.addAll(checkParamsMnyList(rentContractEntity, vo));
        }
        RentSettlementEntity rentSettlementEntity = BeanMapper.map(vo, RentSettlementEntity.class);
        // An unsaved bill gets a temporary id, so the execution payload has a source id and its
        // details have a source bill id.
        if (rentSettlementEntity.getId() == null) {
            rentSettlementEntity.setId(IdWorker.getId());
        }
        ExecutionVO executionVO = settlementTargetCost(rentSettlementEntity, true);
        logger.error("设备租赁结算目标成本控制推送传参：" + JSONObject.toJSONString(executionVO));
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        ParamsCheckVO tarRes = response.getData();
        if (null != tarRes) {
            paramsCheckVOS.add(tarRes);
        }
        //判断三算
        CostCtrlVO costCtrlVO = sjCost(vo);
        if (null != costCtrlVO) {
            CommonResponse<ParamsCheckVO> costResponse = executionApi.ctrlCost(costCtrlVO);
            ParamsCheckVO costRes = costResponse.getData();
            if (null != costRes) {
                paramsCheckVOS.add(costRes);
            }
        }
        /* 判断是否大于目标成本单价*/
        ParamsCheckVO costParams = costPriceCheckParams(vo);
        if (costParams != null) {
            paramsCheckVOS.add(costParams);
        }
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        String[] paramsArray = {"alert", "warn", "none"};
        if (CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                if (map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                } else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }
        for (String s : paramsArray) {
            if (map.containsKey(s)) {
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    return paramsCheckVO;
                } else {
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }

    /**
     * Asks the duty service whether the project has a target responsibility cost. If it has none,
     * each parameter configured for the org adds one fixed "no target cost" entry at that
     * parameter's level. A project that has one returns an empty list. A failed duty call, or a
     * failed parameter lookup, throws.
     */
    public List<ParamsCheckVO> costProjectCheckParams(RentSettlementVO vo) {
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<Boolean> booleanCommonResponse = dutyApi.queryDutyByProjectId(vo.getProjectId());
        if (!booleanCommonResponse.isSuccess()) {
            throw new BusinessException("网络异常，请联系管理员！");
        }
        logger.info("项目目标成本控制 booleanCommonResponse：" + booleanCommonResponse);
        if (!booleanCommonResponse.getData()) {
            /*判断租赁结算*/
            CommonResponse<List<BillParamVO>> billParamByCodeAndOrgId = paramConfigApi.getBillParamByCodeAndOrgId("P-ilUA850193", vo.getOrgId());
            logger.info("billParamByCodeAndOrgId:" + billParamByCodeAndOrgId);
            if (billParamByCodeAndOrgId.isSuccess() && null != billParamByCodeAndOrgId.getData()) {
                List<BillParamVO> data = billParamByCodeAndOrgId.getData();
                if (CollectionUtils.isNotEmpty(data)) {
                    for (BillParamVO billParamByCode : data) {
                        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                        /*获取当前控制参数所属组织*/
                        String orgName = billParamByCode.getOrgName();
                        List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                        paramsCheckVO.setWarnType(paramsArray[billParamByCode.getControlType()]);
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setWarnItem("无目标成本控结算");
                        paramsCheckDsVO.setOrgName(orgName);
                        paramsCheckDsVO.setWarnName("该项目没有编制目标责任成本");
                        paramsCheckDsVO.setContent("该项目没有编制目标责任成本，不允许保存结算单");
                        checkDsVOS.add(paramsCheckDsVO);


                        paramsCheckVO.setDataSource(checkDsVOS);
                        paramsCheckVOList.add(paramsCheckVO);
                    }
                }
                return paramsCheckVOList;
            } else {
                logger.info(billParamByCodeAndOrgId.getMsg());
                throw new BusinessException("获取控制参数失败");
            }
        }
        return paramsCheckVOList;
    }

    /**
     * Collects one price line from every non-deleted settlement row (day, month or quantity) that
     * has an equipment id. The price sent for comparison is the row's price without tax; the price
     * with tax is also set. Lines are then checked through costPriceParams against the project's
     * target prices.
     */
    public ParamsCheckVO costPriceCheckParams(RentSettlementVO vo) {
        List<RentSettlementDayVO> rentSettlementDayList = vo.getRentSettlementDayList();
        List<RentSettlementMonthVO> rentSettlementMonthList = vo.getRentSettlementMonthList();
        List<RentSettlementQuantitiesVO> rentSettlementQuantitiesList = vo.getRentSettlementQuantitiesList();
        CostPriceApiVO materialPriceHistoryApiVO = new CostPriceApiVO();
        List<CostPriceApiVO> materialPriceHistoryApiVOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(rentSettlementDayList)) {
            for (RentSettlementDayVO detailVO : rentSettlementDayList) {
                if("del".equals(detailVO.getRowState())){
                    continue;
                }
                if(detailVO.getEquipmentId() == null){
                    continue;
                }
                CostPriceApiVO priceHistoryApiVO = new CostPriceApiVO();
                priceHistoryApiVO.setMaterialId(detailVO.getEquipmentId());
                priceHistoryApiVO.setMaterialName(detailVO.getEquipmentName());
                priceHistoryApiVO.setSpec(detailVO.getSpec());
                priceHistoryApiVO.setPrice(detailVO.getDayPrice());
                priceHistoryApiVO.setTaxPrice(detailVO.getDayTaxPrice());
                materialPriceHistoryApiVOS.add(priceHistoryApiVO);
            }
        }
        if (CollectionUtil.isNotEmpty(rentSettlementMonthList)) {
            for (RentSettlementMonthVO detailVO : rentSettlementMonthList) {
                if("del".equals(detailVO.getRowState())){
                    continue;
                }
                if(detailVO.getEquipmentId() == null){
                    continue;
                }
                CostPriceApiVO priceHistoryApiVO = new CostPriceApiVO();
                priceHistoryApiVO.setMaterialId(detailVO.getEquipmentId());
                priceHistoryApiVO.setMaterialName(detailVO.getEquipmentName());
                priceHistoryApiVO.setSpec(detailVO.getSpec());
                priceHistoryApiVO.setPrice(detailVO.getMonthPrice());
                priceHistoryApiVO.setTaxPrice(detailVO.getMonthTaxPrice());
                materialPriceHistoryApiVOS.add(priceHistoryApiVO);
            }
        }
        if (CollectionUtil.isNotEmpty(rentSettlementQuantitiesList)) {
            for (RentSettlementQuantitiesVO detailVO : rentSettlementQuantitiesList) {
                if("del".equals(detailVO.getRowState())){
                    continue;
                }
                if(detailVO.getEquipmentId() == null){
                    continue;
                }
                CostPriceApiVO priceHistoryApiVO = new CostPriceApiVO();
                priceHistoryApiVO.setMaterialId(detailVO.getEquipmentId());
                priceHistoryApiVO.setMaterialName(detailVO.getEquipmentName());
                priceHistoryApiVO.setSpec(detailVO.getSpec());
                priceHistoryApiVO.setPrice(detailVO.getQuantitiesPrice());
                priceHistoryApiVO.setTaxPrice(detailVO.getQuantitiesTaxPrice());
                materialPriceHistoryApiVOS.add(priceHistoryApiVO);
            }
        }
        materialPriceHistoryApiVO.setOrgId(vo.getOrgId());
        materialPriceHistoryApiVO.setProjectId(vo.getProjectId());
        materialPriceHistoryApiVO.setCostPriceApiVOList(materialPriceHistoryApiVOS);
        return this.costPriceParams(materialPriceHistoryApiVO, PRICE_PARAM_CODE, SourceTypeEnum.设备租赁结算.getTypeName());
    }

    /**
     * Groups the non-deleted rows of all five lists by subject id, summing amounts with and
     * without tax per subject, for the cost control check. Example: two rows on subject 7 with 100
     * and 50 give one detail of 150. Rows without a subject are left out, and with no subjects at
     * all the method returns null.
     */
    public CostCtrlVO sjCost(RentSettlementVO vo) {
        List<RentSettlementDayVO> rentSettlementDayList = vo.getRentSettlementDayList();
        List<RentSettlementMonthVO> rentSettlementMonthList = vo.getRentSettlementMonthList();
        List<RentSettlementQuantitiesVO> rentSettlementQuantitiesList = vo.getRentSettlementQuantitiesList();
        List<RentSettlementFeeVO> rentSettlementFeeVOList = vo.getRentSettlementFeeList();
        List<RentSettlementFragmentaryVO> rentSettlementFragmentaryList = vo.getRentSettlementFragmentaryList();
        Map<Long, CostCtrlDetailVO> map = new HashMap();
        if (CollectionUtils.isNotEmpty(rentSettlementDayList)) {
            for (RentSettlementDayVO settlementFeeVO : rentSettlementDayList) {
                if ("del".equals(settlementFeeVO.getRowState())) {
                    continue;
                }
                if (null != settlementFeeVO.getSubjectId()) {
                    // Each amount goes through CommonUtils.setBigDecimalDefaultValue before it is
                    // added, both the row's amount and the running total already stored for the
                    // subject.
                    BigDecimal detailMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getDayMny());
                    BigDecimal detailTaxMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getDayTaxMny());
                    if (map.containsKey(settlementFeeVO.getSubjectId())) {
                        CostCtrlDetailVO costCtrlDetailVO = map.get(settlementFeeVO.getSubjectId());
                        BigDecimal mny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getMny());
                        BigDecimal taxMny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getTaxMny());
                        costCtrlDetailVO.setMny(mny.add(detailMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(detailTaxMny));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(settlementFeeVO.getSubjectId());
                        costCtrlDetailVO.setMny(detailMny);
                        costCtrlDetailVO.setTaxMny(detailTaxMny);
                        map.put(settlementFeeVO.getSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(rentSettlementMonthList)) {
            for (RentSettlementMonthVO settlementFeeVO : rentSettlementMonthList) {
                if ("del".equals(settlementFeeVO.getRowState())) {
                    continue;
                }
                if (null != settlementFeeVO.getSubjectId()) {
                    BigDecimal detailMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getMonthMny());
                    BigDecimal detailTaxMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getMonthTaxMny());
                    if (map.containsKey(settlementFeeVO.getSubjectId())) {
                        CostCtrlDetailVO costCtrlDetailVO = map.get(settlementFeeVO.getSubjectId());
                        BigDecimal mny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getMny());
                        BigDecimal taxMny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getTaxMny());
                        costCtrlDetailVO.setMny(mny.add(detailMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(detailTaxMny));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(settlementFeeVO.getSubjectId());
                        costCtrlDetailVO.setMny(detailMny);
                        costCtrlDetailVO.setTaxMny(detailTaxMny);
                        map.put(settlementFeeVO.getSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(rentSettlementQuantitiesList)) {
            for (RentSettlementQuantitiesVO settlementFeeVO : rentSettlementQuantitiesList) {
                if ("del".equals(settlementFeeVO.getRowState())) {
                    continue;
                }
                if (null != settlementFeeVO.getSubjectId()) {
                    BigDecimal detailMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getQuantitiesMny());
                    BigDecimal detailTaxMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getQuantitiesTaxMny());
                    if (map.containsKey(settlementFeeVO.getSubjectId())) {
                        CostCtrlDetailVO costCtrlDetailVO = map.get(settlementFeeVO.getSubjectId());
                        BigDecimal mny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getMny());
                        BigDecimal taxMny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getTaxMny());
                        costCtrlDetailVO.setMny(mny.add(detailMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(detailTaxMny));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(settlementFeeVO.getSubjectId());
                        costCtrlDetailVO.setMny(detailMny);
                        costCtrlDetailVO.setTaxMny(detailTaxMny);
                        map.put(settlementFeeVO.getSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(rentSettlementFeeVOList)) {
            for (RentSettlementFeeVO settlementFeeVO : rentSettlementFeeVOList) {
                if ("del".equals(settlementFeeVO.getRowState())) {
                    continue;
                }
                if (null != settlementFeeVO.getSubjectId()) {
                    BigDecimal detailMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getFeeMny());
                    BigDecimal detailTaxMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getFeeTaxMny());
                    if (map.containsKey(settlementFeeVO.getSubjectId())) {
                        CostCtrlDetailVO costCtrlDetailVO = map.get(settlementFeeVO.getSubjectId());
                        BigDecimal mny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getMny());
                        BigDecimal taxMny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getTaxMny());
                        costCtrlDetailVO.setMny(mny.add(detailMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(detailTaxMny));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(settlementFeeVO.getSubjectId());
                        costCtrlDetailVO.setMny(detailMny);
                        costCtrlDetailVO.setTaxMny(detailTaxMny);
                        map.put(settlementFeeVO.getSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(rentSettlementFragmentaryList)) {
            for (RentSettlementFragmentaryVO settlementFeeVO : rentSettlementFragmentaryList) {
                if ("del".equals(settlementFeeVO.getRowState())) {
                    continue;
                }
                // Fragmentary rows carry their subject in the fragmentary subject field, and it is
                // stored as the detail's subjectId.
                if (null != settlementFeeVO.getSubjectIdFragmentary()) {
                    BigDecimal detailMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getFragmentaryMny());
                    BigDecimal detailTaxMny = CommonUtils.setBigDecimalDefaultValue(settlementFeeVO.getFragmentaryTaxMny());
                    if (map.containsKey(settlementFeeVO.getSubjectIdFragmentary())) {
                        CostCtrlDetailVO costCtrlDetailVO = map.get(settlementFeeVO.getSubjectIdFragmentary());
                        BigDecimal mny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getMny());
                        BigDecimal taxMny = CommonUtils.setBigDecimalDefaultValue(costCtrlDetailVO.getTaxMny());
                        costCtrlDetailVO.setMny(mny.add(detailMny));
                        costCtrlDetailVO.setTaxMny(taxMny.add(detailTaxMny));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(settlementFeeVO.getSubjectIdFragmentary());
                        costCtrlDetailVO.setMny(detailMny);
                        costCtrlDetailVO.setTaxMny(detailTaxMny);
                        map.put(settlementFeeVO.getSubjectIdFragmentary(), costCtrlDetailVO);
                    }
                }
            }
        }
        if (null == map || map.isEmpty()) {
            return null;
        }
        CostCtrlVO ctrlVO = new CostCtrlVO();
        // An unsaved bill sends no source id here, unlike checkParams, which gives the execution
        // payload a temporary id.
        if (null != vo.getId()) {
            ctrlVO.setSourceId(vo.getId());
        }
        ctrlVO.setOrgId(vo.getOrgId());
        ctrlVO.setProjectId(vo.getProjectId());
        ctrlVO.setDetailList(new ArrayList<>(map.values()));
        return ctrlVO;
    }



    /**
     * Turns every row of the five lists into a cost ledger row. The happen amounts and a source
     * table type are set per list, and fragmentary rows also copy their own WBS and subject
     * fields. Bill-level fields are then stamped on every row, and the whole list goes to the cost
     * service in one call. effectiveStatus is 0 from saveOrUpdate and 1 from costPush. A rejected
     * push throws.
     */
    private void saveCost(RentSettlementEntity entity, Integer effectiveStatus) {
        List<CostDetailVO> costDetailVOList = new ArrayList<>();

        List<RentSettlementFragmentaryEntity> fragmentaryList = entity.getRentSettlementFragmentaryList();
        List<RentSettlementDayEntity> dayList = entity.getRentSettlementDayList();
        List<RentSettlementMonthEntity> monthList = entity.getRentSettlementMonthList();
        List<RentSettlementQuantitiesEntity> quantitiesList = entity.getRentSettlementQuantitiesList();
        List<RentSettlementFeeEntity> feeList = entity.getRentSettlementFeeList();
        if (CollectionUtils.isNotEmpty(fragmentaryList)) {
            for (RentSettlementFragmentaryEntity detailEntity : fragmentaryList) {

                // The bean copy fills the shared fields, including WBS and subject for the
                // non-fragmentary lists, because no explicit setter for those appears in those
                // branches.
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getFragmentaryTaxMny());
                costDetailVO.setHappenMny(detailEntity.getFragmentaryMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_FRAGMENTARY");
                costDetailVO.setWbsId(detailEntity.getWbsIdFragmentary());
                costDetailVO.setWbsCode(detailEntity.getWbsCodeFragmentary());
                costDetailVO.setWbsName(detailEntity.getWbsNameFragmentary());
                costDetailVO.setSubjectId(detailEntity.getSubjectIdFragmentary());
                costDetailVO.setSubjectCode(detailEntity.getSubjectCodeFragmentary());
                costDetailVO.setSubjectName(detailEntity.getSubjectNameFragmentary());
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (CollectionUtils.isNotEmpty(dayList)) {
            for (RentSettlementDayEntity detailEntity : dayList) {

                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getDayTaxMny());
                costDetailVO.setHappenMny(detailEntity.getDayMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_DAY");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (CollectionUtils.isNotEmpty(monthList)) {
            for (RentSettlementMonthEntity detailEntity : monthList) {

                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getMonthTaxMny());
                costDetailVO.setHappenMny(detailEntity.getMonthMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_MONTH");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (CollectionUtils.isNotEmpty(quantitiesList)) {
            for (RentSettlementQuantitiesEntity detailEntity : quantitiesList) {

                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getQuantitiesTaxMny());
                costDetailVO.setHappenMny(detailEntity.getQuantitiesMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_QUANTITIES");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (CollectionUtils.isNotEmpty(feeList)) {
            for (RentSettlementFeeEntity detailEntity : feeList) {

                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getFeeTaxMny());
                costDetailVO.setHappenMny(detailEntity.getFeeMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_FEE");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (CollectionUtils.isNotEmpty(costDetailVOList)) {

            for (CostDetailVO costDetailVO : costDetailVOList) {
                costDetailVO.setSourceBillCode(entity.getBillCode());
                costDetailVO.setSourceBillName(SourceTypeEnum.设备租赁结算.getTypeName());
                costDetailVO.setSourceBillUrl("/ejc-proequipment-frontend/#/rentSettleList/rentSettleCard?id=" + entity.getId());
                costDetailVO.setSourceId(entity.getId());
                costDetailVO.setHappenDate(entity.getSettlementDate());
                // The creator name comes from the current session's user context, so this needs a
                // logged-in request.
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                // The mapped row id is cleared and carried in sourceDetailId instead, so it does
                // not go in as the ledger row's own id.
                costDetailVO.setId(null);
                costDetailVO.setSourceType("TEMP_EQ_JS");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVO.setEffectiveStatus(effectiveStatus);
            }
        }
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            logger.info("设备租赁结算推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        RentSettlementEntity entity = this.selectById(id);
        // Only settlement type 1 pushes the contract-level result built by targetCost. Any other
        // type, including null, returns success without pushing anything.
        if (entity.getSettlementType() != null && entity.getSettlementType() == 1 ) {
            logger.info("推送目标成本开始");
            CommonResponse<String> response = executionApi.aggPush(targetCost(entity));
            logger.info("推送目标成本入参：" + JSONObject.toJSONString(targetCost(entity)));
            if (!response.isSuccess()) {
                logger.error("推送目标成本失败: , {}", response.getMsg());
                throw new BusinessException(response.getMsg());
            }
        }
        return CommonResponse.success("目标成本推送成功");
    }

    @Override
    public RentSettleRecordVO queryDetailRecord(Long contractId) {
        RentSettleRecordVO settleRecordVO = new RentSettleRecordVO();
        RentContractEntity contract = rentContractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getContractPerformanceState());
        QueryWrapper<RentSettlementEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        /* 查询条件：单据状态为已审批、审批中 */
        listQuery.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQuery.orderByDesc("settlement_date");
        List<RentSettlementEntity> list = super.list(listQuery);
        List<RentSettlementVO> rentSettlementVOS = BeanMapper.mapList(list, RentSettlementVO.class);
        settleRecordVO.setSettleList(rentSettlementVOS);
        BigDecimal contractSettleMny = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(list)) {
            contractSettleMny = list.stream().map(RentSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        settleRecordVO.setContractSettleMny(contractSettleMny);
        if (BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0) {
            settleRecordVO.setSettleRate(BigDecimal.ZERO);
        } else {
            // Rate = settled × 100 / contract amount with tax, at 8 decimals. Example: 250000 of
            // 1000000 gives 25.00000000; a zero contract amount gives a rate of 0.
            settleRecordVO.setSettleRate(settleRecordVO.getContractSettleMny().multiply(BigDecimal.valueOf(100L)).divide(settleRecordVO.getContractTaxMny(), 8, RoundingMode.HALF_UP));
        }
        return settleRecordVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateContractPoolSettle(RentSettlementVO vo, Boolean type) {
        if (null != vo.getContractId()) {
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + (type ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），settleEntity={}, 过程（0）/最终（1）={}, type={}", vo, vo.getSettlementType(), type);
            BigDecimal totalSettleTaxMny = BigDecimal.ZERO;
            BigDecimal totalSettleMny = BigDecimal.ZERO;
            BigDecimal totalSettleTax = BigDecimal.ZERO;
            if(type){
                totalSettleTaxMny = vo.getCurrentSettlementTaxMny() == null ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                totalSettleMny = vo.getCurrentSettlementMny() == null ? BigDecimal.ZERO : vo.getCurrentSettlementMny();
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
            } else {
                totalSettleTaxMny = ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny());
                totalSettleMny = ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny());
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
            }
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            contractPoolVO.setSourceId(vo.getContractId());
            contractPoolVO.setTotalSettleTaxMny(totalSettleTaxMny);
            contractPoolVO.setTotalSettleMny(totalSettleMny);
            contractPoolVO.setTotalSettleTax(totalSettleTax);

            // Only settlement type 1 changes the finish date and performance status. true sets the
            // date to now and marks the contract terminated; false clears the date and puts it
            // back to in performance.
            if(1 == vo.getSettlementType()){
                if(type){
                    // 最终结算的才更新完成结算时间
                    contractPoolVO.setFinishSettleDate(new Date());
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已终止.getCode());
                }else {
                    contractPoolVO.setFinishSettleDate(null);
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                }

            }
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口入参：{}", JSONObject.toJSONString(contractPoolVO));

            // The pool's response is only logged, so a failed update raises no error here.
            CommonResponse<ContractPoolVO> updateConPoolRes = this.contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口返回结果：{}", JSONObject.toJSONString(updateConPoolRes));
        }
    }

}
