/*
 * Records salary grant payments against a pay application and keeps the paid totals on the summary
 * rows in step. payForGrant and payForGrantNoCantract follow the same order: fullGrantInfo
 * prepares the grant rows on the entity, recordService saves the pay record, and a write-back
 * method adds each row's amount to its summary row. The contract flow writes back to the contract
 * salary summary, and the no-contract flow writes back to the sporadic summary. excelImport is
 * separate: it checks and matches spreadsheet rows against the same summary tables and returns
 * them split into success and error lists.
 */
package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.PayContractSummaryEntity;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.business.finance.bean.PayRecordSalaryGrantEntity;
import com.lorlalio.business.finance.bean.PaySporadicSummaryEntity;
import com.lorlalio.business.finance.mapper.PayRecordSalaryGrantMapper;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSummaryService;
import com.lorlalio.business.finance.service.IPayRecordSalaryGrantService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IPaySporadicSummaryService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.vo.PayRecordSalaryGrantVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import io.micrometer.core.instrument.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("payRecordSalaryGrantService")
public class PayRecordSalaryGrantServiceImpl extends BaseServiceImpl<PayRecordSalaryGrantMapper, PayRecordSalaryGrantEntity> implements IPayRecordSalaryGrantService {

    /**
     * summaryService and payContractSummaryService have the same type. The first is used by
     * fullGrantInfo and writeBackLaborSalarySumPayMny, the second by excelImport.
     */
    @Autowired
    IPayContractSummaryService summaryService;
    @Autowired
    IPaySporadicSummaryService paySporadicSummaryService;
    @Autowired
    private IPayContractService contractService;
    @Autowired
    private IPayRecordService recordService;
    @Autowired
    private IPaySporadicService sporadicService;
    @Autowired
    private IPayContractSummaryService payContractSummaryService;
    @Autowired
    private IBillCodeApi billCodeApi;


    /**
     * String.matches must match the whole input, so the anchors and the alternation together
     * accept a card number of exactly 16 or exactly 19 digits.
     */
    private static final String regex = "^\\d{16}|\\d{19}$";//银行卡正则校验
    /**
     * Accepts 15 digits, 18 digits, or 17 digits followed by X or x.
     */
    private static final String IdCardRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";//身份证正则校验


    /**
     * Rule code passed to billCodeApi when fullGrantInfo asks for a batch of bill codes.
     */
    private final String SALARY_GRANT = "SALARY_GRANT";

    /**
     * 写回人力工资汇总表的已支付金额
     */
    @Override
    public void writeBackLaborSalarySumPayMny(Long payapplyId, PayRecordEntity entity, List<PayRecordSalaryGrantEntity> payRecordSalaryGrantList, boolean isAdd) {
        // Each grant row adjusts its summary row by its own payMny: added when isAdd is true,
        // subtracted otherwise. For example, a summary payMny of 300 and a grant of 200 give 500
        // when adding and 100 when subtracting. If selectById finds no row, the value written is
        // zero.
        for (PayRecordSalaryGrantEntity payRecordSalaryGrantEntity : payRecordSalaryGrantList) {
            Long salarySummaryId = payRecordSalaryGrantEntity.getSalarySummaryId();//人力工资汇总表ID
            PayContractSummaryEntity payContractSummaryEntity = summaryService.selectById(salarySummaryId);
            BigDecimal payMny = BigDecimal.ZERO;
            if (payContractSummaryEntity != null) {
                BigDecimal _payMny = payContractSummaryEntity.getPayMny();
                payMny = isAdd ? MathUtil.safeAdd(_payMny, payRecordSalaryGrantEntity.getPayMny()) : MathUtil.safeSub(_payMny, payRecordSalaryGrantEntity.getPayMny());
            }
            // The update is keyed only by the summary id and sets the recomputed total, so it
            // overwrites whatever payMny the row held.
            LambdaUpdateWrapper<PayContractSummaryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, salarySummaryId);
            updateWrapper.set(PayContractSummaryEntity::getPayMny, payMny);
            summaryService.update(updateWrapper);
        }
    }


    @Override
    public List<PayRecordSalaryGrantVO> querySalaryGrantVOPage(QueryWrapper wrapper, String salaryMonth, Page<PayRecordSalaryGrantVO> page) {
        return baseMapper.querySalaryGrantVOPage(wrapper, salaryMonth, page);
    }

    /**
     * Passes the wrapper, month, page and workerIds straight to the mapper query.
     */
    @Override
    public List<PayRecordSalaryGrantVO> queryTeamSalaryGrantList(QueryWrapper wrapper, String salaryMonth, Page<PayRecordSalaryGrantVO> page, List<Long> workerIds) {
        return baseMapper.queryTeamSalaryGrantList(wrapper, salaryMonth, page, workerIds);
    }

    /**
     * Source 1 tags the grant rows as coming from the contract flow. fullGrantInfo must run first,
     * because in batch mode it builds the list and sets it on the entity; the save and the
     * write-back both read that list.
     */
    @Override
    public boolean payForGrant(PayRecordEntity entity, boolean hasContract, boolean isBatchPay) {
        this.fullGrantInfo(entity, 1, isBatchPay);

        //保存实付信息
        recordService.saveOrUpdateNoES(entity);
        //工资汇总表回写已支付金额
        writeBackLaborSalarySumPayMny(entity.getPayapplyId(), entity, entity.getPayRecordSalaryGrantList(), true);
        return true;
    }

    /**
     * Builds or completes the grant rows on entity, drops rows with a zero payment, and stamps the
     * rest with bill codes, header fields, the pay time and the source.
     */
    private void fullGrantInfo(PayRecordEntity entity, Integer source, boolean isBatchPay) {

        List<PayRecordSalaryGrantEntity> payRecordSalaryGrantList = new ArrayList<>();
        // Outside batch mode the caller's list is used directly, so the removeIf below shrinks the
        // entity's own list.
        if (!isBatchPay) {
            payRecordSalaryGrantList = entity.getPayRecordSalaryGrantList();
        } else {
            // Batch mode creates one grant row for every contract summary row of the pay
            // application, copying the worker, team, bank and amount fields.
            Long payapplyId = entity.getPayapplyId();
            LambdaUpdateWrapper<PayContractSummaryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(PayContractSummaryEntity::getPayapplyId, payapplyId);
            List<PayContractSummaryEntity> list = summaryService.list(wrapper);
            for (PayContractSummaryEntity summary : list) {
                PayRecordSalaryGrantEntity grant = new PayRecordSalaryGrantEntity();

                grant.setPayapplyId(payapplyId);
                grant.setSalarySummaryId(summary.getId());
                grant.setSalaryMonth(summary.getSalaryMonth());
                grant.setWorkerId(summary.getWorkerId());
                grant.setWorkerName(summary.getWorkerName());
                grant.setSex(summary.getSex());
                grant.setPhone(summary.getPhone());
                grant.setIdCard(summary.getIdCard());
                grant.setTeamId(summary.getTeamId());
                grant.setTeamName(summary.getTeamName());
                grant.setWorkType(summary.getWorkType());
                grant.setWorkTypeName(summary.getWorkTypeName());
                grant.setBankCard(summary.getBankCard());
                grant.setBankName(summary.getBankName());
                grant.setShouldSalaryMny(summary.getShouldSalaryMny());
                grant.setApplyMny(summary.getApplyMny());
                // 本期支付=申请金额-累计已付金额（汇总表已支付金额）
                grant.setPayMny(ComputeUtil.safeSub(summary.getApplyMny(), summary.getPayMny()));
                // 支付比例=本期支付占申请金额的百分比
                grant.setPayRatio(ComputeUtil.bigDecimalPercent(grant.getPayMny(), grant.getApplyMny(), 2));
                grant.setMemo("批量支付");
                // Each built row is marked "add", and its memo shows it came from batch payment.
                grant.setRowState("add");
                payRecordSalaryGrantList.add(grant);
            }
            // The built list is put on the entity so that recordService and the write-back see the
            // same rows.
            entity.setPayRecordSalaryGrantList(payRecordSalaryGrantList);
        }
        if (CollectionUtils.isNotEmpty(payRecordSalaryGrantList)) {
            // 删除本期支付为0的记录
            payRecordSalaryGrantList.removeIf(item -> ComputeUtil.equals(item.getPayMny(), BigDecimal.ZERO));
            if (CollectionUtils.isNotEmpty(payRecordSalaryGrantList)) {
                Long tenantId = InvocationInfoProxy.getTenantid();
                List<String> billCodeData = null;

                // Exactly one code is requested per remaining row, and the counter i pairs the
                // i-th code with the i-th row.
                CommonResponse<List<String>> billCode = billCodeApi.getCodeBatchByRuleCode(SALARY_GRANT, tenantId, payRecordSalaryGrantList.size());
                if (billCode.isSuccess()) {
                    billCodeData = billCode.getData();
                } else {
                    // A failed code request aborts with a BusinessException before the callers
                    // reach the save or the write-back.
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                int i = 0;
                for (PayRecordSalaryGrantEntity grantEntity : payRecordSalaryGrantList) {
                    grantEntity.setBillCode(billCodeData.get(i));
                    grantEntity.setContractId(entity.getContractId());
                    grantEntity.setContractName(entity.getContractName());
                    grantEntity.setAckFlag(0);
                    grantEntity.setOrgId(entity.getOrgId());
                    grantEntity.setOrgName(entity.getOrgName());
                    grantEntity.setProjectId(entity.getProjectId());
                    grantEntity.setProjectName(entity.getProjectName());
                    grantEntity.setSupplierId(entity.getReceiveUnitId());
                    grantEntity.setSupplierName(entity.getReceiveUnitName());
                    // Every row in the batch gets the current time. The source is 1 from
                    // payForGrant and 2 from payForGrantNoCantract.
                    grantEntity.setPayTime(new Date());
                    grantEntity.setSource(source);
                    i++;
                }
            }
        }
    }

    /**
     * sourceId is parsed as a Long and names the pay application that rows are matched within. A
     * blank sourceType matches against contract summary rows; any other value matches against
     * sporadic summary rows.
     */
    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Long id = Long.parseLong(request.getParameter("sourceId"));
        String sourceType = request.getParameter("sourceType").toString();
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file must have an xls or xlsx extension. mf is left holding the last file
        // in the map, and that is the file read below.
        for (Map.Entry<String, MultipartFile> entry : fileMap.entrySet()) { // 遍历map的value
            // 校验文件格式
            mf = entry.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slashes, pipes, colons, question marks, asterisks, quotes, angle brackets and
            // control characters become underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        // Row 0 is the header and must have exactly five cells: name, ID card, bank card, memo and
        // this-period payment.
        List<List<String>> result = ExcelReader.readExcel(mf);
        List<PayRecordSalaryGrantVO> successList = new ArrayList<>();
        List<PayRecordSalaryGrantVO> errorList = new ArrayList<>();
        if (result != null && result.size() > 0) {
            if (result.get(0).size() != 5) {
                throw new BusinessException("请按照导入模板导入数据");
            }
            // The count includes the header row, so at most 9999 rows, header included, are
            // accepted.
            if (result.size() >= 10000) {
                throw new BusinessException("文件数据不能超过10000行，超过请分批次多次导入");
            }
            // Each map remembers the sheet row where a value first appeared, so a later repeat can
            // name both rows. payMap does the same for matched summary ids.
            Map<String, Integer> idCardMap = new HashMap<>();
            Map<String, Integer> nameMap = new HashMap<>();
            Map<String, Integer> bankCardMap = new HashMap<>();
            Map<Long, Integer> payMap = new HashMap<>();

            for (int i = 1; i < result.size(); i++) {
                StringBuilder errMsg = new StringBuilder();
                // Data index i is reported as sheet row i+2, so the first data row (i=1) is shown
                // as row 3.
                int rowNum = i + 2;//表格行号
                List<String> datas = result.get(i);
                PayRecordSalaryGrantVO salaryDetailVO = new PayRecordSalaryGrantVO();
                //姓名
                if (datas.get(0) != null && StringUtils.isNotBlank(datas.get(0))) {
                    String name = datas.get(0).trim();
                    // A repeated name adds an error, but the name is still set on the row so that
                    // matching can run.
                    if (!nameMap.containsKey(name)) {
                        nameMap.put(name, rowNum);
                    } else {
                        errMsg.append("`表格内" + nameMap.get(name) + "行与" + rowNum + "行姓名重复`");
                    }
                    salaryDetailVO.setWorkerName(name);
                }

                //身份证号
                if (datas.get(1) != null && StringUtils.isNotBlank(datas.get(1))) {
                    String idCard = datas.get(1).trim();
                    if (!idCardMap.containsKey(idCard)) {
                        // Only the first occurrence of an ID card is checked for format; a repeat
                        // gets only the duplicate message.
                        if (!idCard.matches(IdCardRegex)) {
                            errMsg.append("`填写身份证号错误`");
                        }
                        idCardMap.put(idCard, rowNum);
                    } else {
                        errMsg.append("`表格内" + idCardMap.get(idCard) + "行与" + rowNum + "行身份证号重复`");
                    }
                    salaryDetailVO.setIdCard(idCard);
                }
                //银行卡号
                if (StringUtils.isNotBlank(datas.get(2))) {
                    String bankCard = datas.get(2).trim();
                    if (!bankCardMap.containsKey(bankCard)) {
                        // Bank cards follow the same rule: the format is checked on the first
                        // occurrence and duplicates are reported.
                        if (!bankCard.matches(regex)) {
                            errMsg.append("`银行卡号填写错误`");
                        }
                        bankCardMap.put(bankCard, rowNum);
                    } else {
                        errMsg.append("`表格内" + bankCardMap.get(bankCard) + "行与" + rowNum + "行银行卡号重复`");
                    }
                    salaryDetailVO.setBankCard(bankCard);
                }
                //备注
                salaryDetailVO.setMemo(datas.get(3));
                //本期支付
                if (StringUtils.isNotBlank(datas.get(4))) {
                    try {
                        // A value that is not a number leaves payMny unset and records an error.
                        salaryDetailVO.setPayMny(new BigDecimal(datas.get(4)));
                    } catch (Exception e) {
                        errMsg.append("`本期支付为必须为数字`");
                    }
                } else {
                    errMsg.append("`本期支付为必填项`");
                }
                // 校验姓名、身份证号、银行卡号至少填写一个
                if (!StringUtils.isNotBlank(salaryDetailVO.getWorkerName()) && !StringUtils.isNotBlank(salaryDetailVO.getIdCard()) && !StringUtils.isNotBlank(salaryDetailVO.getBankCard())) {
                    errMsg.append("`姓名,身份证号,银行卡号最少填写一个`");
                } else if (StringUtils.isBlank(sourceType)) {
                    QueryWrapper<PayContractSummaryEntity> objectQueryWrapper = new QueryWrapper<>();
                    objectQueryWrapper.eq("payapply_id", id);//付款申请单id
                    objectQueryWrapper.eq(salaryDetailVO.getWorkerName() != null, "worker_name", salaryDetailVO.getWorkerName());
                    objectQueryWrapper.eq(salaryDetailVO.getIdCard() != null, "id_card", salaryDetailVO.getIdCard());
                    objectQueryWrapper.eq(salaryDetailVO.getBankCard() != null, "bank_card", salaryDetailVO.getBankCard());
                    List<PayContractSummaryEntity> list = payContractSummaryService.list(objectQueryWrapper);
                    // Exactly one matching summary row is required; zero matches or more than one
                    // are both reported as errors.
                    if (list.size() == 0) {
                        errMsg.append("`本行未匹配子表数据`");
                    } else if (list.size() > 1) {
                        errMsg.append("`匹配多行子表，无法导入`");
                    } else if (list.size() == 1) {
                        // payMap catches two sheet rows that resolve to the same summary row; the
                        // later row gets the error.
                        if (!payMap.containsKey(list.get(0).getId())) {
                            payMap.put(list.get(0).getId(), rowNum);
                            //设置原始数据id
                            salaryDetailVO.setId(list.get(0).getId());
                            // 本次支付超过申请金额限制，本次支付=申请金额-已付金额
                            BigDecimal surplusPayMny = ComputeUtil.safeSub(list.get(0).getApplyMny(), list.get(0).getPayMny());
                            if (ComputeUtil.isGreaterThan(salaryDetailVO.getPayMny(), surplusPayMny)) {
                                salaryDetailVO.setPayMny(surplusPayMny);
                            }
                        } else {
                            errMsg.append("`表格内" + rowNum + "行与" + payMap.get(list.get(0).getId()) + "行匹配重复`");
                        }
                    }
                } else {
                    // Same matching, duplicate check and cap as the contract branch, run against
                    // the sporadic summary table.
                    QueryWrapper<PaySporadicSummaryEntity> objectQueryWrapper = new QueryWrapper<>();
                    objectQueryWrapper.eq("payapply_id", id);//付款申请单id
                    objectQueryWrapper.eq(salaryDetailVO.getWorkerName() != null, "worker_name", salaryDetailVO.getWorkerName());
                    objectQueryWrapper.eq(salaryDetailVO.getIdCard() != null, "id_card", salaryDetailVO.getIdCard());
                    objectQueryWrapper.eq(salaryDetailVO.getBankCard() != null, "bank_card", salaryDetailVO.getBankCard());
                    List<PaySporadicSummaryEntity> list = paySporadicSummaryService.list(objectQueryWrapper);
                    if (list.size() == 0) {
                        errMsg.append("`本行未匹配子表数据`");
                    } else if (list.size() > 1) {
                        errMsg.append("`匹配多行子表，无法导入`");
                    } else if (list.size() == 1) {
                        if (!payMap.containsKey(list.get(0).getId())) {
                            payMap.put(list.get(0).getId(), rowNum);
                            salaryDetailVO.setId(list.get(0).getId());
                            // 本次支付超过申请金额限制，本次支付=申请金额-已付金额
                            BigDecimal surplusPayMny = ComputeUtil.safeSub(list.get(0).getApplyMny(), list.get(0).getPayMny());
                            if (ComputeUtil.isGreaterThan(salaryDetailVO.getPayMny(), surplusPayMny)) {
                                salaryDetailVO.setPayMny(surplusPayMny);
                            }
                        } else {
                            errMsg.append("`表格内" + rowNum + "行与、" + payMap.get(list.get(0).getId()) + "行匹配重复`");
                        }
                    }
                }
                // A row with no collected messages goes to successList; all others go to errorList
                // with their messages attached.
                salaryDetailVO.setErrorMessage(errMsg.toString());
                if (StringUtils.isBlank(salaryDetailVO.getErrorMessage())) {
                    successList.add(salaryDetailVO);
                } else {
                    errorList.add(salaryDetailVO);
                }
            }
        }
        // Nothing is saved here: the caller receives both lists and decides what to submit.
        JSONObject json = new JSONObject();
        json.put("successList", successList);
        json.put("errorList", errorList);
        return CommonResponse.success(json);
    }

    /**
     * Source 2 tags the rows as coming from the no-contract flow, and the paid amounts are written
     * back to the sporadic summary instead of the contract summary.
     */
    @Override
    public boolean payForGrantNoCantract(PayRecordEntity entity, boolean hasContract, boolean isBatchPay) {
        this.fullGrantInfo(entity, 2, isBatchPay);

        //保存实付信息
        recordService.saveOrUpdateNoES(entity);
        //工资汇总表回写已支付金额
        writeBackLaborSalarySumPayMnyNoContract(entity.getPayapplyId(), entity, entity.getPayRecordSalaryGrantList(), true);
        return true;
    }

    /**
     * 无合同零星支付写回零星支付汇总表的已支付金额
     */
    public void writeBackLaborSalarySumPayMnyNoContract(Long payapplyId, PayRecordEntity entity, List<PayRecordSalaryGrantEntity> payRecordSalaryGrantList, boolean isAdd) {
        // Same add-or-subtract rule as writeBackLaborSalarySumPayMny, but salarySummaryId is read
        // as a sporadic summary id. A missing row again leads to zero being written.
        for (PayRecordSalaryGrantEntity payRecordSalaryGrantEntity : payRecordSalaryGrantList) {
            Long salarySummaryId = payRecordSalaryGrantEntity.getSalarySummaryId();//零星支付汇总表ID
            PaySporadicSummaryEntity paySporadicSummaryEntity = paySporadicSummaryService.selectById(salarySummaryId);
            BigDecimal payMny = BigDecimal.ZERO;
            if (paySporadicSummaryEntity != null) {
                BigDecimal _payMny = paySporadicSummaryEntity.getPayMny();
                payMny = isAdd ? MathUtil.safeAdd(_payMny, payRecordSalaryGrantEntity.getPayMny()) : MathUtil.safeSub(_payMny, payRecordSalaryGrantEntity.getPayMny());
            }
            LambdaUpdateWrapper<PaySporadicSummaryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, salarySummaryId);
            updateWrapper.set(PaySporadicSummaryEntity::getPayMny, payMny);
            paySporadicSummaryService.update(updateWrapper);
        }
    }
}
