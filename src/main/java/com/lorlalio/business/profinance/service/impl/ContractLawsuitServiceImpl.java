/*
 * Keeps lawsuit-fee settlement bills in step with the contract's settlement pool and with the cost
 * center. It totals the settled work amount per contract and saves bills, drawing a bill code for
 * new ones. It pushes bills to the pool and records the push result on the bill. pushCost stores
 * the WBS and cost-course fields first, then costPush works out a relation flag from them.
 * costPush compares that flag with the flag the bill held before to decide whether to save cost
 * details, delete them or do nothing.
 */
package com.lorlalio.business.profinance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.contractbase.api.ITemplateCategoryApi;
import com.lorlalio.business.contractbase.pool.enums.ContractFlagEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleUltimateFlagEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractbase.vo.TemplateCategoryVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.profinance.bean.ContractLawsuitEntity;
import com.lorlalio.business.profinance.mapper.ContractLawsuitMapper;
import com.lorlalio.business.profinance.service.IContractLawsuitService;
import com.lorlalio.business.profinance.service.IContractLawsuitSubSettleService;
import com.lorlalio.business.profinance.vo.ContractLawsuitVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name "contractLawsuitService".
 */
@Service("contractLawsuitService")
public class ContractLawsuitServiceImpl extends BaseServiceImpl<ContractLawsuitMapper, ContractLawsuitEntity> implements IContractLawsuitService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISettlePoolApi settlePoolApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IContractLawsuitSubSettleService contractLawsuitSubSettleService;

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private ITemplateCategoryApi templateCategoryApi;

    /**
     * Rule key that saveContractLawsuitVO sends to billCodeApi with the tenant id when a new bill
     * needs a code.
     */
    private static final String BILL_CODE = "CON_LASWUIT";

    @Override
    public BigDecimal queryTotalLawsuitMny(Long contractId) {
        // Sums lawsuit_work_mny over one contract's bills in committed or passed state; when
        // getMap yields null, zero is returned instead.
        Map<String, BigDecimal> resp = new HashMap<>();

        // 查询诉讼费结算金额sum
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contract_id", new Parameter("eq", contractId));

        // 查询已提交和审批通过状态下的单据
        List<Integer> billStateList = new ArrayList<>();
        billStateList.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billStateList.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        // Only the committed and passed state codes are matched, so bills in any other state add
        // nothing to the total.
        queryParam.getParams().put("bill_state", new Parameter("in", billStateList));

        QueryWrapper wrapper = this.changeToQueryWrapper(queryParam);
        // Replaces the selected columns with one aliased aggregate, so the returned map's key is
        // "lawsuitWorkMny", which is the key read on return.
        wrapper.select("sum(lawsuit_work_mny) as lawsuitWorkMny");
        resp = super.getMap(wrapper);

        if (null == resp) {
            resp = new HashMap<>();
            resp.put("lawsuitWorkMny", BigDecimal.ZERO);
        }
        return resp.get("lawsuitWorkMny");
    }

    @Override
    public String pushLawsuitToPool(ContractLawsuitVO lawsuitVO) {
        // Returns null on success and a failure message otherwise; callers read a non-null result
        // as failure.
        SettlePoolVO spv = new SettlePoolVO();
        String pushResult = null;
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始");
            // Copies the properties whose names match first; the setters below then override or
            // add the pool-specific fields.
            BeanConvertorUtil.convert(lawsuitVO, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");

            // Tags the pool entry as a lawsuit-fee settlement so the pool can tell it apart from
            // other sources.
            spv.setSourceType(SettleSourceTypeEnum.诉讼费结算.getCode());
            spv.setSettleProperty(0);
            spv.setUltimateFlag(0);

            // The whole settle amount goes in as the current amount, with tax fixed at zero.
            spv.setCurMny(lawsuitVO.getSettleMny());
            spv.setCurTax(BigDecimal.ZERO);

            spv.setCreateTime(lawsuitVO.getCreateTime());
            spv.setCreateUserCode(lawsuitVO.getCreateUserCode());
            // Link back to this bill's card page in the front end, keyed by the bill id.
            spv.setBillCodeUrl("/ejc-profinance-frontend/#/lawsuitList/card?id=" + lawsuitVO.getId());

            spv.setHandleType(0);
            spv.setContractFlag(ContractFlagEnum.有合同结算.getContractFlagCode());
            spv.setContractFlagName(ContractFlagEnum.有合同结算.getContractFlagCodeName());
            spv.setUltimateFlag(SettleUltimateFlagEnum.非最终结算.getCode());

            // 设置所属合同类型、所属合同类型名称
            CommonResponse<TemplateCategoryVO> categoryResp = templateCategoryApi.queryTmplCategoryById(lawsuitVO.getContractCategoryId());
            // A failed category lookup returns a message before the pool is called, so
            // push_pool_flag is not written on this path.
            if (!categoryResp.isSuccess()) {
                return "推送失败，获取合同分类信息失败！";
            }
            spv.setContractType(categoryResp.getData().getCategoryProperty());
            spv.setContractTypeName(categoryResp.getData().getpName());

            logger.info("结算单对象:[{}] -> 结算池对象手动转换完成，下面开始:[{}]推送至结算池", JSONObject.toJSONString(lawsuitVO), JSONObject.toJSONString(spv));
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            // Either outcome of saveOrUpdateSettle is written to push_pool_flag through
            // executeUpdatePool.
            if (res.isSuccess()) {
                // 结算单推送成功,更改业务表"是否推送结算池"为已推送
                executeUpdatePool(lawsuitVO.getId(), true);
                logger.info("结算单推送至结算池成功！结算单id-{}", lawsuitVO.getId());
            } else {
                // 结算单推送失败
                executeUpdatePool(lawsuitVO.getId(), false);
                logger.error("结算单推送结算池失败！结算单id-{}，{}", lawsuitVO.getId(), JSONObject.toJSONString(res));
                pushResult = "结算单推送结算池失败";
            }
        } catch (Exception e) {
            // Any exception, including one from the conversion or the flag update, is logged and
            // turned into the failure message instead of propagating.
            logger.error("结算单推送结算池失败！结算单id-{}", lawsuitVO.getId(), e);
            pushResult = "结算单推送结算池失败";
        }

        return pushResult;
    }

    @Override
    public void executeUpdatePool(Long id, Boolean flag) {
        UpdateWrapper<ContractLawsuitEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", id);
        if (Boolean.TRUE.equals(flag)) { // 推送成功
            updateWrapper.set("push_pool_flag", BillPushStatusEnum.推送成功.getStatus());
        } else { // 推送失败
            updateWrapper.set("push_pool_flag", BillPushStatusEnum.未成功推送.getStatus());
        }
        super.update(updateWrapper);
    }

    @Override
    public boolean delSettleFromPool(Long id) {
        // The pool entry is found only by sourceId, set to the bill id; failure is logged and
        // reported as false, not thrown.
        SettlePoolVO spv = new SettlePoolVO();
        spv.setSourceId(id);
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
        if (res.isSuccess()) {
            logger.info("将结算单从结算池中删除成功！结算单id-{}", id);
            return true;
        } else {
            logger.error("将结算单从结算池中删除失败！结算单id-{}，{}", id, res.getMsg());
            return false;
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ContractLawsuitVO saveContractLawsuitVO(ContractLawsuitVO saveOrUpdateVO) {
        // An id of null or 0 counts as a new bill; any other id is an update. Because rollbackFor
        // covers Exception, a failed bill-code call rolls back the whole save.
        ContractLawsuitEntity entity = BeanMapper.map(saveOrUpdateVO, ContractLawsuitEntity.class);
        if (entity.getId() == null || entity.getId() == 0) {
            // 新增，生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // New bills start with relation and proportion flags of "0", so a first costPush finds
            // no earlier cost link.
            entity.setRelationFlag("0");
            entity.setProportionFlag("0");
        } else {
            // 修改 删除下级内容
            contractLawsuitSubSettleService.deleteByLawsuitId(saveOrUpdateVO.getId());
        }
        super.saveOrUpdate(entity, false);

        // The VO is mapped from the saved entity, so fields set during the save, such as the new
        // bill code, reach the caller.
        return BeanMapper.map(entity, ContractLawsuitVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void costPush(ContractLawsuitEntity entity) {
        // The update below changes only the database row, so entity.getRelationFlag() still holds
        // the previous flag when it is read afterwards; that order makes the comparison work.
        logger.info("开始costPush");
        String newRelationFlag = associatedFlag(entity);
        logger.info("newRelationFlag---{}", newRelationFlag);

        // 修改关联标识
        LambdaUpdateWrapper<ContractLawsuitEntity> updateWrapper = new LambdaUpdateWrapper();
        // in() with a single id acts as an equality match on the primary key.
        updateWrapper.in(BaseEntity::getId, entity.getId());
        updateWrapper.set(ContractLawsuitEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);


        String oldRelationFlag = entity.getRelationFlag();
        // Decision table: old 1 and new 1 re-sends cost; old 1 and new 0 deletes cost-center data;
        // old 0 and new 1 sends cost; old 0 and new 0, or any other old value, does nothing.
        if ("1".equals(oldRelationFlag)) {
            // 推送成本中心-之前关联成功 现在仍关联成功
            if ("1".equals(newRelationFlag)) {
                saveCost(entity);
            }
            // 推送成本中心-之前关联成功 现在关联不成功 清除之前的数据
            if (!"1".equals(newRelationFlag)) {
                logger.info("删除成本中心之前的数据-领料出库Id---{}", entity.getId());
                CommonResponse<String> commonResponse = costDetailApi.deleteSubject(entity.getId());
                logger.info("结果" + JSONObject.toJSONString(commonResponse));
                if (!commonResponse.isSuccess()) {
                    // A failed delete throws, and the transaction rolls back the relation-flag
                    // update above.
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
        }
        // 推送成本中心-之前关联不成功 现在关联成功
        if ("0".equals(oldRelationFlag) && "1".equals(newRelationFlag)) {
            boolean b = saveCost(entity);
            if (!b) {
                throw new BusinessException("网络错误 推送实际成本失败");
            }
        }
    }

    @Override
    public void costDeletePush(ContractLawsuitEntity entity) {
        // Deletes cost-center data for this bill first and resets the relation flag to "0" only
        // after the delete succeeds, so a failed delete leaves the flag unchanged.
        logger.info("弃审推送成本---");
        logger.info("删除成本中心之前的数据-结算单Id---{}", entity.getId());
        CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(entity.getId());
        logger.info("结果" + JSONObject.toJSONString(stringCommonResponse));
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        LambdaUpdateWrapper<ContractLawsuitEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, entity.getId());
        updateWrapper.set(ContractLawsuitEntity::getRelationFlag, "0");
        super.update(updateWrapper);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<ContractLawsuitVO> pushCost(ContractLawsuitVO vo) {
        //修改对应单据
        ContractLawsuitEntity entity = baseMapper.selectById(vo.getId());
        entity.setProjectWbsCode(vo.getProjectWbsCode());
        entity.setProjectWbsName(vo.getProjectWbsName());
        entity.setProjectWbsId(vo.getProjectWbsId());
        entity.setCostOfCourseCode(vo.getCostOfCourseCode());
        entity.setCostOfCourseName(vo.getCostOfCourseName());
        entity.setCostOfCourseId(vo.getCostOfCourseId());
        // Saving the new WBS and cost-course values before costPush lets associatedFlag judge the
        // values just submitted.
        super.saveOrUpdate(entity, false);

        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, ContractLawsuitVO.class));
    }


    /**
     * Gives "1" only when both the WBS id and the cost-course id are set; for example, a WBS id
     * with a null course id gives "0".
     */
    private String associatedFlag(ContractLawsuitEntity entity) {
        String newRelationFlag = "1";
        if (null == entity.getProjectWbsId() || null == entity.getCostOfCourseId()) {
            newRelationFlag = "0";
        }
        return newRelationFlag;
    }

    /**
     * Builds one cost-detail line from the bill and sends it to the cost center. It throws
     * BusinessException with the serialized response on failure and otherwise returns true.
     */
    private boolean saveCost(ContractLawsuitEntity entity) {
        logger.info("推送诉讼结算实体：" + JSONObject.toJSONString(entity));
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        CostDetailVO costDetailVO = new CostDetailVO();
        costDetailVO.setSubjectId(entity.getCostOfCourseId());
        costDetailVO.setSubjectCode(entity.getCostOfCourseCode());
        costDetailVO.setSubjectName(entity.getCostOfCourseName());

        costDetailVO.setWbsId(entity.getProjectWbsId());
        costDetailVO.setWbsCode(entity.getProjectWbsCode());
        costDetailVO.setWbsName(entity.getProjectWbsName());

        // The bill id serves as both source id and source detail id, because the bill contributes
        // a single line.
        costDetailVO.setSourceId(entity.getId());
        costDetailVO.setSourceDetailId(entity.getId());
        // otherLawsuitMny fills both the tax-inclusive amount and the amount, so no tax is split
        // out.
        costDetailVO.setHappenTaxMny(entity.getOtherLawsuitMny());
        costDetailVO.setHappenMny(entity.getOtherLawsuitMny());
        // Fixed source identifiers that tag the cost line as coming from a lawsuit-fee settlement.
        costDetailVO.setSourceTabType("SET_LAWSUIT");
        costDetailVO.setSourceBillUrl("/ejc-profinance-frontend/#/lawsuitList/card?id=" + entity.getId());
        costDetailVO.setSourceBillCode(entity.getBillCode());
        costDetailVO.setSourceBillName("诉讼费结算");
        costDetailVO.setSourceType("LAWSUIT_SET");
        costDetailVO.setHappenDate(entity.getSettleDate());
        costDetailVO.setCreateUserName(entity.getCreateUserCode());
        costDetailVO.setProjectId(entity.getProjectId());
        costDetailVOList.add(costDetailVO);

        if (CollectionUtils.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------：{}", JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------：{}", JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                logger.error("网络错误 推送实际成本失败 失败信息：{}", JSONObject.toJSONString(stringCommonResponse));
                throw new BusinessException(JSONObject.toJSONString(stringCommonResponse));
            }
        }
        return true;
    }

}
