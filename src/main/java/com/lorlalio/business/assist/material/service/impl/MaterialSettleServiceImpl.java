/*
 * Manages settlement bills for materials purchase contracts: saving them with a generated bill
 * code, a contract-level check and a date check, then reading them back, summarising them per
 * contract, and syncing them to an external settlement pool and to the supplier centre. On save,
 * saveOrUpdate calls validateContract and queryLastSettleTaxMny before persisting, so a contract
 * only ever gets a new bill when all of its other bills are in state 1 or 3. The query methods
 * combine the contract service, the check and check-detail services, and the mapper's aggregate
 * SQL. The push and delete methods build payloads from the entity and leave the remote call to the
 * pool API or PushSupUtil.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.assist.material.bean.MaterialCheckDetailEntity;
import com.lorlalio.business.assist.material.bean.MaterialCheckEntity;
import com.lorlalio.business.assist.material.bean.MaterialContractEntity;
import com.lorlalio.business.assist.material.bean.MaterialSettleEntity;
import com.lorlalio.business.assist.material.enums.BillTypeEnum;
import com.lorlalio.business.assist.material.mapper.MaterialSettleMapper;
import com.lorlalio.business.assist.material.service.IMaterialCheckDetailService;
import com.lorlalio.business.assist.material.service.IMaterialCheckService;
import com.lorlalio.business.assist.material.service.IMaterialContractService;
import com.lorlalio.business.assist.material.service.IMaterialSettleService;
import com.lorlalio.business.assist.material.vo.MaterialCheckDetailVO;
import com.lorlalio.business.assist.material.vo.MaterialSettleVO;
import com.lorlalio.business.assist.material.vo.record.MaterialSettleRecordVO;
import com.lorlalio.business.assist.rmat.enums.SettleEnum;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.vo.report.RmatConSettleReportVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialSettleService")
public class MaterialSettleServiceImpl extends BaseServiceImpl<MaterialSettleMapper, MaterialSettleEntity> implements IMaterialSettleService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill-code rule key passed to the code generator for new bills only.
     */
    private static final String BILL_CODE = "ASSISTMATERIAL_CONTRACT_SETTLE";

    /**
     * Operation tag shared by every supplier-centre call below, so sync, push and delete are all
     * reported under the same operation.
     */
    private static final String OPERATE = "SETTLE_BILL_SYNC";

    private static final String BILL_TYPE = BillTypeEnum.辅料中心采购合同结算单.getCode();

    private static final String BILL_NAME = BillTypeEnum.辅料中心采购合同结算单.getName();

    /**
     * The push and delete paths use the same payload shape and differ only in which of these two
     * endpoints PushSupUtil calls.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistmaterial/settle/billSync";

    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistmaterial/settle/billDel";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IMaterialContractService contractService;

    @Autowired
    private ISettlePoolApi settlePoolApi;

    @Autowired
    private IMaterialCheckService checkService;

    @Autowired
    private IMaterialCheckDetailService checkDetailService;

    @Autowired
    private PushSupUtil pushSupUtil;

    @Autowired
    private MaterialSettleMapper materialSettleMapper;


    @Override
    public MaterialSettleVO saveOrUpdate(MaterialSettleVO saveOrUpdateVO) {
        MaterialSettleEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialSettleEntity.class);
        // A bill counts as new when its id is null or 0. Only new bills get a bill code and a
        // supplier sign status of 0. Updates keep whatever code and status the incoming VO
        // carried.
        if(entity.getId() == null || entity.getId() == 0){
            //生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request aborts the save before any validation or write happens.
            if (!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setSupplierSignStatus(0);
        }
        //校验合同
        validateContract(entity.getContractId(), entity.getId());

        //校验“本次结算日期小于上次结算日期”
        MaterialSettleVO lastVo = queryLastSettleTaxMny(entity.getContractId(), entity.getId());
        // An empty VO (null id) from queryLastSettleTaxMny means the contract has no earlier bill
        // in state 1 or 3, so there is nothing to compare against. The save is rejected when
        // DateUtil.compareDate(last, current) is positive. For example, with a last date of the
        // 20th and a current date of the 10th, the error message reports both formatted dates.
        if (lastVo.getId() != null) {
            int compareDate = DateUtil.compareDate(lastVo.getSettleDate(), entity.getSettleDate());
            if (compareDate > 0) {
                throw new BusinessException("本次结算日期" + DateUtil.formatDate(entity.getSettleDate()) +
                        "不能小于上次结算日期" + DateUtil.formatDate(lastVo.getSettleDate()));
            }
        }
        // Re-reading by id returns the row as stored, including fields filled in during
        // persistence, rather than echoing the mapped input.
        saveOrUpdate(entity, false);
        return BeanMapper.map(selectById(entity.getId()),MaterialSettleVO.class);
    }


    /**
     * 校验当前合同存在非审批通过的结算单不允许新增
     * @param contractId
     * @param billId
     * @return
     */
    @Override
    public String validateContract(Long contractId, Long billId) {
        // Finds any other bill on the same contract whose state is outside 1 and 3. A single match
        // blocks the save with a BusinessException. Otherwise the fixed success text is returned,
        // so callers see either an exception or that text.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        //非审批通过
        queryParam.getParams().put("bill_state", new Parameter("not_in", "1,3"));
        // On update, the bill's own row is excluded, so editing an unapproved bill is not blocked
        // by itself. A new bill reaching here with id 0 only excludes a row with id 0.
        if(billId != null){
            //是更新则自身单据跳过
            queryParam.getParams().put("id", new Parameter("ne", billId));
        }
        List<MaterialSettleEntity> list = super.queryList(queryParam, false);
        if(ListUtil.isNotEmpty(list)){
            throw new BusinessException("当前合同存在非审批通过态的结算单，不允许新增!");
        }
        return "校验通过！";
    }

    /**
     * 根据合同查询 上次结算 含税金额
     *
     * @param contractId
     * @param billId
     * @return
     */
    @Override
    public MaterialSettleVO queryLastSettleTaxMny(Long contractId, Long billId) {
        // Picks the newest bill in state 1 or 3 on the contract by create time, not by settle
        // date, and excludes the bill being edited.
        LambdaQueryWrapper<MaterialSettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(MaterialSettleEntity::getContractId, contractId);
        wrapper.in(MaterialSettleEntity::getBillState, Arrays.asList(1, 3));
        if (billId != null){
            wrapper.ne(MaterialSettleEntity::getId, billId);
        }
        wrapper.orderByDesc(MaterialSettleEntity::getCreateTime);
        List<MaterialSettleEntity> list = list(wrapper);
        // Returns an empty VO rather than null, so callers test getId() for absence instead of
        // null-checking the result.
        if (ListUtil.isEmpty(list)) {
            return new MaterialSettleVO();
        }
        return BeanMapper.map(list.get(0), MaterialSettleVO.class);
    }

    @Override
    public List<MaterialCheckDetailVO> queryCheckData(Long contractId, String lastSettleDate, String settleDate) {
        // Selects check bills on the contract that are not yet settled (settleFlag 0) and are in
        // state 1 or 3, then returns all their detail lines. The date strings are compared by the
        // database against checkDate.
        LambdaQueryWrapper<MaterialCheckEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(MaterialCheckEntity::getContractId, contractId);
        wrapper.eq(MaterialCheckEntity::getSettleFlag, 0);
        wrapper.in(MaterialCheckEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(MaterialCheckEntity::getCreateTime);
        // With no previous settle date, every eligible check up to and including settleDate is
        // taken. Otherwise SQL BETWEEN includes both ends, so a check dated exactly on the
        // previous settle date falls inside the window.
        if (StringUtils.isBlank(lastSettleDate)) {
            wrapper.le(MaterialCheckEntity::getCheckDate, settleDate);
        } else {
            wrapper.between(MaterialCheckEntity::getCheckDate, lastSettleDate, settleDate);
        }
        List<MaterialCheckEntity> list = checkService.list(wrapper);
        // Either an empty check list or an empty detail list yields an empty list. The empty-check
        // case returns early, which also avoids running an IN query with no ids.
        if (ListUtil.isEmpty(list)) {
            return new ArrayList<MaterialCheckDetailVO>();
        }
        List<Long> idsList = list.stream().map(MaterialCheckEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<MaterialCheckDetailEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(MaterialCheckDetailEntity::getCheckId, idsList);
        List<MaterialCheckDetailEntity> detailList = checkDetailService.list(queryWrapper);
        if (ListUtil.isEmpty(detailList)) {
            return new ArrayList<MaterialCheckDetailVO>();
        }
        return BeanMapper.mapList(detailList, MaterialCheckDetailVO.class);
    }

    @Override
    public MaterialSettleRecordVO querySettleRecord(Long id) {
        // Here the id is a contract id. It fills both id and mainContractId of the record, and the
        // contract amounts and status flags are copied from that contract.
        MaterialContractEntity entity = contractService.selectById(id);
        MaterialSettleRecordVO vo = new MaterialSettleRecordVO();
        vo.setId(id);
        vo.setMainContractId(id);
        vo.setContractMny(entity.getContractMny());
        vo.setContractTaxMny(entity.getContractTaxMny());
        vo.setPerformanceStatus(entity.getPerformanceStatus());
        vo.setChangeStatus(entity.getChangeStatus());
        vo.setSignatureStatus(entity.getSignatureStatus());
        LambdaQueryWrapper<MaterialSettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(MaterialSettleEntity::getContractId, id);
        wrapper.orderByDesc(MaterialSettleEntity::getCreateTime);
        List<MaterialSettleEntity> settleList = super.list(wrapper);
        if (ListUtil.isNotEmpty(settleList)) {
            // Totals come from the most recently created settlement in any state. The rate is the
            // settled tax-inclusive amount over the contract tax-inclusive amount, times 100.
            vo.setTotalSettleTaxMny(settleList.get(0).getTotalSettleTaxMny());
            vo.setTotalSettleMny(settleList.get(0).getTotalSettleMny());
            // For example, a latest total of 30000 against a contract tax-inclusive amount of
            // 120000 gives a rate of 25. If the contract has no bills, totals and rate stay unset.
            vo.setSettleRate(ComputeUtil.safeMultiply(ComputeUtil.safeDiv(vo.getTotalSettleTaxMny(),
                    vo.getContractTaxMny()), new BigDecimal(100)));
        }
        // The detail list holds every bill on the contract, newest first, and is empty when none
        // exist.
        vo.setDetailList(BeanMapper.mapList(settleList, MaterialSettleVO.class));
        return vo;
    }

    @Override
    public Boolean pushSettleToPool(MaterialSettleVO vo) {
        // Maps a settlement bill onto a pool record. Copied fields come from BeanConvertorUtil,
        // fixed source, property and contract types are set here, and main-contract data comes
        // from the contract row. Returns true only on a successful pool response.
        SettlePoolVO poolVO = new SettlePoolVO();
        try {
            this.logger.info("结算单对象 -> 结算池对象自动转换开始");
            BeanConvertorUtil.convert(vo, poolVO);
            poolVO.setSourceId(vo.getId());
            //单据状态名称
            poolVO.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            //数据来源
            poolVO.setSourceType(SettleSourceTypeEnum.辅料中心周转材采购结算.getCode());
            poolVO.setSourceTypeName(SettleSourceTypeEnum.辅料中心周转材采购结算.getName());
            //结算性质名称
            poolVO.setSettleProperty(Integer.valueOf(SettleEnum.支出.getCode()));
            poolVO.setSettlePropertyName(SettleEnum.支出.getName());
            // settleType is a string parsed as an integer. A value that does not parse throws
            // inside the try, so the push returns false.
            poolVO.setUltimateFlag(Integer.valueOf(vo.getSettleType()));
            MaterialContractEntity contractEntity = contractService.selectById(vo.getContractId());
            poolVO.setSupplementFlag(contractEntity.getSupplementFlag());
            poolVO.setMaiContractId(contractEntity.getId());
            poolVO.setMaiContractCode(contractEntity.getBillCode());
            poolVO.setMaiContractName(contractEntity.getContractName());
            poolVO.setSignDate(contractEntity.getSignDate());
            //合同类型
            poolVO.setContractType(ContractTypeEnum.辅料中心周转材采购合同.getTypeCode());
            poolVO.setContractTypeName(ContractTypeEnum.辅料中心周转材采购合同.getTypeName());
            // Audit fields are set explicitly after the conversion so that the pool record carries
            // the bill's own creator and times.
            poolVO.setContractFlag(1);
            poolVO.setCreateTime(vo.getCreateTime());
            poolVO.setCreateUserCode(vo.getCreateUserCode());
            poolVO.setUpdateTime(vo.getUpdateTime());
            poolVO.setUpdateUserCode(vo.getUpdateUserCode());
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(poolVO);
            if (res.isSuccess()) {
                this.logger.info("结算单推送至结算池成功！结算单id-{}", vo.getId());
                return true;
            } else {
                this.logger.error("结算单推送合同池失败！结算单id-{}，{}", vo.getId(), res.getMsg());
            }
        } catch (Exception e) {
            this.logger.error("结算单推送合同池失败！结算单id-{}", vo.getId(), e);
        }
        return false;
    }

    @Override
    public Boolean delSettleFromPool(Long id) {
        // The pool record is identified by source id alone. Unlike the push, this call has no
        // try/catch, so an exception from the pool API reaches the caller.
        SettlePoolVO poolVO = new SettlePoolVO();
        poolVO.setSourceId(id);
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(poolVO);
        if (res.isSuccess()) {
            this.logger.info("将结算单从结算池中删除成功！结算单id-{}", id);
            return true;
        } else {
            this.logger.error("将结算单从结算池中删除失败！结算单id-{}，{}", id, res.getMsg());
        }
        return false;
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // Loads the bill named by the request's billId parameter and hands it as a fastjson
        // JSONObject to PushSupUtil with this bill type's fixed tags. The message PushSupUtil
        // returns is logged and passed back unchanged.
        String billId = request.getParameter("billId");
        MaterialSettleEntity entity = super.selectById(billId);
        String msg = pushSupUtil.updateBillSupSignSyncInfo(request, (JSONObject) JSONObject.toJSON(entity), MaterialSettleEntity.class, OPERATE, BILL_TYPE, BILL_NAME);
        logger.info("返回消息msg" + msg);
        return msg;
    }

    /**
     * 推送单据至供方业务中心
     *
     * @param entity
     * @return
     */
    @Override
    public Boolean pushBillToSupCenter(MaterialSettleEntity entity) {
        // Delegates to PushSupUtil with the entity serialised by fastjson and the push endpoint.
        // The Boolean result is whatever PushSupUtil returns.
        return pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
    }

    /**
     * 删除供方中心结算单推送
     * @param entity
     */
    @Override
    public Boolean delPushBill(MaterialSettleEntity entity) {
        // Same payload and tags as the push, sent to the delete endpoint.
        return pushSupUtil.delPushBill((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    @Override
    public Map<String, Object> count(Map<String, Object> paramMap) {
        // Normalises the single aggregate row from countSettleInfo. A null row becomes an empty
        // map, so every key below falls back to 0 or BigDecimal.ZERO. Each present value is
        // rebuilt from its string form, so driver-specific numeric types end up as Integer or
        // BigDecimal. For example, a total of 3L becomes 3 and a null curTotalSettleMny becomes
        // ZERO.
        Map<String, Object> resp = new HashMap<>();
        Map<String, Object> rs = materialSettleMapper.countSettleInfo(paramMap);
        if(null == rs) {
            rs = new HashMap<>();
        }
        resp.put("total", null == rs.get("total") ? 0 : Integer.valueOf(rs.get("total").toString()));
        resp.put("curTotalSettleMny", null == rs.get("curTotalSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", null == rs.get("curTotalSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", null == rs.get("totalSettleMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", null == rs.get("totalSettleTaxMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", null == rs.get("totalStartSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", null == rs.get("totalStartSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleTaxMny").toString()));
        return resp;
    }

    @Override
    public List<RmatConSettleReportVO> pageList(Map<String, Object> paramMap) {
        // The parameter map goes straight to the mapper's report query, and paging and filtering
        // are whatever that SQL applies.
        return materialSettleMapper.pageList(paramMap);
    }
}
