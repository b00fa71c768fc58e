/*
 * Saves rent-in settlement bills for turnover materials, gathers the unsettled source bills a new
 * settlement draws on, and reports settlement totals per contract. Everything is keyed by contract
 * id, and most queries keep only bills in states 1 or 3. Saving runs a fixed chain: code
 * generation, the open-bill check, the date check against the latest settlement, flagging of
 * deducted check items, then the write. Finished bills are pushed outward to the settlement pool,
 * the contract pool, target cost and the supplier side through PushSupUtil, while the report
 * methods read through the mapper.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.business.assist.rmat.bean.CheckOtherEntity;
import com.lorlalio.business.assist.rmat.bean.ContractEntity;
import com.lorlalio.business.assist.rmat.bean.LoseEntity;
import com.lorlalio.business.assist.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.business.assist.rmat.bean.RestituteOtherEntity;
import com.lorlalio.business.assist.rmat.bean.SettleEntity;
import com.lorlalio.business.assist.rmat.bean.SettleOtherEntity;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.enums.SettleEnum;
import com.lorlalio.business.assist.rmat.mapper.SettleMapper;
import com.lorlalio.business.assist.rmat.service.ICheckOtherService;
import com.lorlalio.business.assist.rmat.service.ICheckService;
import com.lorlalio.business.assist.rmat.service.IContractService;
import com.lorlalio.business.assist.rmat.service.ILoseService;
import com.lorlalio.business.assist.rmat.service.IRentCalculateService;
import com.lorlalio.business.assist.rmat.service.IRestituteOtherService;
import com.lorlalio.business.assist.rmat.service.IRestituteService;
import com.lorlalio.business.assist.rmat.service.ISettleService;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
import com.lorlalio.business.assist.rmat.vo.CheckOtherVO;
import com.lorlalio.business.assist.rmat.vo.LoseVO;
import com.lorlalio.business.assist.rmat.vo.RentCalculateVO;
import com.lorlalio.business.assist.rmat.vo.RestituteOtherVO;
import com.lorlalio.business.assist.rmat.vo.RestituteVO;
import com.lorlalio.business.assist.rmat.vo.SettleVO;
import com.lorlalio.business.assist.rmat.vo.record.SettleRecordVO;
import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @Description 周转材租入结算单服务实现类
 *
 */
@Service("settleService")
public class SettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {

    /**
     * Logs the outcome of remote pushes and the supplier sign callback; several push methods log
     * failures instead of throwing them.
     */
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    //编码
    private static final String ASSIST_RMAT_RENT_IN_CONTRACT_SETTLE = "ASSIST_RMAT_RENT_IN_CONTRACT_SETTLE";
    /**
     * OPERATE, BILL_TYPE and BILL_NAME are passed together to every PushSupUtil call below, so the
     * sync, the delete and the sign callback all identify this bill type the same way.
     */
    private static final String OPERATE = "SETTLE_BILL_SYNC";
    private static final String BILL_TYPE = BillTypeEnum.辅料中心租入合同结算单.getCode();
    private static final String BILL_NAME = BillTypeEnum.辅料中心租入合同结算单.getName();
    /**
     * Relative paths handed to PushSupUtil: pushBillToSupCenter uses the sync path and delPushBill
     * the delete path.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistrmat/settle/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistrmat/settle/billDel";

    /**
     * Used only for new bills in saveOrUpdate, to obtain their bill code.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IRentCalculateService calculateService;
    @Autowired
    private IRestituteService restituteService;
    @Autowired
    private IRestituteOtherService restituteOtherService;
    @Autowired
    private ICheckService checkService;
    @Autowired
    private ICheckOtherService checkOtherService;
    @Autowired
    private ILoseService loseService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private ISettlePoolApi settlePoolApi;

    /**
     * Fallback host for the target cost link when the frontend host is not configured.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Defaults to the literal text "null" when the property is absent, which is why targetCost
     * checks for that string as well as for blank.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Used directly for the report queries pageList and count, which take a raw parameter map
     * instead of a wrapper.
     */
    @Autowired
    private SettleMapper settleMapper;


    @Override
    public SettleVO saveOrUpdate(SettleVO saveOrUpdateVO) {
        SettleEntity entity = BeanMapper.map(saveOrUpdateVO, SettleEntity.class);
        //如果是新增，生成编码
        if(entity.getId() == null || entity.getId() == 0L){
            //远程调用编码服务生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(ASSIST_RMAT_RENT_IN_CONTRACT_SETTLE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // The code rule key, the tenant and the incoming VO go to the remote code service; an
            // unsuccessful response aborts the save before anything is written.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setSupplierSignStatus(0);
        }
        // Passing the bill's own id excludes it, so editing an open bill does not trip the check
        // on itself; for a new bill the id is null and every open bill on the contract counts.
        validateContract(entity.getContractId(), entity.getId());
        // 校验本次结算日期 不能大小上次结算日期
        SettleVO lastVo = queryLastSettleTaxMny(entity.getContractId(), entity.getId());
        if (lastVo.getId() != null) {
            // Only a positive result of comparing the previous settlement date with this one
            // rejects the save.
            int compareDate = DateUtil.compareDate(lastVo.getSettleDate(), entity.getSettleDate());
            if (compareDate > 0) {
                throw new BusinessException("本次结算日期" + DateUtil.formatDate(entity.getSettleDate()) + "不能小于上次结算日期" + DateUtil.formatDate(lastVo.getSettleDate()));
            }
        }
        // 更新其他扣减检查单结算标识
        updateCheckOther(entity);
        // Runs only after every check has passed; the bill is then reloaded by id so the caller
        // sees stored values such as the generated code.
        this.saveOrUpdate(entity, false);
        return BeanMapper.map(this.selectById(entity.getId()), SettleVO.class);
    }

    // 更新需要扣减的其他检查单结算标识
    public void updateCheckOther(SettleEntity entity) {
        List<SettleOtherEntity> otherEntityList = entity.getOtherList();
        if (CollectionUtils.isNotEmpty(otherEntityList)) {
            otherEntityList.forEach(e -> {
                if (null != e.getSourceType() && 3 == e.getSourceType()) {
                    LambdaUpdateWrapper<CheckOtherEntity> updateWrapper = new LambdaUpdateWrapper<>();
                    // The detail line's source id is the check-other row id; one update runs per
                    // matching line.
                    updateWrapper.eq(CheckOtherEntity::getId, e.getSourceId());
                    updateWrapper.set(CheckOtherEntity::getSettleFlag, 1);
                    this.checkOtherService.update(updateWrapper);
                }
            });
        }
    }


    /**
     * @param: contractId 合同Id,billId 单据Id
     * @return:
     * @description: 校验合同
     */
    @Override
    public String validateContract(Long contractId, Long billId){

        // Matches settlements of the same contract whose state is not 1 or 3, optionally excluding
        // one id. Any hit throws, so apart from the bill being edited a contract can hold no other
        // settlement outside those two states; the success string is returned only when the list
        // is empty.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        if(billId != null){
            queryParam.getParams().put("id", new Parameter("ne", billId));
        }
        List<SettleEntity> list  = super.queryList(queryParam, false);
        if(ListUtil.isNotEmpty(list)){
            throw new BusinessException("当前合同存在非审批通过态的结算单，不允许新增!");
        }
        return "校验通过！";
    }

    @Override
    public List<RentCalculateVO> queryCalculateData(Long contractId, String lastSettleDate, String settleDate) {
        // Returns the contract's rent calculation bills that are still unsettled (flag 0) and in
        // state 1 or 3, newest first, limited to a rent date window.
        LambdaQueryWrapper<RentCalculateEntity> wrapper = new LambdaQueryWrapper<>();
        //合同
        wrapper.eq(RentCalculateEntity::getContractId, contractId);
        //未生成结算单
        wrapper.eq(RentCalculateEntity::getSettleFlag, 0);
        //审批通过 或 变更中
        wrapper.in(RentCalculateEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(RentCalculateEntity::getCreateTime);

        // With a blank lastSettleDate every unsettled bill dated up to settleDate is taken; with
        // both dates given, BETWEEN includes both ends, so a bill dated exactly on the previous
        // settle date is returned again if its flag is still 0.
        if(StringUtils.isBlank(lastSettleDate)){
            wrapper.le(RentCalculateEntity::getRentDate,settleDate);
        }else {
            wrapper.between(RentCalculateEntity::getRentDate,lastSettleDate,settleDate);
        }
        List<RentCalculateEntity> list = calculateService.list(wrapper);
        // An empty result gives a new empty list, never null, as in the other query methods.
        if(ListUtil.isEmpty(list)){
            return new ArrayList<>();
        }
        return BeanMapper.mapList(list, RentCalculateVO.class);
    }

    @Override
    public List<RestituteVO> queryRestituteData(Long contractId, String lastSettleDate, String settleDate) {
        // Same filter shape as queryCalculateData, applied to restitution bills and windowed by
        // restitution date.
        LambdaQueryWrapper<RestituteEntity> wrapper = new LambdaQueryWrapper<>();
        //合同
        wrapper.eq(RestituteEntity::getContractId, contractId);
        //未生成结算单
        wrapper.eq(RestituteEntity::getSettleFlag, 0);
        //审批通过 或 变更中
        wrapper.in(RestituteEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(RestituteEntity::getCreateTime);
        if(StringUtils.isBlank(lastSettleDate)){
            wrapper.le(RestituteEntity::getRestituteDate,settleDate);
        }else {
            wrapper.between(RestituteEntity::getRestituteDate,lastSettleDate,settleDate);
        }
        List<RestituteEntity> list = restituteService.list(wrapper);
        if(ListUtil.isEmpty(list)){
            return new ArrayList<>();
        }
        return BeanMapper.mapList(list, RestituteVO.class);
    }

    @Override
    public List<CheckOtherVO> queryCheckOtherData(Long contractId, String lastSettleDate, String settleDate) {
        // Two-step lookup: collect the ids of the contract's check bills in state 1 or 3, then
        // fetch the check-other rows belonging to them.
        LambdaQueryWrapper<CheckEntity> wrapper = new LambdaQueryWrapper<>();
        //合同
        wrapper.eq(CheckEntity::getContractId, contractId);
        //审批通过 或 变更中
        wrapper.in(CheckEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(CheckEntity::getCreateTime);

        List<CheckEntity> list = checkService.list(wrapper);

        // Returning early here also avoids building an IN clause from an empty id list.
        if(ListUtil.isEmpty(list)){
            return new ArrayList<>();
        }

        List<Long> collect = list.stream().map(t -> t.getId()).collect(Collectors.toList());

        LambdaQueryWrapper<CheckOtherEntity> otherWrapper = new LambdaQueryWrapper<>();
        // Rows already marked 1 by updateCheckOther are left out, so each deduction is offered to
        // only one settlement.
        otherWrapper.ne(CheckOtherEntity::getSettleFlag, 1);
        otherWrapper.in(CheckOtherEntity::getCheckId, collect);

        List<CheckOtherEntity> list1 = checkOtherService.list(otherWrapper);
        if(ListUtil.isEmpty(list1)){
            return new ArrayList<>();
        }
        return BeanMapper.mapList(list1, CheckOtherVO.class);
    }

    @Override
    public List<RestituteOtherVO> queryRestituteOtherData(Long contractId, String lastSettleDate, String settleDate) {
        // Finds the same restitution bills as queryRestituteData, then returns all of their
        // restitute-other rows; those rows carry no settle flag filter of their own and follow
        // their parent bill's flag.
        LambdaQueryWrapper<RestituteEntity> wrapper = new LambdaQueryWrapper<>();
        //合同
        wrapper.eq(RestituteEntity::getContractId, contractId);
        //未生成结算单
        wrapper.eq(RestituteEntity::getSettleFlag, 0);
        //审批通过 或 变更中
        wrapper.in(RestituteEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(RestituteEntity::getCreateTime);
        if(StringUtils.isBlank(lastSettleDate)){
            wrapper.le(RestituteEntity::getRestituteDate,settleDate);
        }else {
            wrapper.between(RestituteEntity::getRestituteDate,lastSettleDate,settleDate);
        }
        List<RestituteEntity> list = restituteService.list(wrapper);
        if(ListUtil.isEmpty(list)){
            return new ArrayList<>();
        }
        List<Long> collect = list.stream().map(t -> t.getId()).collect(Collectors.toList());

        LambdaQueryWrapper<RestituteOtherEntity> otherWrapper = new LambdaQueryWrapper<>();
        otherWrapper.in(RestituteOtherEntity::getRestituteId, collect);

        List<RestituteOtherEntity> list1 = restituteOtherService.list(otherWrapper);
        if(ListUtil.isEmpty(list1)){
            return new ArrayList<>();
        }
        return BeanMapper.mapList(list1, RestituteOtherVO.class);
    }

    @Override
    public List<LoseVO> queryLoseData(Long contractId, String lastSettleDate, String settleDate) {
        // Loss bills filtered the same way as the other sources, windowed by bill date.
        LambdaQueryWrapper<LoseEntity> wrapper = new LambdaQueryWrapper<>();
        //合同
        wrapper.eq(LoseEntity::getContractId, contractId);
        //未生成结算单
        wrapper.eq(LoseEntity::getSettleFlag, 0);
        //审批通过 或 变更中
        wrapper.in(LoseEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(LoseEntity::getCreateTime);
        if(StringUtils.isBlank(lastSettleDate)){
            wrapper.le(LoseEntity::getBillDate,settleDate);
        }else {
            wrapper.between(LoseEntity::getBillDate,lastSettleDate,settleDate);
        }
        List<LoseEntity> list = loseService.list(wrapper);
        if(ListUtil.isEmpty(list)){
            return new ArrayList<>();
        }
        return BeanMapper.mapList(list, LoseVO.class);
    }

    @Override
    public SettleVO queryLastSettleTaxMny(Long contractId, Long billId) {
        // Picks the newest settlement of the contract by create time among states 1 and 3,
        // excluding billId when given.
        LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
        //合同
        wrapper.eq(SettleEntity::getContractId, contractId);
        //审批通过 或 变更中
        wrapper.in(SettleEntity::getBillState, Arrays.asList(1, 3));
        if (null != billId) {
            wrapper.ne(BaseEntity::getId, billId);
        }
        wrapper.orderByDesc(SettleEntity::getCreateTime);
        List<SettleEntity> list = list(wrapper);
        if(ListUtil.isEmpty(list)){
            // An empty VO (null id) stands for "no previous settlement", which saveOrUpdate relies
            // on.
            return new SettleVO();
        }
        return BeanMapper.map(list.get(0), SettleVO.class);
    }

    @Override
    public SettleRecordVO querySettleRecord(Long id) {
        // The id here is a contract id; it serves as both the record id and the main contract id,
        // and the contract amounts and statuses are copied from the contract.
        ContractEntity entity = contractService.selectById(id);
        SettleRecordVO vo = new SettleRecordVO();
        vo.setId(id);
        vo.setMainContractId(id);
        vo.setContractMny(entity.getContractMny());
        vo.setContractTaxMny(entity.getContractTaxMny());
        vo.setPerformanceStatus(entity.getPerformanceStatus());
        vo.setChangeStatus(entity.getChangeStatus());
        vo.setSignatureStatus(entity.getSignatureStatus());
        LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettleEntity::getContractId, id);
        wrapper.orderByDesc(BaseEntity::getCreateTime);
        // All settlements of the contract in every state, newest first; the newest one's
        // cumulative totals stand for the contract's settled totals.
        List<SettleEntity> settleList =  super.list(wrapper);
        if(ListUtil.isNotEmpty(settleList)){
            vo.setTotalSettleTaxMny(settleList.get(0).getTotalSettleTaxMny());
            vo.setTotalSettleMny(settleList.get(0).getTotalSettleMny());
            // Rate is taxed settled total over taxed contract amount, times 100. For example, 50
            // over 200 gives 25.
            vo.setSettleRate(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getTotalSettleTaxMny(),vo.getContractTaxMny()),new BigDecimal("100")));
        }
        // The detail list holds every settlement in the same newest-first order and is empty when
        // the contract has none.
        vo.setDetailList(BeanMapper.mapList(settleList, SettleVO.class));
        return vo;
    }

    @Override
    public Boolean pushSettleToPool(SettleVO vo) {
        // Copies matching fields with BeanConvertorUtil, then overrides source, state, settle
        // property and contract fields. Any exception, such as a failed contract lookup or enum
        // lookup, is caught and logged, and the method returns false; only a successful pool
        // response gives true.
        SettlePoolVO poolVO = new SettlePoolVO();
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始");
            BeanConvertorUtil.convert(vo,poolVO);
            poolVO.setSourceId(vo.getId());
            // The state name comes from looking up the bill state code in BillStateEnum.
            poolVO.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            poolVO.setSourceType(SettleSourceTypeEnum.辅料中心周转材租入结算.getCode());
            poolVO.setSourceTypeName(SettleSourceTypeEnum.辅料中心周转材租入结算.getName());
            poolVO.setSettleProperty(Integer.valueOf(SettleEnum.支出.getCode()));
            poolVO.setSettlePropertyName(SettleEnum.支出.getName());
            // The settle type is parsed as an integer to fill the ultimate flag.
            poolVO.setUltimateFlag(Integer.valueOf(vo.getSettleType()));
            poolVO.setBillCodeUrl("/ejc-assistrmat-frontend/#/settle/card?id=" + vo.getId());

            // Main contract id, code, name, sign date and supplement flag come from the contract,
            // not from the VO.
            ContractEntity contractEntity = contractService.selectById(vo.getContractId());
            poolVO.setSupplementFlag(contractEntity.getSupplementFlag());
            poolVO.setMaiContractId(contractEntity.getId());
            poolVO.setMaiContractCode(contractEntity.getBillCode());
            poolVO.setMaiContractName(contractEntity.getContractName());
            poolVO.setSignDate(contractEntity.getSignDate());
            poolVO.setContractType(ContractTypeEnum.辅料中心周转材租赁合同.getTypeCode());
            poolVO.setContractTypeName(ContractTypeEnum.辅料中心周转材租赁合同.getTypeName());
            poolVO.setContractFlag(1);

            // Audit fields are set explicitly after the conversion, so the pool row carries the
            // bill's own times and users.
            poolVO.setCreateTime(vo.getCreateTime());
            poolVO.setCreateUserCode(vo.getCreateUserCode());
            poolVO.setUpdateTime(vo.getUpdateTime());
            poolVO.setUpdateUserCode(vo.getUpdateUserCode());

            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(poolVO);
            if (res.isSuccess()) {
                logger.info("结算单推送至结算池成功！结算单id-{}",vo.getId());
                return true;
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}",vo.getId(),res.getMsg());
            }
        }catch (Exception e) {
            logger.error("结算单推送合同池失败！结算单id-{}",vo.getId(),e);
        }
        return false;
    }

    @Override
    public Boolean delSettleFromPool(Long id) {
        // Pool rows are keyed by source id, the same value pushSettleToPool sets, so only the id
        // is sent. Unlike the push, exceptions from the remote call are not caught here.
        SettlePoolVO poolVO = new SettlePoolVO();
        poolVO.setSourceId(id);
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(poolVO);
        if (res.isSuccess()) {
            logger.info("将结算单从结算池中删除成功！结算单id-{}",id);
            return true;
        } else {
            logger.error("将结算单从结算池中删除失败！结算单id-{}，{}",id,res.getMsg());
        }
        return false;
    }

    /**
     * 实现概述 : 目标成本回写接口
     */
    @Override
    public ExecutionVO targetCost(SettleEntity entity) {
        // Sums settled amounts over every settlement of the contract in state 1 or 3, skipping
        // null amounts; the passed entity counts only if it is already stored in one of those
        // states.
        LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettleEntity::getContractId, entity.getContractId());
        //审批通过 或 变更中
        wrapper.in(SettleEntity::getBillState, Arrays.asList(1, 3));
        List<SettleEntity> list = list(wrapper);
        BigDecimal totalSettleTaxMny = list.stream().filter(e -> e.getSettleTaxMny() != null)
                .map(SettleEntity::getSettleTaxMny)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalSettleMny = list.stream().filter(e -> e.getSettleMny() != null)
                .map(SettleEntity::getSettleMny)
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        // The reported values are differences from the contract amounts; for example, taxed
        // settlements of 80 and 50 against a taxed contract amount of 100 give a tax money of 30,
        // and totals below the contract amount give a negative value.
        ContractEntity contractEntity = contractService.getById(entity.getContractId());
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(entity.getId());
        totalVO.setTenantId(entity.getTenantId());
        // 单据号
        totalVO.setBillCode(entity.getBillCode());
        // 单据类型
        totalVO.setBillType(BillTypeEnum.辅料中心租入合同结算单.getCode());
        // 单据业务类型
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // 单据业务子类型
        totalVO.setBussinessType(BussinessTypeEnum.周转材租赁合同.getCode());
        // 项目id
        totalVO.setProjectId(entity.getProjectId());
        // 法人id
        totalVO.setOrgId(entity.getOrgId());
        // 无税金额
        totalVO.setMoney(ComputeUtil.safeSub(totalSettleMny, contractEntity.getContractMny()));
        // 含税金额
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalSettleTaxMny, contractEntity.getContractTaxMny()));
        String frontendBaseHost = "";
        // Prefers the configured frontend host and falls back to the common base host when that
        // property is blank or left at its "null" default.
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)){
            frontendBaseHost = BASE_HOST_FRONTEND;
        }else {
            frontendBaseHost = baseHost;
        }
        // 跳转地址
        totalVO.setLinkUrl(frontendBaseHost + "ejc-assistrmat-frontend/#/settle/card?id=" + entity.getId());
        executionVO.setTotalVO(totalVO);
        return executionVO;
    }

    /**
     * 实现概述 : 推送合同结算/结余信息
     */
    @Override
    public Boolean pushContract(SettleVO vo, String updateLevel) {
        // Returns true only on a successful contract pool response; error responses and exceptions
        // are logged with the vo id and not rethrown.
        ContractPoolVO data = new ContractPoolVO();
        try {
            CommonResponse<ContractPoolVO> transDataResp = contractPoolApi.saveOrUpdateContract(data);
            if (transDataResp.isSuccess()) {
                return true;
            } else {
                logger.error("合同id-{}推送合同池失败，{}",vo.getId(),transDataResp.getMsg());
            }
        }
        catch (Exception e) {
            logger.error("合同-{}推送合同池失败，",vo.getId(),e);
        }
        return null;
    }

    @Override
    public Boolean pushBillToSupCenter(SettleEntity entity) {
        //同步构造DTO-JSON
        Boolean syncFlag = pushSupUtil.pushBillToSupCenter(
                (JSONObject) JSONObject.toJSON(entity),
                OPERATE,BILL_TYPE,BILL_NAME,PUSH_BILL_SERVER_URL);
        return syncFlag;
    }

    @Override
    public Boolean delPushBill(SettleEntity entity) {
        // Same conversion as the push, sent with the delete path.
        Boolean delSuc = pushSupUtil.delPushBill(
                (JSONObject) JSONObject.toJSON(entity),
                OPERATE,BILL_TYPE,BILL_NAME,DEL_SUP_BILL_SERVER_URL);
        return delSuc;
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        //billId
        String billId = request.getParameter("billId");
        logger.info("辅料中心结算单billId:" + billId);
        SettleEntity entity = super.selectById(billId);
        logger.info("辅料中心结算单实体:" + entity);
        String msg = pushSupUtil.updateBillSupSignSyncInfo(
                request,(JSONObject) JSONObject.toJSON(entity), SettleEntity.class,
                OPERATE,BILL_TYPE,BILL_NAME);
        logger.info("返回消息msg"+msg);
        return msg;
    }

    @Override
    public List<RmatConSettleReportVO> pageList(Map<String, Object> paramMap) {
        // Filters and paging come entirely from the parameter map passed to the mapper's SQL.
        return settleMapper.pageList(paramMap);
    }

    @Override
    public Map<String, Object> count(Map<String, Object> paramMap) {
        Map<String, Object> resp = new HashMap<>();
        // Normalizes the mapper's aggregate row: a null row or any null column becomes 0 or
        // BigDecimal.ZERO.
        Map<String, Object> rs = settleMapper.countSettleInfo(paramMap);
        if(null == rs) {
            rs = new HashMap<>();
        }
        // Values go through toString before parsing, so any numeric type the query returns is
        // accepted; a Long 12 becomes Integer 12, and a Double 3.5 in the money columns becomes
        // BigDecimal 3.5.
        resp.put("total", null == rs.get("total") ? 0 : Integer.valueOf(rs.get("total").toString()));
        resp.put("curTotalSettleMny", null == rs.get("curTotalSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", null == rs.get("curTotalSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", null == rs.get("totalSettleMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", null == rs.get("totalSettleTaxMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", null == rs.get("totalStartSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", null == rs.get("totalStartSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleTaxMny").toString()));
        return resp;
    }
}
