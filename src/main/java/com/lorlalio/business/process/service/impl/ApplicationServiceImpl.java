/*
 * Checks whether a casual-labour application would push the amount on its contract over a
 * configured share of the contract amount, and returns the strongest control level with the
 * details. mnyCtrl loads the contract and picks the labour or professional parameter set by
 * contract type. It returns none early for applications with no contract and for the listed
 * pricing type. For each configured rule it adds this application's amount to every registration
 * on the contract and every unregistered application on it, then compares the sum to the contract
 * amount times the rule's percentage. Over-limit rules are grouped by level, and alert outranks
 * warn in the result.
 */
package com.lorlalio.business.process.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.process.bean.ApplicationEntity;
import com.lorlalio.business.process.bean.RegistrationEntity;
import com.lorlalio.business.process.enums.UseFlagEnum;
import com.lorlalio.business.process.mapper.ApplicationMapper;
import com.lorlalio.business.process.service.IApplicationService;
import com.lorlalio.business.process.service.IRegistrationService;
import com.lorlalio.business.process.vo.ApplicationVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "applicationService"; list queries on applications come from
 * BaseServiceImpl, as at 149.
 */
@Service("applicationService")
public class ApplicationServiceImpl extends BaseServiceImpl<ApplicationMapper, ApplicationEntity> implements IApplicationService {
    /**
     * 劳务参数-劳务用工提交 编码
     */
    private final static String LAB_CHECK_PARAM_CODE = "P-34v45349";

    /**
     * 专业参数-专业用工提交 编码
     */
    private final static String PRO_CHECK_PARAM_NAME = "P-0lV6mY50";

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IContractService contractService;

    @Autowired
    private IRegistrationService registrationService;

    /**
     * 零工申请金额参数控制，返回控制策略 none/warn/alert 及超额明细
     *
     * @param applicationVO 零工申请
     * @return 控制结果
    */
    @Override
    public ParamsCheckVO mnyCtrl(ApplicationVO applicationVO) {
        // 控制策略状态返回枚举汇总
        String[] paramsArray = {"none", "warn", "alert"};
        // Result returned to the caller; it keeps no warn type when sourceType is "noContract",
        // and gets one on every other path that does not throw.
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        // 目前设定为 如果没有零工合同，则不进行参数控制
        if (!"noContract".equals(applicationVO.getSourceType())){
            // 设定返回对象
            CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
            //1、获取劳务控制参数
            // 获取当前单据合同信息
            ContractEntity contract = contractService.selectById(applicationVO.getContractId());
            // Type 0 uses the labour parameter set and type 1 the professional one. The
            // pricing-type skip applies to type 0 only when the contract category is also
            // "laborSub-2", but to type 1 on pricing type alone.
            if (0 == applicationVO.getContractType()) {
                // 如果为零工合同 ，判断按照量计价的不进行控制 id 2026479390632300545
                if (null != contract && "laborSub-2".equals(contract.getContractCategoryProperty()) && contract.getPricingTypeId().equals(2026479390632300545L)) {
                    logger.info("零工申请-【{}】所属合同-【{}】为零工合同，不进行参数控制！", JSONObject.toJSONString(applicationVO), JSONObject.toJSONString(contract));
                    // 按照量计价 类合同，设定为 none，进行返回
                    paramsCheckVO.setWarnType(paramsArray[0]);
                    return paramsCheckVO;
                }
                //所属组织，填制单位
                billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHECK_PARAM_CODE, applicationVO.getOrgId());
            }
            //2、获取专业控制参数
            //所属组织，填制单位
            if (1 == applicationVO.getContractType()) {
                // Unlike the labour branch, the parameters are fetched before the pricing-type
                // check, so the check only runs on this fetch's result when the contract is not
                // skipped.
                billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHECK_PARAM_NAME, applicationVO.getOrgId());
                // 如果是按照量计价的
                if (null != contract && contract.getPricingTypeId().equals(2026479390632300545L)) {
                    paramsCheckVO.setWarnType(paramsArray[0]);
                    return paramsCheckVO;
                }
            }
            // Runs after both type branches; a failed or data-less parameter lookup aborts the
            // whole check rather than defaulting to none.
            if (!billParamByCode.isSuccess() || null == billParamByCode.getData()) {
                logger.info("获取控制参数配置失败！");
                throw new BusinessException("获取控制参数配置失败！");
            }
            List<BillParamVO> data = billParamByCode.getData();
            // 设定最终返回list
            List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
            // 获取零工登记金额,本次单据不参与控制,可以参与计算 使用参数进行控制
            for (BillParamVO billParamVO : data) {
                // 设定数据源的返回值
                List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                // 设定返回pojo
                ParamsCheckVO paramsCheck = new ParamsCheckVO();
                // 获取对应控制参数值 - 含税比例
                BigDecimal roleValue = billParamVO.getRoleValue();
                // 1对应下标warn
                if (1 == billParamVO.getControlType()) {
                    // Control type 1 maps to warn; any other value is used directly as an index
                    // into paramsArray, so 0 gives none and 2 gives alert.
                    paramsCheck.setWarnType(paramsArray[1]);
                } else {
                    // 控制类型/枚举 control_type  hint: 0-none  1-warn 2-alert
                    paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
                }
                // 非 none 时进行金额控制
                if (!"none".equals(paramsCheck.getWarnType())) {
                    // The cap is the contract amount times the percent divided by 100, without
                    // rounding: a roleValue of 12.5 on a 1000.00 contract gives 125.
                    if (null == contract) {
                        // The contract is needed only once a rule is warn or alert, so a missing
                        // contract fails here and not earlier.
                        logger.info("获取合同信息失败！");
                        throw new BusinessException("获取合同信息失败！");
                    }
                    // 获取合同金额*比例   设定待对比金额
                    BigDecimal contractTaxMny = contract.getContractTaxMny().multiply(roleValue).divide(BigDecimal.valueOf(100));
                    // 获取当前申请的金额
                    BigDecimal taxMny = applicationVO.getTaxMny();
                    // 初始化合计登记金额
                    BigDecimal totalTaxMny = taxMny;
                    // 零工登记单据
                    QueryWrapper<RegistrationEntity> qw = new QueryWrapper<>();
                    // Every registration on the contract counts, whatever its state.
                    qw.eq("contract_id", applicationVO.getContractId());
                    // 获取list
                    List<RegistrationEntity> res = registrationService.list(qw);
                    // 如果已登记的list存在记录
                    if (CollectionUtils.isNotEmpty(res)) {
                        // 合计完全登记的 金额
                        totalTaxMny =  res.stream().map(RegistrationEntity::getTotalTaxMny).reduce(taxMny, BigDecimal::add);
                    }
                    // 获取零工申请中的合计未使用的零工申请数据~此处可能会存不同source下的数据
                    QueryWrapper<ApplicationEntity> ae = new QueryWrapper<>();
                    ae.eq("contract_id", applicationVO.getContractId());
                    //零工未登记的情况
                    ae.eq("use_flag", UseFlagEnum.零工未登记.getCode());
                    List<ApplicationEntity> aes = super.list(ae);
                    if (CollectionUtils.isNotEmpty(aes)) {
                        // The reduce starts from the running total, so both sums stack. With an
                        // application of 200, registrations of 300 and 150, and unregistered
                        // applications of 100, the total is 750. Against a 1000 contract at 60%
                        // (cap 600), it is over by 150.
                        totalTaxMny =  aes.stream().map(ApplicationEntity::getTaxMny).reduce(totalTaxMny, BigDecimal::add);
                    }
                    // 对比 总数(登记) 是否大于 根据合同管理中获取的金额
                    if (totalTaxMny.compareTo(contractTaxMny) > 0 ) {
                        // 获取待显示的超额金额
                        BigDecimal overTaxMny = totalTaxMny.subtract(contractTaxMny);
                        // Only rules that exceed their cap get a detail entry and are added to the
                        // list; a rule under its cap is set to none and dropped.
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setWarnItem("零工超合同");
                        paramsCheckDsVO.setWarnName("累计零工金额大于合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        // Amounts in the message are truncated to two decimals with
                        // RoundingMode.DOWN, so 12.349 shows as 12.34. The percentage is printed
                        // unscaled.
                        stringBuffer.append("本次零工金额：").append(taxMny.setScale(2, RoundingMode.DOWN)).
                                append("，含本次累计零工金额：").append(totalTaxMny.setScale(2, RoundingMode.DOWN)).
                                append("，合同金额*").append(roleValue).append("%：").append(contractTaxMny.setScale(2, RoundingMode.DOWN)).
                                append("。超结金额：").append(overTaxMny.setScale(2, RoundingMode.DOWN));
                        paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                        checkDsVOS.add(paramsCheckDsVO);
                        // Each detail list has exactly one entry for its rule, so the size filter
                        // in the grouping below keeps every rule added here.
                        paramsCheck.setDataSource(checkDsVOS);
                        paramsCheckVOList.add(paramsCheck);
                    } else {
                        // 否则 none
                        paramsCheck.setWarnType(paramsArray[0]);
                    }
                }
            }
            // 统计最终警告级别  group by 枚举
            // 参数控制状态分组
            Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream()
                    // 过滤掉无数据源的控制参数
                    .filter(e -> e.getDataSource().size() > 0)
                    .collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
            // 初始化最终结果
            List<ParamsCheckVO> result = new ArrayList<>();
            // alert
            if (null != checkListMap.get(paramsArray[2])) {
                // If any over-limit rule is alert, only alert details are returned, and warn
                // details are discarded.
                result = checkListMap.get(paramsArray[2]);
                paramsCheckVO.setWarnType(paramsArray[2]);
            } else if (null != checkListMap.get(paramsArray[1])) {  // warn
                // Reached only when no rule is alert; all warn details are returned.
                result = checkListMap.get(paramsArray[1]);
                paramsCheckVO.setWarnType(paramsArray[1]);
            } else {
                // 均为none
                paramsCheckVO.setWarnType(paramsArray[0]);
            }
            // 添加数据源
            for (ParamsCheckVO p : result) {
                // Merges each chosen rule's detail into the top-level result's own data source
                // list, so the caller sees one flat list of over-limit lines.
                paramsCheckVO.getDataSource().addAll(p.getDataSource());
            }
        }
        // Returns the result with none and no details when the application has no contract, or
        // when no rule was exceeded.
        return paramsCheckVO;
    }
}
