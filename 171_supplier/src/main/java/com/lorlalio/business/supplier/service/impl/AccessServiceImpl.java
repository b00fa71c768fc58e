/*
 * Saves supplier access applications, exports them, and parses uploaded bank-account spreadsheets.
 * Before a save, the record's social credit code and each bank account number are checked against
 * local records and against lists from the supplier web service. Only new records get a bill code,
 * which comes from the code-rule service. Export returns the current tenant's records within the
 * user's org subtree, with display names filled in. The Excel import writes nothing to the
 * database: it splits rows into valid and invalid lists and returns both, with counts, in a
 * JSONObject.
 */
package com.lorlalio.business.supplier.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.supplier.bean.AccessEntity;
import com.lorlalio.business.supplier.bean.BankAccountEntity;
import com.lorlalio.business.supplier.mapper.AccessMapper;
import com.lorlalio.business.supplier.service.IAccessService;
import com.lorlalio.business.supplier.service.IBankAccountService;
import com.lorlalio.business.supplier.utils.DetailIndexExcelReader;
import com.lorlalio.business.supplier.utils.FeignUtil;
import com.lorlalio.business.supplier.vo.AccessVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.ISupplierWebApi;
import com.lorlalio.foundation.support.vo.BankAccountVO;
import com.lorlalio.foundation.support.vo.BankVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("accessService")
public class AccessServiceImpl extends BaseServiceImpl<AccessMapper, AccessEntity> implements IAccessService {

    /**
     * Rule code sent to the code-rule service when a new record needs its bill code.
     */
    private static final String BILL_CODE = "SUPPLIER_ACCESS";
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IBankAccountService bankAccountService;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private FeignUtil feignUtil;
    @Autowired
    private ISupplierWebApi supplierWebApi;
    /**
         * 保存操作
     * @param saveorUpdateVO
     * @return
     */
    @Override
    public AccessVO saveOrUpdate(AccessVO saveorUpdateVO)
    {
        Long tenantId = InvocationInfoProxy.getTenantid();
        AccessEntity entity = BeanMapper.map(saveorUpdateVO, AccessEntity.class);
        // flag is 0 for a new record (null or 0 id) and 1 for an existing one. It is passed with
        // the id to both mapper duplicate lookups below.
        int flag = 1;
        if (entity.getId() == null || entity.getId() == 0){
            flag = 0;
            // A new record gets its bill code before any duplicate check runs, so the code is
            // requested even when the save is later refused. A failed call stops the save.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试！");
            }
            //设置单据编号
            entity.setBillCode(billCode.getData());
        }

        // The mapper's local credit codes come first and the web service's codes are appended to
        // that same list. The save is refused if the entity's code appears in either source.
        List<String> creditCodeList = baseMapper.querySocialCreditCode(tenantId, flag, entity.getId());
        CommonResponse<List<SupplierVO>> supplierRes = supplierWebApi.querySupplierList();
        // If the supplier list cannot be fetched, nothing is checked or saved and the else branch
        // throws.
        if (supplierRes.isSuccess()){
            if (CollectionUtil.isNotEmpty(supplierRes.getData())) {
                creditCodeList.addAll(supplierRes.getData().stream().map(SupplierVO::getSocialCreditCode).collect(Collectors.toList()));
            }
            if (creditCodeList.contains(entity.getSocialCreditCode())){
                throw new BusinessException("保存失败，该供应商已存在！");
            }
            List<BankAccountEntity> bankAccountList = entity.getBankAccountList();
            // Bank accounts are checked only when the entity carries some. Each account number
            // must be absent from both the local codes and the web service codes. The first clash
            // throws with that number, so no account is saved.
            if (CollectionUtil.isNotEmpty(bankAccountList)) {
                List<String> bankCodeList = bankAccountService.queryBankCode(tenantId, flag, entity.getId());
                CommonResponse<List<BankAccountVO>> bankRes = supplierWebApi.queryBankAccountList();
                if (!bankRes.isSuccess()) {
                    throw new BusinessException("网络异常，请刷新后重试！");
                }
                if (CollectionUtils.isNotEmpty(bankRes.getData())) {
                    bankCodeList.addAll(bankRes.getData().stream().map(BankAccountVO::getBankCode).collect(Collectors.toList()));
                }
                for (BankAccountEntity bankAccountEntity : bankAccountList) {
                    if (bankCodeList.contains(bankAccountEntity.getBankCode())){
                        throw new BusinessException("保存失败，银行账户"+bankAccountEntity.getBankCode()+"已存在！");
                    }
                }
            }

            // The apply time is reset to now on every successful save, including updates.
            entity.setApplyTime(new Date());
            this.saveOrUpdate(entity, false);
            // The VO is mapped from the entity after saving, so for a new record it carries the
            // bill code set above.
            AccessVO vo = BeanMapper.map(entity, AccessVO.class);
            return vo;
        }else {
            throw new BusinessException("网络异常，请刷新后重试！");
        }
    }

    /**
     * 导出
     * @param param
     * @param response
     * @param
     * @return
     */
    @Override
    public List<AccessVO> excelExport(QueryParam param, HttpServletResponse response){
        // Adds billCode and name to the caller's fuzzy-match fields. It then filters to the
        // current tenant and to the orgs returned as children of the current org, changing the
        // passed QueryParam in place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("name");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // The page index and page size are set here whatever the caller sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<AccessEntity> list = queryList(param);
        List<AccessVO> voList = BeanMapper.mapList(list, AccessVO.class);
        // Enterprise nature ids are turned into names through the defdoc map fetched for this
        // fixed id. An id with no entry gives a null name.
        Map<Long, String> defdocMap = feignUtil.getDefdocMap(304562056877981790L);
        if (CollectionUtil.isNotEmpty(voList)) {
            for (AccessVO vo : voList) {
                vo.setEnterpriseNatureName(defdocMap.get(vo.getEnterpriseNature()));
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }
        }
        return voList;
    }
    /**
     * 银行信息导入接口
     * @param request
     * @param response
     * @return
     */
    @Override
    public JSONObject bankImport(HttpServletRequest request, HttpServletResponse response){
        InvocationInfoProxy.getTenantid();
        // The request must be multipart, because it is cast to MultipartHttpServletRequest without
        // a check.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        /**
         * 验证导入的文件格式
         */
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            String extName = null;
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if ("xls".equals(extName) || "xlsx".equals(extName)) {
                continue;
            }
            else {
                isFailed = true;
                break;
            }
        }
        JSONObject resp = new JSONObject();
        if (isFailed) {
            throw new BusinessException("文件格式不合法");
        }
        List<List<String>> result = DetailIndexExcelReader.readExcel(mf);
        com.lorlalio.business.supplier.vo.BankAccountVO vo = null;
        // A null or empty sheet throws "Excel为空". More than 10000 rows are refused before the bank
        // archive is queried.
        if (result != null && result.size() > 0) {
            if (result.size() > 10000) {
                throw new BusinessException("分类数据超过10000条，请分批上传！");
            }
            CommonResponse<List<BankVO>> commonResponse = supplierWebApi.queryBankList();
            List<BankVO> bankVOList = new ArrayList<>();
            if (commonResponse.isSuccess() && CollectionUtils.isNotEmpty(commonResponse.getData())) {
                //获取所有银行档案信息
                bankVOList = commonResponse.getData();
                // Bank archive entries are indexed by bank name and by category name. Where two
                // entries share a key the first one wins, so each category name maps to one of its
                // banks.
                Map<String, BankVO> accountNameMap = bankVOList.stream().collect(Collectors.toMap(BankVO::getName, Function.identity(), (a, b) -> a));
                Map<String, BankVO> categoryNameMap = bankVOList.stream().collect(Collectors.toMap(BankVO::getBankCategoryName, Function.identity(), (a, b) -> a));
                // Maps each account number to the row index where it first appeared.
                Map<String, Integer> indexMap = new HashMap<>();
                List<com.lorlalio.business.supplier.vo.BankAccountVO> successList = new ArrayList<>();
                List<com.lorlalio.business.supplier.vo.BankAccountVO> errorList = new ArrayList<>();
                // Becomes true at the first row whose default column says 是. After that, later 是
                // rows are rejected.
                Boolean defaultFlag = false;
                // Cells are read by position, so every row needs at least six: account, holder
                // name, bank, category, memo and default.
                for (int i = 0; i < result.size(); i++) {
                    List<String> datas = result.get(i);
                    vo = new com.lorlalio.business.supplier.vo.BankAccountVO();
                    //当前Excel位置
                    vo.setExcelIndex(i + 2);
                    // warnType collects every problem found in the row and flag marks the row
                    // invalid. Apart from a repeated account number, no problem stops the import.
                    String warnType = "";
                    boolean flag = false;
                    //账号
                    String bankCode = datas.get(0);
                    //户名
                    String bankAccount = datas.get(1);
                    //开户银行
                    String bankName = datas.get(2);
                    //银行类别
                    String categoryName = datas.get(3);
                    //备注
                    String memo = datas.get(4);
                    //id
                    Long pk = IdWorker.getId();
                    pk.toString();
                    vo.setId(pk);
                    if (StringUtils.isEmpty(bankCode)) {
                        vo.setBankCode(null);
                        warnType += "[账户为空]";
                        flag = true;
                    }else {
                        // A repeated account number aborts the whole import. For example, if the
                        // rows at i = 1 and i = 5 share a number, the message names rows 7 and 3.
                        if (indexMap.containsKey(bankCode)) {
                            throw new BusinessException("第" + (i + 2) + "行账号和第" + (indexMap.get(bankCode) + 2) + "行重复");
                        }
                        indexMap.put(bankCode, i);
                        //账户信息存入
                        vo.setBankCode(bankCode);
                    }
                    if (StringUtils.isEmpty(bankAccount)) {
                        vo.setBankAccount(null);
                        warnType +=  "[户名为空]";
                        flag = true;
                    }else {
                        //账户信息存入
                        vo.setBankAccount(bankAccount);
                    }
                    if (StringUtils.isEmpty(bankName)) {
                        vo.setBankName(null);
                        warnType +=  "[开户银行为空]";
                        flag = true;
                    }else if (accountNameMap.containsKey(bankName)){
                        BankVO bankVO = accountNameMap.get(bankName);
                        vo.setBankId(bankVO.getId());
                        vo.setBankName(bankName);
                        //判断类别是否一致
                        if (StringUtils.isNotEmpty(categoryName)){
                            if (Objects.equals(bankVO.getBankCategoryName(), categoryName)){
                                vo.setCategoryId(bankVO.getBankCategoryId());
                                vo.setCategoryName(bankVO.getBankCategoryName());
                            }else {
                                warnType +=  "[开户银行不在该银行类别下”&&”]";
                                flag = true;
                            }
                        }
                    }else {
                        vo.setBankName(null);
                        warnType +=  "[银行档案中不存在该开户银行”&&”]";
                        flag = true;
                    }
                    //账户信息存入
                    vo.setMemo(memo);
                    // The category is checked again on its own against all archive categories. So
                    // a row whose category exists but differs from its bank's still gets
                    // categoryName here, while the mismatch warning above keeps the row in error.
                    if (StringUtils.isEmpty(categoryName)) {
                        vo.setCategoryName(null);
                        warnType +=  "[银行类别为空]";
                        flag = true;
                    }else if (categoryNameMap.containsKey(categoryName)){
                        vo.setCategoryName(categoryName);
                    }else {
                        vo.setCategoryName(null);
                        warnType +=  "[银行档案中不存在该银行类别”&&”]";
                        flag = true;
                    }
                    // Default column: empty is an error, 是 gives 1, and any other text gives 0. A
                    // second 是 row is cleared to null and marked in error. The first 是 row sets
                    // defaultFlag even if that row fails for other reasons.
                    if (StringUtils.isEmpty(datas.get(5))) {
                        vo.setDefaultFlag(null);
                        warnType += "[默认为空]";
                        flag = true;
                    }else if ("是".equals(datas.get(5))){
                        vo.setDefaultFlag(1);
                        if (defaultFlag) {
                            vo.setDefaultFlag(null);
                            warnType += "[只能有一个默认为”是”的银行账户]";
                            flag = true;
                        }
                        defaultFlag = true;
                    }else {
                        vo.setDefaultFlag(0);
                    }
                    // Every row is tagged as an add. Valid rows go to successList; the others
                    // carry their warnings into errorList.
                    vo.setImportFlag(!flag);
                    vo.setRowState("add");
                    if (flag) {
                        vo.setWarnType(warnType);
                        errorList.add(vo);
                    } else {
                        successList.add(vo);
                    }
                }
                // The caller receives both lists plus successNum and errorNum, the sizes of those
                // lists.
                resp.put("successList", successList);
                resp.put("errorList", errorList);
                resp.put("successNum", successList.size());
                resp.put("errorNum", errorList.size());
                return resp;
            }else {
                // Reached when the bank archive call fails or returns no banks, since the name
                // lookups above cannot be built without it.
                throw new BusinessException("查询银行档案失败，请重新上传！");
            }
        } else {
            throw new BusinessException("Excel为空");
        }
    }
}
