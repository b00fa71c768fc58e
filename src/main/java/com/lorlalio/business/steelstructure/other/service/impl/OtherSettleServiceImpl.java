/*
 * Manages settlement bills for "other income" contracts. saveOrUpdate checks the contract and its
 * other settlements, saves the bill, and then marks the contract finished. querySettleHistory
 * summarises a contract's settlements and its settled percentage. pushSettleToPool and
 * delSettleFromPool sync one settlement with the external settlement pool, and pushContract
 * re-sends a contract to the contract pool. pushSettleToPool relies on the private converter,
 * which reads the contract and sums the earlier settlements in the two bill states that
 * saveOrUpdate leaves out of its pending check.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.other.bean.OtherSettleEntity;
import com.lorlalio.business.steelstructure.other.history.OtherSettleHistoryVO;
import com.lorlalio.business.steelstructure.other.mapper.OtherSettleMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherContractService;
import com.lorlalio.business.steelstructure.other.service.IOtherSettleService;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.business.other.vo.OtherSettleVO;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Registered as the "otherSettleService" bean. Generic CRUD (count, list, saveOrUpdate) comes from
 * BaseServiceImpl over OtherSettleMapper, while the injected otherSettleMapper is called directly
 * only by querySettleHistory.
 */
@Service("otherSettleService")
public class OtherSettleServiceImpl extends BaseServiceImpl<OtherSettleMapper, OtherSettleEntity> implements IOtherSettleService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule key passed to the bill-code service, used only when a new settlement needs a code.
     */
    private static final String OTHER_SETTLE_CODE = "OTHER_SETTLE";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private OtherSettleMapper otherSettleMapper;

    @Autowired
    private IOtherContractService contractService;

    @Autowired
    private ISettlePoolApi settlePoolApi;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private IProjectSetApi projectSetApi;

    @Autowired
    private IDefdocApi defdocApi;

    @Value("${common.env.base-host}")
    private String baseHost;

    @Override
    public OtherSettleVO saveOrUpdate(OtherSettleVO saveorUpdateVO) {
        // Only new records (null id) get a code, so editing an existing bill keeps its code; a
        // failed code response aborts the whole save.
        if (saveorUpdateVO.getId() == null) {
            Long tenantId = InvocationInfoProxy.getTenantid();
            BillCodeParam billCodeParam = BillCodeParam.build(OTHER_SETTLE_CODE, tenantId, saveorUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            saveorUpdateVO.setBillCode(billCode.getData());
        }
        OtherContractEntity contractEntity = contractService.selectById(saveorUpdateVO.getContractId());
        // The null test keeps this line from failing on a missing contract, which is rejected
        // further down instead.
        if (contractEntity != null && "2".equals(contractEntity.getChangeStatus())) {
            throw new BusinessException("该合同处于变更中状态，不能做合同结算!");
        }
        LambdaQueryWrapper<OtherContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(OtherContractEntity::getMainContractId, saveorUpdateVO.getContractId());
        // Counts supplement agreements hanging off this contract as main contract whose bill state
        // is neither passed nor committed; any such draft blocks settlement.
        lambda.notIn(OtherContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode());
        // 补充协议
        lambda.eq(OtherContractEntity::getSupplementFlag, 1);
        long conNum = contractService.count(lambda);
        if (conNum > 0) {
            throw new BusinessException("该合同存在未生效的补充协议，不能做合同结算!");
        }
        if (contractEntity == null) {
            throw new BusinessException("该合同不存在，不能做合同结算!");
        }
        // A contract with status "3" still accepts a settlement of type "1", which the pool
        // converter treats as final, but rejects type "0".
        if ("3".equals(contractEntity.getContractStatus()) && "0".equals(saveorUpdateVO.getSettleType())) {
            throw new BusinessException("该合同已封账，不能做过程结算!");
        }
        LambdaQueryWrapper<OtherSettleEntity> lambdaQuery = Wrappers.lambdaQuery();
        lambdaQuery.eq(OtherSettleEntity::getContractId, saveorUpdateVO.getContractId());
        // Excludes the two bill states that the pool converter later sums as earlier settlements;
        // any other settlement on the same contract counts as pending.
        lambdaQuery.notIn(OtherSettleEntity::getBillState, new Object[]{1, 3});
        // When editing, the bill itself is left out of the count so it does not block its own
        // update.
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            lambdaQuery.ne(BaseEntity::getId, saveorUpdateVO.getId());
        }
        int num = (int) this.count(lambdaQuery);
        if (num > 0) {
            throw new BusinessException("该合同存在未生效的合同结算!");
        }
        Date signDate = contractEntity.getSignDate();
        // Equal timestamps pass, so a settlement dated exactly on the sign date is allowed; only
        // an earlier date is rejected.
        if (null != signDate && saveorUpdateVO.getSettleDate().getTime() < signDate.getTime()) {
            throw new BusinessException("结算日期只能是大于等于其他收入合同的签约日期");
        }
        OtherSettleEntity entity = BeanMapper.map(saveorUpdateVO, OtherSettleEntity.class);
        super.saveOrUpdate(entity, false);
        //其他收入合同完工确认
        LambdaUpdateWrapper<OtherContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Runs after every successful save, whatever the settle type, setting the contract's
        // finish flag to 1.
        updateWrapper.set(OtherContractEntity::getIsFinish, 1);
        updateWrapper.eq(OtherContractEntity::getId, saveorUpdateVO.getContractId());
        contractService.update(updateWrapper);

        // Mapped from the saved entity rather than the input, so the caller gets back whatever the
        // save wrote into the entity.
        return BeanMapper.map(entity, OtherSettleVO.class);
    }

    @Override
    public OtherSettleHistoryVO querySettleHistory(Long id) {
        // Settlements come back newest settle date first, with creation time breaking ties between
        // settlements on the same date.
        List<OtherSettleEntity> quoteEntities = otherSettleMapper.selectList(new QueryWrapper<OtherSettleEntity>().eq("contract_id", id)
                .orderByDesc("settle_date", "create_time"));
        OtherContractEntity contractEntity = contractService.selectById(id);
        OtherSettleHistoryVO vo = new OtherSettleHistoryVO();
        vo.setContractId(id);
        // The settle flag is 0 only when the contract status is "2"; every other status, including
        // null, gives 1.
        vo.setSettleFlag("2".equals(contractEntity.getContractStatus()) ? 0 : 1);
        vo.setIsFinish(contractEntity.getIsFinish());
        vo.setIsSuspend(contractEntity.getIsSuspend());
        vo.setIsRelieve(contractEntity.getIsRelieve());
        vo.setContractTaxMny(contractEntity.getContractTaxMny() == null ? BigDecimal.ZERO : contractEntity.getContractTaxMny());
        // The raw total is passed through, so it may be null, while the rate below treats a null
        // total as zero.
        vo.setTotalSettleTaxMny(contractEntity.getSumSettleTaxMny());
        BigDecimal sumSettleTaxMny = contractEntity.getSumSettleTaxMny() == null ? BigDecimal.ZERO : contractEntity.getSumSettleTaxMny();
        if (contractEntity.getContractTaxMny() == null
                || contractEntity.getContractTaxMny().compareTo(BigDecimal.ZERO) == 0) {
            vo.setTotalSettleRate(BigDecimal.ZERO);
        } else {
            // Rate = total settled / contract amount, to 8 decimals with rounding mode 4 (half
            // up), times 100. For example, 30 settled on 120 gives 0.25000000 × 100 = 25.
            vo.setTotalSettleRate(
                    sumSettleTaxMny.divide(contractEntity.getContractTaxMny(), 8, 4).multiply(new BigDecimal(100)));
        }
        vo.setSettleRecord(BeanMapper.mapList(quoteEntities, OtherSettleVO.class));
        return vo;
    }

    @Override
    public boolean pushSettleToPool(OtherSettleVO vo) {
        // 结算合同主表
        SettlePoolVO spv = new SettlePoolVO();
        // 返回值
        boolean flag = false;
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始-----" + JSONObject.toJSONString(vo));
            // The generic copy runs first so that the manual conversion after it overwrites the
            // fields it sets, such as id, source type and contract data.
            BeanConvertorUtil.convert(vo, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            convertSettleVOToSettlePoolVO(vo, spv);
            logger.info("推送参数----" + JSONObject.toJSONString(spv));
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            if (res.isSuccess()) {
                flag = true;
                logger.info("结算单推送合同池成功---{}", res.getMsg());
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}", vo.getId(), res.getMsg());
            }
            return flag;
        } catch (Exception e) {
            logger.error("结算单推送合同池失败！结算单id-{}", vo.getId(), e);
            throw new BusinessException("结算单推送合同池异常!");
        }
    }

    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        // 返回值
        boolean flag = false;
        spv.setSourceId(id);
        try {
            logger.info("结算单弃审推送结算池开始,结算单id-{}", id);
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
            if (res.isSuccess()) {
                flag = true;
                logger.info("结算单弃审推送合同池成功---{}", res.getMsg());
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}", id, res.getMsg());
            }
            return flag;
        } catch (Exception e) {
            logger.error("结算单弃审推送合同池失败！结算单id-{}", id, e);
            throw new BusinessException("结算单弃审推送合同池异常!");
        }
    }

    @Override
    public boolean pushContract(OtherContractVO vo, String performanceStatus) {
        ContractPoolVO data = new ContractPoolVO();
        try {
            // 1、先删除合同池中已有的该合同
            contractService.delContractFromPool(vo.getId());
            // The copy also brings over the project id used for the project lookup below.
            BeanConvertorUtil.convert(vo, data);
            // 标记是否可以结算
            data.setPerformanceStatus(performanceStatus);
            data.setChangeStatus(Integer.parseInt(vo.getChangeStatus()));
            // 标记是收入合同还是支出合同
            data.setContractProperty(1);
            //其他收入合同
            data.setSourceType(ContractTypeEnum.其他收入合同.getTypeCode());
            String url = null;
            //判断补充协议判断是其他收入合同还是补充协议
            if (vo.getSupplementFlag() == 0) {
                url = "/ejc-steelstructure-frontend/#/otherContract/otherContractApprove?id=" + vo.getId();
            } else {
                url = "/ejc-steelstructure-frontend/#/otherContract/otherContractSupplement?id=" + vo.getId();
            }
            data.setPcCardUrl(url);

            //获取项目信息
            CommonResponse<ProjectPoolSetVO> projectPoolSetVO = projectSetApi.getProjectId(data.getProjectId());
            // Project details are optional. A missing response or missing data leaves area,
            // address and engineering type as they were copied from the contract.
            if (projectPoolSetVO != null && projectPoolSetVO.getData() != null) {
                ProjectPoolSetVO projectPoolSetData = projectPoolSetVO.getData();
                //责任区域
                if (projectPoolSetData.getAreaName() != null) {
                    data.setAreaName(projectPoolSetData.getAreaName());
                }
                //工程位置
                if (projectPoolSetData.getAddress() != null) {
                    data.setAddress(projectPoolSetData.getAddress());
                }
                //工程类别
                if (projectPoolSetData.getEngineeringType() != null) {
                    // The engineering type name is looked up in the document store by the
                    // project's type id, and is only used when the response code is 0 and data is
                    // present.
                    CommonResponse<DefdocDetailVO> defDocById = defdocApi.getDefDocById(projectPoolSetData.getEngineeringTypeId());
                    if (defDocById.getCode() == 0 && defDocById.getData() != null) {
                        data.setEngineeringType(defDocById.getData().getName());
                    }
                }
            }
            CommonResponse<ContractPoolVO> transDataResp = contractPoolApi.saveOrUpdateContract(data);
            // Only a successful pool save returns true; a failure response is logged and falls
            // through to the false at the end.
            if (transDataResp.isSuccess()) {
                return true;
            } else {
                logger.error("合同id-{}推送合同池失败，{}", vo.getId(), transDataResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("合同-{}推送合同池失败，", vo.getId(), e);
        }
        return false;
    }

    /**
     * 结算单对象转结算池对象
     */
    private void convertSettleVOToSettlePoolVO(OtherSettleVO vo, SettlePoolVO spv) {
        //其他收入
        spv.setSourceType("other_in");
        // 单据id
        spv.setSourceId(vo.getId());
        // The pool record id and source id both equal the settlement id, which is the source id
        // delSettleFromPool later deletes by.
        spv.setId(vo.getId());
        spv.setSettleProperty(1);
        //是否是最终结算
        spv.setUltimateFlag("1".equals(vo.getSettleType()) ? 1 : 0);

        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());
        //结算单单据url
        spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/otherSettle/card?id=" + vo.getId());
        //查询合同，设置合同信息
        if (vo.getContractId() != null) {
            // The contract is read again from the database rather than taken from the VO, so the
            // pool record carries the contract's stored values.
            OtherContractEntity contractEntity = contractService.selectById(vo.getContractId());
            // 合同类型-其他收入合同
            spv.setContractType("otherIn");
            spv.setContractFlag(1);
            spv.setSupplementFlag(contractEntity.getSupplementFlag());
            spv.setMaiContractId(contractEntity.getMainContractId());
            //合同名称
            spv.setMaiContractName(contractEntity.getMainContractName());
            //合同编码
            spv.setMaiContractCode(contractEntity.getMainContractCode());
            spv.setContractCode(contractEntity.getBillCode());
            // 业主id
            spv.setPartyaId(contractEntity.getCustomerId());
            // 业主名称
            spv.setPartyaName(contractEntity.getCustomerName());
            // 乙方id
            spv.setPartybId(contractEntity.getSupplierId());
            // 乙方名称
            spv.setPartybName(contractEntity.getSupplierName());
            //合同签订时间
            spv.setSignDate(contractEntity.getSignDate());
            BigDecimal lastTaxMny = BigDecimal.ZERO;
            BigDecimal lastMny = BigDecimal.ZERO;
            BigDecimal lastTax = BigDecimal.ZERO;
            LambdaQueryWrapper<OtherSettleEntity> wrapper = new LambdaQueryWrapper<OtherSettleEntity>();
            wrapper.orderByDesc(OtherSettleEntity::getCreateTime);
            // Sums earlier settlements of the same contract that are in bill state 1 or 3 and have
            // dr 0. The current settlement is excluded so that the "last" totals cover only the
            // bills before it.
            wrapper.in(OtherSettleEntity::getBillState, 1, 3);
            wrapper.eq(OtherSettleEntity::getDr, 0);
            wrapper.eq(OtherSettleEntity::getContractId, vo.getContractId());
            wrapper.ne(BaseEntity::getId, vo.getId());
            List<OtherSettleEntity> list = super.list(wrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                for (OtherSettleEntity settlementEntity : list) {
                    // Null amounts count as zero. For example, earlier bills with tax-inclusive
                    // amounts 100 and null give a lastTaxMny of 100.
                    BigDecimal settTaxMny = settlementEntity.getSettleTaxMny() == null ? BigDecimal.ZERO : settlementEntity.getSettleTaxMny();
                    BigDecimal settMny = settlementEntity.getSettleMny() == null ? BigDecimal.ZERO : settlementEntity.getSettleMny();
                    BigDecimal settTax = settlementEntity.getTax() == null ? BigDecimal.ZERO : settlementEntity.getTax();
                    lastTaxMny = lastTaxMny.add(settTaxMny);
                    lastMny = lastMny.add(settMny);
                    lastTax = lastTax.add(settTax);
                }
            }
            //截止上次结算的结算含税金额
            spv.setLastTaxMny(lastTaxMny);
            // The net and tax totals are built from the same list in the same way as the
            // tax-inclusive total.
            spv.setLastMny(lastMny);
            spv.setLastTax(lastTax);
        }
        logger.info("结算单对象 -> 结算池对象手动转换完成");
    }
}
