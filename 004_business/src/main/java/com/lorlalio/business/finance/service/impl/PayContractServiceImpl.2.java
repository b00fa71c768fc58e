package com.lorlalio.business.finance.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.finance.bean.DeductionEntity;
import com.lorlalio.business.finance.bean.OneProjectCashflowEntity;
import com.lorlalio.business.finance.bean.PayContractDeductionEntity;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.finance.bean.PayContractSummaryEntity;
import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.business.finance.enums.ConstantTypeEnum;
import com.lorlalio.business.finance.enums.ReceiveInvoiceFlagConst;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.service.IDeductionService;
import com.lorlalio.business.finance.service.IOneProjectCashflowService;
import com.lorlalio.business.finance.service.IPayContractDeductionService;
import com.lorlalio.business.finance.service.IPayContractSalaryService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSettleService;
import com.lorlalio.business.finance.service.IPayContractSummaryService;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.business.finance.util.BillTypeCodeEnum;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.util.ValidateUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.business.finance.vo.PayContractDeductionVO;
import com.lorlalio.business.finance.vo.PayContractSalaryVO;
import com.lorlalio.business.finance.vo.PayContractSettleVO;
import com.lorlalio.business.finance.vo.PayContractSummaryVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.PayInvoiceVO;
import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.vo.ProjectFinanceVO;
import com.lorlalio.business.material.vo.AdjustCodeVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {

    @Autowired
    private IPayInvoiceService invoiceService;
    @Autowired
    private IPayContractSettleService settleService;
    @Autowired
    private IPayContractDeductionService contractDeductionService;
    @Autowired
    private IPayRecordService payRecordService;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IDeductionService deductionService;

    @Autowired
    private IPayContractSalaryService payContractSalaryService;

    @Autowired
    private IPayContractSummaryService payContractSummaryService;
    @Autowired
    private IOneProjectCashflowService oneProjectCashflowService;



    @Override
    public List<PayContractVO> queryLaborSalaryApplyExportList(QueryParam param) {
        param.setPageIndex(0);
        param.setPageSize(-1);
        // pageSize -1 returns every matching row in one page; the export is never paged.
        List<PayContractVO> resVos =(List)queryLaborSalaryApplyPageJson(param, false).get("records");
        JSONObject jsonObject = queryLaborSalaryApplyPageJson(param, false);
        if(!resVos.isEmpty()){

            // Records arrive as maps, so they are mapped to VOs before the bill state name can be
            // set.
            List<Map<String, Object>> recods =  (List) jsonObject.get("records");
            List<PayContractVO> ds = BeanMapper.mapList(recods, PayContractVO.class);

            for (int i = 0; i < ds.size(); i++) {
                PayContractVO vo = ds.get(i);
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());

            }
            resVos=ds;
        }
        return resVos;
    }


    @Override
    public PayContractVO insertOrUpdate(PayContractVO vo) {

        PayContractEntity entity = BeanMapper.map(vo, PayContractEntity.class);
        // Validation runs only when this parameter is found and its value is "否". A failed call or
        // a missing parameter skips it.
        CommonResponse<ParamRegisterSetVO> byCode = paramConfigApi.getByCode("P-N2kwc258");
        if(byCode.isSuccess()&& null!=byCode.getData()){
            ParamRegisterSetVO paramRegisterSetVO = byCode.getData();
            String valueData = paramRegisterSetVO.getValueData();
            //参数值为否且单据未提交、未审批通过时，保存前校验
            if("否".equals(valueData.trim())&& !BillStateEnum.COMMITED_STATE.getBillStateCode().equals(vo.getBillState())&&!BillStateEnum.PASSED_STATE.getBillStateCode().equals(vo.getBillState())) {
                validateBeforeSave(entity);
            }
        }

        String billTypeCode = BillTypeCodeEnum.getContractBillTypeCode(vo.getContractType());
        // Rejects the save if the upstream contract changed after this form was loaded.
        if (!ValidateUtil.validateUpstreamVersion(String.valueOf(vo.getContractId()), billTypeCode, vo.getContractVersion())) {
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }
        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        if (CollectionUtils.isNotEmpty(voList)) {
            for (PayInvoiceVO invoiceVO : voList) {
                if (!ValidateUtil.validateUpstreamVersion(String.valueOf(invoiceVO.getInvoiceId()), BillTypeCodeEnum.税务收票.getBillTypeCode(), invoiceVO.getInvoiceVersion())) {
                    throw new BusinessException("发票已被更新，请刷新后重做！");
                }
            }
        }
        // This runs before the save, so for a new application entity.getId() is still null here. A
        // failure aborts before anything is written.
        CommonResponse<String> usedMnyRes = invoiceService.updateInvoiceUsedMnyBySave(voList, entity.getId());
        if (!usedMnyRes.isSuccess()) {
            throw new BusinessException(usedMnyRes.getMsg());
        }
        autoSetBillCode(entity);
        // Every save resets the receive-invoice flag to NO, whatever the caller sent.
        entity.setReceiveInvoiceFlag(ReceiveInvoiceFlagConst.NO);
        super.saveOrUpdateNoES(entity);
        Long id = entity.getId();
        List<PayInvoiceVO> invoiceVOList = updateInvoiceVOS(vo, id);
        List<PayContractSettleVO> settleVOList = updateSettleVOS(vo, id);
        List<PayContractDeductionVO> payContractDeductionVOS = updateDeductionVOS(vo, id);
        List<PayContractSalaryVO> payContractSalaryVOS = updateSalary(vo, id);//更新用工工资
        List<PayContractSummaryVO> payContractSummaryVOS = updateSummary(vo, id);//更新费用汇总
        // Invoices are re-read from the table so the returned list shows the stored rows, not the
        // result of updateInvoiceVOS.
        if (entity.getId() != null) {
            QueryWrapper wrapper = new QueryWrapper();
            wrapper.eq("payapply_id", entity.getId());
            invoiceVOList = invoiceService.list(wrapper);
        }
        // The header is re-read so the returned VO carries the values set during the save.
        PayContractEntity payContractEntity = super.getById(id);
        PayContractVO backVO = BeanMapper.map(payContractEntity, PayContractVO.class);
        backVO.setInvoiceVOList(BeanMapper.mapList(invoiceVOList, PayInvoiceVO.class));
        backVO.setSettleVOList(settleVOList);
        backVO.setDeductionVOList(payContractDeductionVOS);
        backVO.setContractSalaryList(payContractSalaryVOS);
        backVO.setContractSummaryList(payContractSummaryVOS);
        ProjectFinanceVO v = BeanMapper.map(payContractEntity, ProjectFinanceVO.class);
        backVO.setProjectFinanceVO(v);

        return backVO;
    }

    @Override
    public PayContractVO queryDetail(Long id) {
        PayContractEntity entity = selectById(id);

        PayContractVO vo = BeanMapper.map(entity, PayContractVO.class);
        QueryParam queryParam = new QueryParam();
        // One query object is reused for every child table. Each child is filtered by payapplyId
        // and ordered newest first.
        queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
        queryParam.getOrderMap().put("createTime", "desc");
        List<PayInvoiceEntity> invoiceEntityList = invoiceService.queryList(queryParam, false);
        vo.setInvoiceVOList(BeanMapper.mapList(invoiceEntityList, PayInvoiceVO.class));
        List<PayContractSettleEntity> settleEntityList = settleService.queryList(queryParam, false);
        vo.setSettleVOList(BeanMapper.mapList(settleEntityList, PayContractSettleVO.class));
        List<PayContractDeductionEntity> payContractDeductionEntities = contractDeductionService.queryList(queryParam, false);
        vo.setDeductionVOList(BeanMapper.mapList(payContractDeductionEntities, PayContractDeductionVO.class));

        List<PayContractSalaryEntity> salaryEntityList = payContractSalaryService.queryList(queryParam, false);
        vo.setContractSalaryList(BeanMapper.mapList(salaryEntityList, PayContractSalaryVO.class));

        List<PayContractSummaryEntity> summaryEntityList = payContractSummaryService.queryList(queryParam, false);
        vo.setContractSummaryList(BeanMapper.mapList(summaryEntityList, PayContractSummaryVO.class));

        List<PayRecordEntity> recordList = payRecordService.queryList(queryParam);
        vo.setRecordList(BeanMapper.mapList(recordList, PayRecordVO.class));
        vo.setProjectFinanceVO(BeanMapper.map(vo, ProjectFinanceVO.class));
        if(null!= vo.getPayMny()){
            vo.setPayMnyCn(NumberToCN.number2CN(vo.getPayMny()));
        }
        // This is the cumulative applied amount including this application. For example, apply 100
        // with 300 applied before gives 400.
        vo.setEndthisSumApplyMny(MathUtil.safeAdd(vo.getApplyMny(),vo.getSumApplyMny()));
        // The contract type must be non-null here, because unboxing a null would throw.
        if(vo.getContractType()==4){
            LambdaQueryWrapper<OneProjectCashflowEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(OneProjectCashflowEntity::getProjectId, vo.getProjectId());
            // getOne expects at most one cashflow row per project.
            OneProjectCashflowEntity oneEntity = oneProjectCashflowService.getOne(queryWrapper);
            if(null!=oneEntity){
                vo.setPayOrNot(oneEntity.getPayOrNot());
            }
            List<AdjustCodeVO> adjustCodeList = baseMapper.queryAdjustCodeList();
            if(CollectionUtils.isNotEmpty(adjustCodeList)){
                // toMap throws if two adjust codes share the same old code.
                Map<String, AdjustCodeVO> adjustCodeMap = adjustCodeList.stream().collect(Collectors.toMap(AdjustCodeVO::getOldCode, item -> item));
                AdjustCodeVO adjustCodeVO = adjustCodeMap.get(entity.getContractCode());
                if(adjustCodeVO!=null){
                    vo.setAdjustCode(adjustCodeVO.getNewCode());
                }
            }
        }
        return vo;
    }


    @Override
    public List<PayContractVO> queryExportList(QueryParam param) {
        param.setPageIndex(0);
        param.setPageSize(-1);
        List<PayContractVO> resVos =(List)queryPageJson(param, false).get("records");
        if(!resVos.isEmpty()){
            for (int i = 0; i < resVos.size(); i++) {
                PayContractVO vo = resVos.get(i);
                // Salary applications are labelled "工人工资-" plus the apply type name. Other rows
                // take the fee type name, or null when the code is unknown.
                if(vo.getSalaryFlag()!=null&&vo.getSalaryFlag()==1){
                    vo.setFeeTypeName("工人工资-"+vo.getApplyTypeName());
                }else {
                    ConstantTypeEnum enumByCode = ConstantTypeEnum.getEnumByCode(vo.getFeeType());
                    vo.setFeeTypeName(enumByCode!=null?enumByCode.getName():null);
                }

                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }

        }
        return resVos;
    }






    @Override
    public String delete(List<Long> ids) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        // Only rows of the current tenant are looked up. If none of the ids match, nothing is
        // removed.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<PayContractEntity> entityList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(entityList)) {

            //根据付款申请id获取相关的所有工人工资
            LambdaQueryWrapper<PayContractSalaryEntity> removeWrapper = new LambdaQueryWrapper<>();
            removeWrapper.in(PayContractSalaryEntity::getPayapplyId, ids);
            // Salary rows are captured before they are removed below, so their amounts can still
            // be written back at the end.
            List<PayContractSalaryEntity> removeSalaryList = payContractSalaryService.list(removeWrapper);

            super.removeByIds(ids, false);
            // This is called while the invoice rows for these applications still exist. They are
            // removed on the next line.
            invoiceService.updateInvoiceUsedMnyByDel(ids);
            invoiceService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            settleService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            payContractSalaryService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            payContractSummaryService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            QueryWrapper wrapper = new QueryWrapper();
            wrapper.in("payapply_id", ids);
            List<PayContractDeductionEntity> list = contractDeductionService.list(wrapper);
            if(CollectionUtils.isNotEmpty(list)){
                List<Long> dedIds = list.stream().map(PayContractDeductionEntity::getDeductionId).collect(Collectors.toList());
                // Deductions are marked unused first. Their link rows are removed only if that
                // update succeeds; otherwise the links stay.
                if(updateDeductionUseFlag(dedIds,0)){
                    contractDeductionService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
                }
            }
            // This uses the salary rows captured before deletion, because the table rows are gone
            // by now.
            writeBackAlreadyApplyMny(BeanMapper.mapList(removeSalaryList, PayContractSalaryVO.class));
        }
        return "删除成功！";
    }

    /**
     * Sets isUse to the given flag on every listed deduction and returns whether the update
     * succeeded. The caller passes a non-empty id list.
     */
    private boolean updateDeductionUseFlag(List<Long> dedIds, int flag) {
        LambdaUpdateWrapper<DeductionEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(DeductionEntity::getId, dedIds);
        updateWrapper.set(DeductionEntity::getIsUse,flag);
        return deductionService.update(updateWrapper);
    }
}
