/*
 * Handles finish settlements for a subcontract. It checks whether a contract may take one and
 * prefills a new settlement, compares final amounts and quantities with contract figures under
 * org-level control parameters, saves the settlement with a generated bill code, and deletes
 * settlements. queryUnusedContract pulls prior process-settlement totals, the settle-detail tree
 * and the picking, odd-job, deduct and salary lists from the sibling settle services. mnyCtrl and
 * numCtrl follow one pattern: fetch parameter rows for the contract type, build one check result
 * per row, then return only the strictest non-empty group, with alert ranked above warn. Saving a
 * new settlement moves the contract's performance state to terminated, and deleting one moves it
 * back to in performance.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.enums.SignatureStatusEnum;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.vo.SettleOddjobVO;
import com.lorlalio.business.settle.vo.SettlePickingVO;
import com.lorlalio.business.settle.vo.SettleSalaryVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ContractDetailMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.IFinishSettleService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleDeductService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleDetailService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleOddjobService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettlePickingService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleSalaryService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleService;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.share.api.IShareLabsubApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 完工结算相关接口实现类
 */
@Service("FinishSettleService")
public class FinishSettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements IFinishSettleService {

    /**
     * Supplies the max settle date, prior process totals, the threshold and overrun arithmetic
     * used by mnyCtrl, and the settlement lookup by id in delBatch.
     */
    @Autowired
    private ISettleService settleService;

    @Autowired
    private ISettleDetailService settleDetailService;
    @Autowired
    private ISettleOddjobService settleOddjobService;
    @Autowired
    private ISettleDeductService settleDeductService;
    @Autowired
    private ISettlePickingService settlePickingService;
    @Autowired
    private ISettleSalaryService settleSalaryService;
    @Autowired
    private IContractService contractService;

    @Value("${common.env.base-host}")
    private String BaseHost;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Read directly in numCtrl, filtered by the dr flag and the current tenant, to load the
     * contract lines named by the settlement rows.
     */
    @Autowired
    private ContractDetailMapper contractDetailMapper;

    /**
     * Returns the control parameter rows for a parameter code and org; mnyCtrl and numCtrl build
     * one check result from each row.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IShareLabsubApi shareLabsubApi;

    /**
     * Generates the bill code that saveFinishSettle assigns to a new settlement.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    // 完工结算编码
    private static final String BILL_CODE = "FINISH_SETTLE";
    /**
     * saveFinishSettle uses BILL_CODE when the contract type is 0 and this code for any other
     * type.
     */
    private static final String PRO_SUB_BILL_CODE = "PRO_FINISH_SETTLE";

    // 最终结算量与合同量控制参数编码
    private static final String LAB_FINISH_NUM_CHECK_PARAM_CODE = "P-T8i61981";
    /**
     * numCtrl fetches the LAB code when the contract type is 0 and this code when it is 1; any
     * other type fetches no parameter.
     */
    private static final String PRO_FINISH_NUM_CHECK_PARAM_NAME = "P-7qkB6680";

    // 最终结算金额与合同金额控制参数编码
    private static final String LAB_CHECK_PARAM_CODE = "P-FWAwT442";
    /**
     * Chosen the same way as the quantity codes, but mnyCtrl uses this pair for the amount check.
     */
    private static final String PRO_CHECK_PARAM_NAME = "P-LkI10x45";
    /**
     * 查询合同是否可进行完工结算
     *
     * @param contractId 合同id 必填
     * @param settleDate 结算日期 可不填
     * @return
     */
    @Override
    public CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer settleType) {
        // 返回vo
        SettleVO settleVO = new SettleVO();

        // Rejects the contract if it has a passed or committed finish-type settlement. It also
        // rejects the contract if any settlement is in neither state. Otherwise it returns the
        // defaults for a new finish settlement.
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getContractId, contractId);
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        lambda.and(wrapper -> wrapper.in(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode()));
        int resultCount = (int) super.count(lambda);
        if (resultCount > 0) {
            return CommonResponse.error("当前合同已进行完工结算，请选择其他合同。");
        }

        //查询当前合同是否存在未审批的结算单
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(SettleEntity::getContractId, contractId);
        settleLambda.and(wrapper -> wrapper.notIn(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode()));
        // This query ignores the settle type, so a draft of any kind blocks the contract. Only the
        // first row's type is used to name the kind in the error message, and a null type leaves
        // that part of the message empty.
        List<SettleEntity> resultList = super.list(settleLambda);
        if(resultList.size() > 0  && null != resultList.get(0)){
            String settleTypeName = null != resultList.get(0).getSettleType() ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription(): "";
            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，请选择其他合同。");
        }

        if (null != settleType && SettleTypeEnum.完工.getCode().equals(settleType)) {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            // 单据状态
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE));

        }

        // 查询合同最大结算日期
        Date resultDate = settleService.queryMaxSettleDate(contractId);
        if (null == resultDate) {
            // With no earlier settlement there is no lower bound, so the requested date is used,
            // or today when none is given.
            resultDate = null != settleDate ? settleDate : new Date();
            settleVO.setMinSettleDate(null);
        } else {
            // 日期+1天
            resultDate = DateUtils.addDays(resultDate, 1);
            settleVO.setMinSettleDate(resultDate);
            if (null != settleDate) {
                // 当日期大于结算日期时，用结算日期
                if (settleDate.compareTo(resultDate) > 0) {
                    resultDate = settleDate;
                }
            }
        }
        settleVO.setSettleDate(resultDate);
        //获取该合同各领料方式的过程结算金额
        SettleVO processPickingVO = settleService.selectPickingProcessTaxMny(contractId);
        SettleVO processOddjobVO = settleService.selectOddjobProcessTaxMny(contractId);
        SettleVO processOtherVO = settleService.selectOtherProcessTaxMny(contractId);
        if (null != processPickingVO) {
            settleVO.setPickingProcessTaxMny((null != processPickingVO.getPickingProcessTaxMny()? processPickingVO.getPickingProcessTaxMny(): BigDecimal.ZERO));
            settleVO.setPickingProcessMny((null != processPickingVO.getPickingProcessMny()? processPickingVO.getPickingProcessMny(): BigDecimal.ZERO));
        }else {
            settleVO.setPickingProcessTaxMny(BigDecimal.ZERO);
            settleVO.setPickingProcessMny(BigDecimal.ZERO);
        }

        if (null != processOddjobVO) {
            settleVO.setOddjobProcessTaxMny((null != processOddjobVO.getOddjobProcessTaxMny()? processOddjobVO.getOddjobProcessTaxMny(): BigDecimal.ZERO));
            settleVO.setOddjobProcessMny((null != processOddjobVO.getOddjobProcessMny()? processOddjobVO.getOddjobProcessMny(): BigDecimal.ZERO));
        }else {
            settleVO.setOddjobProcessTaxMny(BigDecimal.ZERO);
            settleVO.setOddjobProcessMny(BigDecimal.ZERO);
        }

        if (null != processOtherVO) {
            settleVO.setOtherProcessTaxMny((null != processOtherVO.getOtherProcessTaxMny()? processOtherVO.getOtherProcessTaxMny(): BigDecimal.ZERO));
            settleVO.setOtherProcessMny((null != processOtherVO.getOtherProcessMny()? processOtherVO.getOtherProcessMny(): BigDecimal.ZERO));
        }else {
            settleVO.setOtherProcessTaxMny(BigDecimal.ZERO);
            settleVO.setOtherProcessMny(BigDecimal.ZERO);
        }

        //获取合同下的结算清单及累计过程结算量
        List<SettleDetailVO> settleDetailList = settleDetailService.selectDetailRecordAndTotalProcessNum(contractId);
        //获取合同下的累计节点数量
        List<SettleDetailVO> settleDetailNodeNumList = settleDetailService.selectDetailTotalNodeNum(contractId);
        //按照id分组
        Map<Long, BigDecimal> settleDetailNodeNumMap = new HashMap<>();
        // If two node rows share an id, the later one overwrites the earlier in the map.
        settleDetailNodeNumList.forEach(item -> {
            settleDetailNodeNumMap.put(item.getId(), item.getTotalNodeNum());
        });
        if (CollectionUtils.isNotEmpty(settleDetailList)) {
            settleDetailList.forEach(settleDetail -> {
                settleDetail.setTotalNodeNum(null != settleDetailNodeNumMap.get(settleDetail.getId())? settleDetailNodeNumMap.get(settleDetail.getId()): BigDecimal.ZERO);
                settleDetail.setTotalProcessNum(null != settleDetail.getTotalProcessNum()?settleDetail.getTotalProcessNum(): BigDecimal.ZERO);
                // tid and tpid are the string forms of the row id and parent id. TreeNodeBUtil
                // uses them to nest rows, and saveFinishSettle later maps them back to database
                // ids; roots carry a null tpid.
                settleDetail.setTid(settleDetail.getId().toString());
                settleDetail.setTpid(settleDetail.getParentId() != null ? settleDetail.getParentId().toString() : null);
                //默认是编辑
                settleDetail.setRowState("edit");
            });
            // The tree is only set when details exist; otherwise settleDetailList on the VO is
            // left unset.
            List<SettleDetailVO> settleDetailTree = TreeNodeBUtil.buildTree(settleDetailList);
            settleVO.setSettleDetailList(settleDetailTree);
        }
        // 设置完工结算 领料子表信息
        settleVO.setSettlePickingList(BeanMapper.mapList(settlePickingService.queryPickingList(SettleTypeEnum.完工.getCode(), contractId, null), SettlePickingVO.class));

        settleVO.setSettleOddjobList(BeanMapper.mapList(settleOddjobService.queryOddjobList(SettleTypeEnum.完工.getCode(), contractId, null), SettleOddjobVO.class));

        settleVO.setSettleDeductList(BeanMapper.mapList(settleDeductService.queryDeductList(SettleTypeEnum.完工.getCode(), contractId, null), SettleDeductVO.class));

        settleVO.setSettleSalaryList(BeanMapper.mapList(settleSalaryService.querySalaryList(SettleTypeEnum.完工.getCode(), contractId, null), SettleSalaryVO.class));

        return CommonResponse.success("当前合同可用！", settleVO);
    }

    @Override
    public CommonResponse queryFinishFlag(Long contractId) {
        // Unlike queryUnusedContract, this counts finish settlements in any bill state. Even an
        // unapproved draft therefore blocks a picking settlement.
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        lambda.eq(SettleEntity::getContractId, contractId);
        int resultCount = (int) super.count(lambda);
        if (resultCount > 0) {
            return CommonResponse.error("当前合同已进行完工结算 不能进行领料结算");
        }
        return CommonResponse.success("当前合同可以进行结算");
    }

    @Override
    public SettleVO getPushTargetCostSettleVO(SettleEntity settleEntity) {
        // Produces a VO holding the difference between the settlement and the contract, at both
        // header and line level. Example: a settle line of 120 against a contract line of 100
        // yields 20.
        SettleVO settleVO = BeanMapper.map(settleEntity, SettleVO.class);
        // 结算量 √
        List<SettleDetailEntity> settleDetailList = settleEntity.getSettleDetailList().stream().filter(e -> e.getSettleNum() != null).collect(Collectors.toList());

        ContractEntity ce = contractService.selectById(settleEntity.getContractId());

        // 合同数量可能为0 不能过滤合同数量为0的
        List<ContractDetailEntity> ceDetailList = ce.getDetailList().stream().filter(e -> e.getDetailNum() != null).collect(Collectors.toList());
        // Header amounts become the settled amount minus the contract amount, computed with and
        // without tax.
        settleVO.setMny(ComputeUtil.safeSub(settleEntity.getMny(), ce.getContractMny()));
        settleVO.setTaxMny(ComputeUtil.safeSub(settleEntity.getTaxMny(), ce.getContractTaxMny()));

        List<SettleDetailVO> sdList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(settleDetailList)) {
            // A settle line is matched to a contract line when its sourceId equals the contract
            // line id. Lines with no match are copied unchanged into the result.
            List<Long> contractIds = ceDetailList.stream().map(ContractDetailEntity::getId).collect(Collectors.toList());
            for (SettleDetailEntity sd : settleDetailList) {
                if (contractIds.contains(sd.getSourceId())) {
                    for (ContractDetailEntity cd : ceDetailList) {
                        if (sd.getSourceId().equals(cd.getId())) {
                            sd.setSettleNum(ComputeUtil.safeSub(sd.getSettleNum(), cd.getDetailNum()));
                            sd.setSettleMny(ComputeUtil.safeSub(sd.getSettleMny(), cd.getDetailMny()));
                            sd.setSettleTaxMny(ComputeUtil.safeSub(sd.getSettleTaxMny(), cd.getDetailTaxMny()));
                        }
                    }
                }
                sdList.add(BeanMapper.map(sd, SettleDetailVO.class));
            }
        }

        settleVO.setSettleDetailList(sdList);

        return settleVO;
    }

    @Override
    public ExecutionVO targetCost(SettleVO settleVO, String linkUrl, Integer contractType) {
        return null;
    }

    /**
     * 金额参数
     * @param settleVO
     * @return
     */
    @Override
    public ParamsCheckVO mnyCtrl(SettleVO settleVO) {
        // The controlType of a parameter row indexes this array: 0 gives none, 1 gives warn and 2
        // gives alert. Any other value throws ArrayIndexOutOfBoundsException.
        String[] paramsArray = {"none","warn","alert"};
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();


        // getContractType is unboxed here, so it must not be null. Type 0 reads the LAB parameter
        // and type 1 reads the PRO parameter.
        if(0 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHECK_PARAM_CODE,settleVO.getOrgId());
        }
        if(1 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHECK_PARAM_NAME,settleVO.getOrgId());
        }

        // When the lookup fails or returns no data, the result comes back with no warn type and no
        // items.
        if(!billParamByCode.isSuccess() || null == billParamByCode.getData()){
            return paramsCheckVO;
        }
        List<BillParamVO> data = billParamByCode.getData();
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        // Each parameter row is checked on its own with its own percentage (roleValue). Rows set
        // to none are skipped before the contract is loaded.
        for(BillParamVO billParamVO : data){
            List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
            ParamsCheckVO paramsCheck = new ParamsCheckVO();
            BigDecimal roleValue = billParamVO.getRoleValue();
            if(1 == billParamVO.getControlType()){
                paramsCheck.setWarnType(paramsArray[1]);
            }else {
                paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
            }
            // 默认不控制，直接返回不控制依旧走保存逻辑
            if("none".equals(paramsCheck.getWarnType())){
                continue;
            }
            // 结算最终总金额 带入参数值
            ContractEntity contract = contractService.selectById(settleVO.getContractId());
            if(null == contract){
                logger.info("获取合同信息失败！");
                throw new BusinessException("获取合同信息失败！");
            }

            BigDecimal taxMny = settleVO.getTaxMny();
            // The threshold and the overrun come from settleService. The message labels the
            // threshold as the contract tax amount times roleValue percent.
            BigDecimal contractTaxMny = settleService.getContractTaxMny(contract.getContractTaxMny(),roleValue);
            // 超结金额大于0需做管控
            if(taxMny.compareTo(contractTaxMny) > 0){
                BigDecimal overTaxMny = settleService.getOverTaxMny(taxMny,contractTaxMny);
                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                paramsCheckDsVO.setWarnItem("合同超结");
                paramsCheckDsVO.setWarnName("累计最终结算金额大于合同金额");
                StringBuffer stringBuffer = new StringBuffer();
                // Shown values are truncated to two decimals, not rounded; for example, 1234.567
                // is shown as 1234.56.
                stringBuffer.append("最终结算金额：")
                        .append(taxMny.setScale(2, RoundingMode.DOWN))
                        .append("，合同金额*")
                        .append(roleValue)
                        .append("%：")
                        .append(contractTaxMny.setScale(2, RoundingMode.DOWN))
                        .append("。超结金额：")
                        .append(overTaxMny.setScale(2, RoundingMode.DOWN));
                paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                // 数据源
                checkDsVOS.add(paramsCheckDsVO);
                // 相同组织的warnType保持一致
                paramsCheck.setDataSource(checkDsVOS);
                // 将每个参数的具体预警结果添加
                paramsCheckVOList.add(paramsCheck);
            }else {
                // 未超结时不控制
                paramsCheck.setWarnType(paramsArray[0]);
            }
        }

        // 排除为空的list 防止出现空指针
        Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size() > 0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();
        // 将warnType根据warn（不阻止点保存） alert（阻止点保存） none（不控制直接点保存）分为三组
        if(null != checkListMap.get("alert")){
            result = checkListMap.get("alert");
            paramsCheckVO.setWarnType("alert");
        }else if(null != checkListMap.get("warn")){
            result = checkListMap.get("warn");
            paramsCheckVO.setWarnType("warn");
        }else {
            paramsCheckVO.setWarnType("none");
        }

        // 数组合并
        for(ParamsCheckVO p : result){
            paramsCheckVO.getDataSource().addAll(p.getDataSource());
        }

        return paramsCheckVO;
    }

    /**
     * 数量参数
     * @param settleVO
     * @return
     */
    @Override
    public ParamsCheckVO numCtrl(SettleVO settleVO,Boolean flag) {
        logger.info("FinishSettleServiceImpl--numCtrl()--begin--当前为完工结算，【合同量】控【最终结算量】--入参：settleVO={}", JSONObject.toJSONString(settleVO));
        String[] paramsArray = {"none", "warn", "alert"};
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();

        // Chooses the quantity parameter by contract type, the same way mnyCtrl does; the type
        // must not be null.
        if (0 == settleVO.getContractType()) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_FINISH_NUM_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        if (1 == settleVO.getContractType()) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_FINISH_NUM_CHECK_PARAM_NAME, settleVO.getOrgId());
        }

        if (!billParamByCode.isSuccess() || null == billParamByCode.getData()) {
            return paramsCheckVO;
        }
        List<BillParamVO> data = billParamByCode.getData();
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        for (BillParamVO billParamVO : data) {
            List<ParamsCheckDsVO> dataSource = new ArrayList<>();
            ParamsCheckVO paramsCheck = new ParamsCheckVO();
            BigDecimal roleValue = billParamVO.getRoleValue();
            // Maps controlType to a warn type with the same array rule as mnyCtrl, including the
            // exception for values outside 0 to 2.
            if (1 == billParamVO.getControlType()) {
                paramsCheck.setWarnType(paramsArray[1]);
            } else {
                paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
            }

            // 不控制时不做数量校验
            if (!"none".equals(paramsCheck.getWarnType())) {

                // 获取租户id
                Long tenantid = InvocationInfoProxy.getTenantid();

                // 先将当前待保存数据按合同清单id放入map中，再查出对应的合同清单数据
                List<SettleDetailVO> settleDetailList = settleVO.getSettleDetailList();
                HashMap<Long, SettleDetailVO> settleDetailMap = new HashMap<>();
                HashMap<Long, BigDecimal> settleNumMap = new HashMap<>();
                if(CollectionUtils.isNotEmpty(settleDetailList)){
                    for(SettleDetailVO settleDetailVO : settleDetailList){
                        // Rows without a contract quantity, or marked del, take no part in the
                        // check. Among the rest, settleDetailMap keeps the last row for each
                        // contract line and settleNumMap sums the settle numbers.
                        if(settleDetailVO.getDetailNum() == null || "del".equals(settleDetailVO.getRowState())){
                            // 跳过没有合同量或为删除态的节点
                            continue;
                        }
                        settleDetailMap.put(settleDetailVO.getContractDetailId(), settleDetailVO);
                        BigDecimal settleNum = (settleDetailVO.getSettleNum() == null) ? BigDecimal.ZERO : settleDetailVO.getSettleNum();
                        //同一合同清单的结算量累加
                        BigDecimal settleNumTotalOld = settleNumMap.get(settleDetailVO.getContractDetailId());
                        settleNumTotalOld = (settleNumTotalOld == null) ? BigDecimal.ZERO : settleNumTotalOld;
                        // Rows under the same contract line are added together. Example: two rows
                        // of 30 and 50 give a total of 80, and the total is what gets compared.
                        settleNumMap.put(settleDetailVO.getContractDetailId(), settleNumTotalOld.add(settleNum));
                    }
                }
                logger.info("待保存数据同一合同清单下的本期结算量的为：map={}", JSONObject.toJSONString(settleNumMap));


                // 再去查该条数据id对应的合同清单数据
                List<ContractDetailEntity> contractDetailEntityList = new ArrayList<>();
                QueryWrapper<ContractDetailEntity> cdWrapper = new QueryWrapper<>();
                Set<Long> settleNumMapKeySet = settleNumMap.keySet();
                // The lookup runs only when at least one row survives the filter, and it returns
                // only undeleted lines of the current tenant.
                if (MapUtils.isNotEmpty(settleNumMap)) {
                    cdWrapper = new QueryWrapper<>();
                    cdWrapper.eq("dr", 0).eq("tenant_id", tenantid).in("id", settleNumMapKeySet);
                    contractDetailEntityList = contractDetailMapper.selectList(cdWrapper);

                }
                logger.info("查询到的待保存数据所属的合同清单数据：list={}", JSONObject.toJSONString(contractDetailEntityList));
                HashMap<Long, ContractDetailEntity> contractDetailEntityMap = new HashMap<>();
                if(CollectionUtils.isNotEmpty(contractDetailEntityList)){
                    for(ContractDetailEntity contractDetailEntity : contractDetailEntityList){
                        contractDetailEntityMap.put(contractDetailEntity.getId(), contractDetailEntity);
                    }
                }
                if (MapUtils.isNotEmpty(settleDetailMap)) {
                    // map的key为合同清单id
                    Set<Long> keySet = settleDetailMap.keySet();
                    if (keySet.size() > 0) {
                        logger.info("参数控制----begin");
                        for (Long key : keySet) {
                            logger.info("当前合同清单id：id={}", JSONObject.toJSONString(key));
                            BigDecimal settleNum = settleNumMap.get(key);
                            //取不到值时按0处理
                            settleNum = (settleNum == null) ? BigDecimal.ZERO : settleNum;
                            logger.info("待保存的结算清单同一合同清单下的本期结算量为:settleNum={}", settleNum);

                            // A row whose contract line was not found, because it is deleted or
                            // belongs to another tenant, is skipped silently.
                            ContractDetailEntity cdEntiey = contractDetailEntityMap.get(key);
                            if(cdEntiey == null){
                                continue;
                            }

                            logger.info("当前合同清单数据：contractDetailVO={}", JSONObject.toJSONString(cdEntiey));

                            String detailName = cdEntiey.getDetailName();
                            detailName = StringUtils.isBlank(detailName) ? "" : detailName;
                            logger.info("当前合同清单名称：detailName={}", detailName);

                            String detailRule = cdEntiey.getDetailMeasurementRules();
                            detailRule = StringUtils.isBlank(detailRule) ? "" : detailRule;
                            logger.info("当前计量规则：detailRule={}", detailRule);

                            // 对应合同清单下的合同量(合同量可能为0 所以不能直接过滤掉合同量为0的)
                            BigDecimal detailNum = cdEntiey.getDetailNum() == null ? BigDecimal.ZERO : cdEntiey.getDetailNum();
                            logger.info("当前合同量：detailNum={}", detailNum);

                            // 合同量 * 百分比，保留小数点后八位，四舍五入
                            BigDecimal conNum = detailNum.multiply(roleValue).divide(new BigDecimal(100), 8, 4);
                            logger.info("当前合同量*" + roleValue.toString() + "%：conNum={}", conNum);
                            logger.info("再次打印日志，本期结算量 = {}，合同量*" + roleValue.toString() + "% = {}", settleNum, conNum);

                            // Only a strictly greater total is flagged; a total equal to the
                            // threshold passes.
                            if (settleNum.compareTo(conNum) > 0) {
                                // 超出数量
                                BigDecimal overNum = settleNum.subtract(conNum);
                                logger.info("超出数量={}", overNum);
                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                // The item label joins the line name and its measurement rule,
                                // each blank replaced by an empty string.
                                paramsCheckDsVO.setWarnItem(detailName + detailRule);
                                paramsCheckDsVO.setWarnName("最终结算数量大于合同数量");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("合同最终结算数量：")
                                        .append(settleNum.setScale(2, RoundingMode.DOWN))
                                        .append("，合同数量*")
                                        .append(roleValue)
                                        .append("%：")
                                        .append(conNum.setScale(2, RoundingMode.DOWN))
                                        .append("。超出数量：")
                                        .append(overNum.setScale(2, RoundingMode.DOWN));
                                paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                dataSource.add(paramsCheckDsVO);
                                // 相同组织的warnType保持一致
                                paramsCheck.setDataSource(dataSource);
                            }
                        }
                        logger.info("参数控制--end");
                    } else {
                        // No settle rows survived the filter, so this parameter row is downgraded
                        // to none.
                        paramsCheck.setWarnType(paramsArray[0]);
                    }
                } else {
                    paramsCheck.setWarnType(paramsArray[0]);
                }
            }
            logger.info("FinishSettleServiceImpl--numCtrl()--end--当前为完工结算，【合同量】控【最终结算量】--返回结果：paramsCheckVO={}", JSONObject.toJSONString(paramsCheck));

            // 将每个参数的具体预警结果添加
            paramsCheckVOList.add(paramsCheck);
        }

        // 排除为空的list 防止出现空指针
        Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size() > 0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();
        // 将warnType根据warn（不阻止点保存） alert（阻止点保存） none（不控制直接点保存）分为三组
        if(null != checkListMap.get("alert")){
            result = checkListMap.get("alert");
            paramsCheckVO.setWarnType("alert");
        }else if(null != checkListMap.get("warn")){
            result = checkListMap.get("warn");
            paramsCheckVO.setWarnType("warn");
        }else {
            paramsCheckVO.setWarnType("none");
        }


        // 数组合并
        for(ParamsCheckVO p : result){
            paramsCheckVO.getDataSource().addAll(p.getDataSource());
        }

        return paramsCheckVO;
    }


    /**
     * 点击保存或提交 保存数据
     * @param saveOrUpdateVO
     * @return
     */
    @Override
    public SettleVO saveFinishSettle(SettleVO saveOrUpdateVO) {
        // An id of null or 0 marks a new settlement. Only then is a bill code generated and the
        // defaults below set.
        SettleEntity entity = BeanMapper.map(saveOrUpdateVO, SettleEntity.class);
        if(entity.getId() == null || entity.getId() == 0){
            // Contract type 0 takes BILL_CODE and any other type takes PRO_SUB_BILL_CODE; the type
            // is unboxed, so it must not be null.
            BillCodeParam billCodeParam  = BillCodeParam.build(saveOrUpdateVO.getContractType() == 0 ? BILL_CODE : PRO_SUB_BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

            entity.setBillCode(billCode.getData());
            // 归档状态
            entity.setFilingStatus(0);
            // 供方签字状态 供方未签字
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方未签字.getCode());
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
            entity.setRelationFlag("0");
            entity.setProportionFlag("0");

            //保存完工结算时，把合同的履约状态改为终止
            String updateMsg = contractService.changePerformanceStatus(entity.getContractId(), ContractPerformanceStateEnum.已终止.getStateCode());
            if (StringUtils.isNotBlank(updateMsg)) {
                throw new BusinessException("保存失败，更新合同履约状态失败！");
            }
        }


        List<SettleDetailEntity> detailList = entity.getSettleDetailList();
        // Parent links are rebuilt in two passes because a child row can come before its parent in
        // the list. The first pass fixes every row's id, and only after that can tpid values be
        // resolved.
        if (!detailList.isEmpty()) {
            Map<String, Long> idMap = new HashMap<>();
            for (SettleDetailEntity sd : detailList) {
                if ("del".equals(sd.getRowState())) {
                    continue;
                }
                //重新设置ID，避免重复
                if (sd.getId() == null || entity.getId() == null) {
                    sd.setId(IdWorker.getId());
                }
                // Records which database id each client tid now maps to. Rows marked del are
                // skipped in both passes and never enter this map.
                idMap.put(sd.getTid(), sd.getId());
                //此处必须设置父ID为空，不然会出现自身是自身的父级
                sd.setParentId(null);
            }
            for (SettleDetailEntity sd : detailList) {
                if ("del".equals(sd.getRowState())) {
                    continue;
                }
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(sd.getTpid())) {
                    // Resolves a tpid to the parent's final id. A tpid that matches no kept row
                    // leaves the parent null, so the row becomes a root.
                    sd.setParentId(idMap.get(sd.getTpid()));
                }
            }
        }

        //默认未签章
        entity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
        super.saveOrUpdate(entity, false);

        return BeanMapper.map(entity, SettleVO.class);
    }

    /**
     * 完工结算 批量删除
     * @param billIds 主键id
     * @return
     */
    @Override
    public String delBatch(List<Long> billIds) {

        // Collects the contracts whose state could not be restored, one entry per settlement.
        StringBuilder sp = new StringBuilder();
        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.in("id", billIds);

        // The settlements are loaded first because their contract ids are needed to restore each
        // contract's state.
        List<SettleEntity> settleList = settleService.list(query);
        //删除完工结算时，把合同的履约状态改为履约中
        for (SettleEntity settle : settleList) {
            // A settlement is deleted only when its contract returns to in performance. Otherwise
            // it is kept, and its contract name and code are reported.
            String msg = contractService.changePerformanceStatus(settle.getContractId(), ContractPerformanceStateEnum.履约中.getStateCode());
            if (StringUtils.isBlank(msg)) {
                super.removeById(settle.getId());
            } else {
                // Each failure adds a name, a separator and the code in brackets. Two failures
                // read like "NameA、[CodeA]NameB、[CodeB]".
                sp.append(settle.getContractName()).append("、").append("[").append(settle.getContractCode()).append("]");
            }
        }

        // Returns null when every deletion succeeded; otherwise returns the list of contracts that
        // failed.
        return sp.toString().length() > 0 ? sp.toString() : null;
    }
}
