/*
 * Turns uploaded Excel sheets into framework-contract headers and their detail lines, with two
 * steps for each kind. An upload method checks every row and returns it in a success list or an
 * error list, each row carrying its warnings. A save method then persists the rows that are passed
 * back to it. Header rows are matched by name to customers, suppliers, an invoice-type list and
 * the project pool; detail rows are matched to an existing contract by code and to a material by
 * code. The upload methods make no save, update or remove call of their own, and saving details
 * also rewrites the totals of each contract touched.
 */
package com.lorlalio.business.promaterial.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameDetailEntity;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractFrameDetailMapper;
import com.lorlalio.business.promaterial.contract.service.IContractFrameDetailService;
import com.lorlalio.business.promaterial.contract.service.IContractFrameService;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameDetailImportVO;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameImportVO;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameVO;
import com.lorlalio.business.promaterial.utils.DateUtils;
import com.lorlalio.business.prosub.util.DetailIndexExcelReader;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.api.IShareCustomerApi;
import com.lorlalio.foundation.support.api.IShareSupplierApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Registered as the Spring bean contractFrameDetailService. removeByMap and saveOrUpdateBatch are
 * not defined here, so they come from the base class and act on detail entities, while header
 * records go through frameService.
 */
@Service("contractFrameDetailService")
public class ContractFrameDetailServiceImpl extends BaseServiceImpl<ContractFrameDetailMapper, ContractFrameDetailEntity> implements IContractFrameDetailService {
    /**
     * Looks up each detail row's material code and supplies name, spec, model, def1 and unit.
     */
    @Autowired
    IShareMaterialApi shareMaterialApi;
    /**
     * Resolves the customer column of header rows to a customer id.
     */
    @Autowired
    IShareCustomerApi shareCustomerApi;
    /**
     * Resolves the supplier column of header rows to a supplier id.
     */
    @Autowired
    IShareSupplierApi shareSupplierApi;
    /**
     * Resolves invoice-type names within one fixed document list.
     */
    @Autowired
    IDefdocApi defdocApi;
    /**
     * Resolves each comma-separated project name of a header row.
     */
    @Autowired
    IProjectPoolApi projectPoolApi;
    /**
     * Finds contracts by code during detail upload, saves header rows and writes recalculated
     * contract totals.
     */
    @Autowired
    IContractFrameService frameService;
    /**
     * Supplies the logged-in user whose employee id, name and mobile are stamped on every saved
     * header.
     */
    @Autowired
    private SessionManager sessionManager;

    @Override
    public CommonResponse<JSONObject> importUploadDetail(HttpServletRequest request) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        List<ContractFrameDetailImportVO> successList = new ArrayList<>();
        List<ContractFrameDetailImportVO> errorList = new ArrayList<>();
        StringBuilder comStr = new StringBuilder();
        // Every uploaded file is checked for an xls or xlsx extension, and the loop stops at the
        // first one that fails. After the loop mf holds the last file visited, and only that file
        // is read below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // 存在目录注入风险，清洗文件名
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);

            if(!("xls".equals(extName) || "xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }

        if(isFailed){
            return CommonResponse.error("文件格式不合法");
        }

        // The workbook must hold exactly one sheet, so a file with zero or two sheets is rejected
        // before any row is read.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if(size != 1) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        if(result != null && result.size() > 0){
            // Up to 10000 rows are accepted; 10001 rows are refused outright, and no row is
            // checked.
            if(result.size()>10000){
                return CommonResponse.error("框架合同明细超过10000条，请分批上传！");
            }
            // detailCodeList holds every material code already accepted in this upload, whatever
            // the contract. contractCodeMap caches contract code to id so each found contract is
            // queried once.
            List<String> detailCodeList = new ArrayList<>();
            HashMap<String, Long> contractCodeMap = new HashMap<>();
            boolean importFlag = true;
            // Each entry of result must have at least 18 cells. List.get throws for a shorter row,
            // and that ends the whole upload.
            for(int i=0; i<result.size(); i++){
                List<String> datas = result.get(i);
                ContractFrameDetailImportVO importVo = new ContractFrameDetailImportVO();
                String warnType = "";
                String contractCode = datas.get(0);
                String materialCode = datas.get(1);
                String numStr = datas.get(7);
                String detailTaxPriceStr = datas.get(8);
                String detailTaxRateStr = datas.get(9);
                String detailTaxMnyStr = datas.get(10);
                String detailPriceStr = datas.get(11);
                String detailMnyStr = datas.get(12);
                String detailTaxStr = datas.get(13);
                String picNo = datas.get(14);
                String standardNo = datas.get(15);
                String qualityLevel = datas.get(16);
                String remark = datas.get(17);
                // The same generated id is used as the row id and, as text, as its sourceId.
                Long id = IdWorker.getId();
                importVo.setId(id);
                importVo.setSourceId(id+"");
                importVo.setRowIndex(i+2);
                if(StringUtils.isNotEmpty(contractCode)){
                    importVo.setContractCode(contractCode);
                    // Only codes that were found are cached, so an unknown code is queried again
                    // on every row that repeats it.
                    if(contractCodeMap.containsKey(contractCode)){
                        importVo.setContractFrameId(contractCodeMap.get(contractCode));
                    }else{
                        QueryWrapper<ContractFrameEntity> query = new QueryWrapper<>();
                        query.eq("contract_code", contractCode);
                        ContractFrameEntity contractFrameEntity = frameService.getOne(query);
                        if(contractFrameEntity!=null){
                            importVo.setContractFrameId(contractFrameEntity.getId());
                            contractCodeMap.put(contractCode, contractFrameEntity.getId());
                        }else{
                            importVo.setContractFrameId(null);
                            // warnType collects one message for each failed check, so a single row
                            // can report several problems together.
                            warnType += contractCode+"在系统中未找到框架合同!\r\n";
                            importFlag=false;
                        }
                    }
                }else{
                    importVo.setContractCode(contractCode);
                    warnType += "[框架合同编码]"+"字段为空!\r\n";
                    importFlag = false;
                }
                if(StringUtils.isNotEmpty(materialCode)){
                    importVo.setMaterialCode(materialCode);
                    // A code counts as a duplicate only if an earlier row resolved it. For
                    // example, if rows 2 and 5 both hold code M1 and M1 exists, row 5 is flagged.
                    // If M1 is unknown, both rows fail the lookup instead.
                    if(detailCodeList.contains(materialCode)){
                        warnType += "[物料编码]"+materialCode+"重复!";
                        importFlag = false;
                    }else{
                        CommonResponse<MaterialVO> materialVOResponse = shareMaterialApi.queryMaterialByCode(materialCode);
                        // On a successful lookup, the catalogue's name, spec, model, def1 and unit
                        // replace the sheet's columns 2 to 6. On failure, those sheet columns are
                        // kept for display and the service's message is added to the warnings.
                        if(materialVOResponse.isSuccess()){
                            importVo.setMaterialCode(materialCode);
                            importVo.setMaterialId(materialVOResponse.getData().getId());
                            importVo.setMaterialName(materialVOResponse.getData().getName());
                            importVo.setSpec(materialVOResponse.getData().getSpec());
                            importVo.setModel(materialVOResponse.getData().getModel());
                            importVo.setDef1(materialVOResponse.getData().getDef1());
                            importVo.setUnitName(materialVOResponse.getData().getUnitName());
                            detailCodeList.add(materialCode);
                        }else{
                            importVo.setMaterialCode(materialCode);
                            importVo.setMaterialName(datas.get(2));
                            importVo.setSpec(datas.get(3));
                            importVo.setModel(datas.get(4));
                            importVo.setDef1(datas.get(5));
                            importVo.setUnitName(datas.get(6));
                            warnType += materialVOResponse.getMsg();
                            importFlag=false;
                        }
                    }
                }else{
                    importVo.setMaterialCode(null);
                    warnType += "[物料编码]"+"为空!\r\n";
                    importFlag = false;
                }
                // All seven amount columns must be non-empty before any is parsed, and one empty
                // column flags the whole group.
                if(StringUtils.isEmpty(numStr) || StringUtils.isEmpty(detailTaxPriceStr)
                        || StringUtils.isEmpty(detailTaxRateStr) || StringUtils.isEmpty(detailTaxMnyStr)
                        || StringUtils.isEmpty(detailPriceStr) || StringUtils.isEmpty(detailMnyStr)
                        || StringUtils.isEmpty(detailTaxStr)){
                    importVo.setNum(null);
                    warnType += "[采购数量]"+"[单价]"+"[税率]"+"[金额]"+"[单价(无税)]"+"[金额(无税)]"+"[税额]"+"其中有空值!";
                    importFlag = false;
                }else{
                    // The seven values are parsed together, and any exception clears all of them.
                    // For example, a tax price of "12.5" with a quantity of "abc" leaves every
                    // amount null, not just the quantity.
                    try {
                        importVo.setNum(new BigDecimal(numStr));
                        importVo.setDetailTaxPrice(new BigDecimal(detailTaxPriceStr));
                        importVo.setDetailTaxRate(new BigDecimal(detailTaxRateStr));
                        importVo.setDetailTaxMny(new BigDecimal(detailTaxMnyStr));
                        importVo.setDetailPrice(new BigDecimal(detailPriceStr));
                        importVo.setDetailMny(new BigDecimal(detailMnyStr));
                        importVo.setDetailTax(new BigDecimal(detailTaxStr));
                    }catch (Exception e){
                        importVo.setNum(null);
                        importVo.setDetailTaxPrice(null);
                        importVo.setDetailTaxRate(null);
                        importVo.setDetailTaxMny(null);
                        importVo.setDetailPrice(null);
                        importVo.setDetailMny(null);
                        importVo.setDetailTax(null);
                        warnType += "[采购数量]"+"[单价]"+"[税率]"+"[金额]"+"[单价(无税)]"+"[金额(无税)]"+"[税额]"+"只能为数字或小数!";
                        importFlag = false;
                    }
                }
                // The flag and warnings are recorded before the free-text columns are copied,
                // because drawing, standard, quality and memo are never checked.
                importVo.setImportFlag(importFlag);
                importVo.setWarnType(warnType);
                importVo.setDrawingNo(picNo);
                importVo.setStandardNo(standardNo);
                importVo.setQualityLevel(qualityLevel);
                importVo.setMemo(remark);
                if(importFlag){
                    successList.add(importVo);
                }else{
                    errorList.add(importVo);
                }
                // importFlag is declared outside the loop, so it is reset here. Without the reset,
                // one bad row would send every later row to errorList.
                importFlag = true;
            }
        }
        // successNum and errorNum are the two list sizes; for example, 7 good rows and 3 bad rows
        // give 7 and 3.
        JSONObject json = new JSONObject();
        json.put("successList", successList);
        json.put("errorList", errorList);
        json.put("successNum", successList.size());
        json.put("errorNum", errorList.size());
        CommonResponse<JSONObject> success = CommonResponse.success(json);
        success.setMsg(comStr.toString());

        return success;
    }

    @Override
    public CommonResponse<JSONObject> importUploadBase(HttpServletRequest request) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        List<ContractFrameImportVO> successList = new ArrayList<>();
        List<ContractFrameImportVO> errorList = new ArrayList<>();
        StringBuilder comStr = new StringBuilder();
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // 存在目录注入风险，清洗文件名
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);

            if(!("xls".equals(extName) || "xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }

        if(isFailed){
            return CommonResponse.error("文件格式不合法");
        }

        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if(size != 1) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        if(result != null && result.size() > 0){
            if(result.size()>10000){
                return CommonResponse.error("excel条数超过10000条，请分批上传！");
            }
            boolean importFlag = true;
            for(int i=0; i<result.size(); i++){
                List<String> datas = result.get(i);
                ContractFrameImportVO importVo = new ContractFrameImportVO();
                String warnType = "";
                // The columns are read out of order: 0 name, 1 code, 2 customer, 3 supplier, 4
                // sign date, 10 pricing type, 11 invoice type, 15 projects. Each row needs at
                // least 17 cells, or get throws.
                String contractName = datas.get(0);
                String contractCode = datas.get(1);
                String customerName = datas.get(2);
                String supplierName = datas.get(3);
                String signDate = datas.get(4);
                String invoiceTypeName = datas.get(11);
                String pricingType = datas.get(10);
                String project = datas.get(15);
                importVo.setId(IdWorker.getId());
                importVo.setRowIndex(i+2);
                if(StringUtils.isNotEmpty(customerName)){
                    // The lookup must both succeed and return data; either failure leaves the id
                    // null but keeps the typed name for display.
                    CommonResponse<CustomerVO> oneByName = shareCustomerApi.findOneByName(customerName, 999999L);
                    if(oneByName.isSuccess()&&oneByName.getData()!=null){
                        importVo.setCustomerId(oneByName.getData().getId());
                        importVo.setCustomerName(customerName);
                    }else{
                        importVo.setCustomerId(null);
                        importVo.setCustomerName(customerName);
                        warnType += "[甲方]在系统中未找到该客户！\r\n";
                        importFlag = false;
                    }
                }else{
                    importVo.setCustomerId(null);
                    importVo.setCustomerName(null);
                    warnType += "[甲方]"+"为空!\r\n";
                    importFlag = false;
                }
                if(StringUtils.isNotEmpty(supplierName)){
                    CommonResponse<SupplierVO> oneByName = shareSupplierApi.findOneByName(supplierName, 999999L);
                    if(oneByName.isSuccess()&&oneByName.getData()!=null){
                        importVo.setSupplierId(oneByName.getData().getId());
                        importVo.setSupplierName(supplierName);
                    }else{
                        importVo.setSupplierId(null);
                        importVo.setSupplierName(supplierName);
                        warnType += "[乙方]在系统中未找到该供应商！\r\n";
                        importFlag = false;
                    }
                }else{
                    importVo.setSupplierId(null);
                    importVo.setSupplierName(null);
                    warnType += "[乙方]"+"为空!\r\n";
                    importFlag = false;
                }
                // An empty invoice type is allowed and leaves both invoice fields unset without a
                // warning. A name that does not match clears the name as well.
                if(StringUtils.isNotEmpty(invoiceTypeName)){
                    CommonResponse<DefdocDetailVO> defDocByName = defdocApi.getDefDocByName(332576351763824735L, invoiceTypeName);
                    if(defDocByName.isSuccess() && defDocByName.getData()!=null){
                        importVo.setInvoiceTypeId(defDocByName.getData().getId());
                        importVo.setInvoiceTypeName(invoiceTypeName);
                    }else{
                        importVo.setInvoiceTypeId(null);
                        importVo.setInvoiceTypeName(null);
                        warnType += "[发票类型]与系统不匹配\r\n";
                        importFlag = false;
                    }
                }
                // Only three labels are accepted and stored as codes 1, 2 and 3. Any other text is
                // kept as typed and flags the row, and an empty cell is allowed.
                if(StringUtils.isNotEmpty(pricingType)){
                    if("固定单价".equals(pricingType)){
                        importVo.setPricingType("1");
                    }else if("浮动单价".equals(pricingType)){
                        importVo.setPricingType("2");
                    }else if("固定总价".equals(pricingType)){
                        importVo.setPricingType("3");
                    }else{
                        importVo.setPricingType(pricingType);
                        warnType += "[计价方式]字段值与系统不匹配\r\n";
                        importFlag = false;
                    }
                }
                if(StringUtils.isEmpty(contractName) || StringUtils.isEmpty(contractCode) || StringUtils.isEmpty(signDate)){
                    warnType += "[合同名称]"+"[合同编码]"+"[签订日期]其中有空值!\r\n";
                    importFlag = false;
                }else{
                    importVo.setContractName(contractName);
                    importVo.setContractCode(contractCode);
                    // DateUtils.createDate returning null is what marks the date as badly
                    // formatted. The raw text is kept in signDateStr, so the error row can still
                    // show it.
                    Date signDate2 = DateUtils.createDate(signDate);
                    importVo.setSignDateStr(signDate);
                    if(signDate2 == null){
                        importVo.setSignDate(null);
                        warnType += "[签订日期]字段值格式不正确，应为yyyy-MM-DD\r\n";
                        importFlag = false;
                    }else{
                        importVo.setSignDate(signDate2);
                    }
                }
                if(StringUtils.isNotEmpty(project)){
                    // Each comma-separated name is looked up on its own, and the first match is
                    // used. Ids, codes and names are appended with a trailing comma, and the id
                    // string is trimmed each time. For example, "A,B" with both found gives
                    // projectId "idA,idB".
                    String[] projectSplit = project.split(",");
                    String projectIds = "";
                    String projectCodes = "";
                    String projectNames = "";
                    for(String pro : projectSplit){
                        CommonResponse<List<ProjectPoolSetVO>> listCommonResponse = projectPoolApi.queryProjectListByNameAndTenantId(pro, 999999L);
                        if(listCommonResponse.isSuccess() && listCommonResponse.getData()!=null && listCommonResponse.getData().size()>0){
                            projectIds += listCommonResponse.getData().get(0).getId()+",";
                            projectCodes += listCommonResponse.getData().get(0).getCode()+",";
                            projectNames += listCommonResponse.getData().get(0).getName()+",";
                            importVo.setProjectId(projectIds.substring(0, projectIds.length()-1));
                            importVo.setProjectCode(projectCodes);
                            importVo.setProjectName(projectNames);
                        }else{
                            importVo.setProjectId(null);
                            importVo.setProjectCode(null);
                            importVo.setProjectName(pro);
                            warnType += pro + "执行项目在系统中未找到！\r\n";
                            importFlag = false;
                        }
                    }
                }else{
                    importVo.setProjectId(null);
                    importVo.setProjectName(null);
                    warnType += "[执行项目]"+"为空!\r\n";
                    importFlag = false;
                }
                // Apart from the tax rate, which must be a number, the columns copied below are not
                // checked and do not affect importFlag.
                importVo.setImportFlag(importFlag);
                importVo.setWarnType(warnType);
                importVo.setSignPlace(datas.get(5));
                importVo.setSupplierEmployeeName(datas.get(6));
                importVo.setSupplierEmployeeMobile(datas.get(7));
                importVo.setProjectPlace(datas.get(8));
                try {
                    // new BigDecimal throws for an empty or non-numeric cell, so a blank tax rate
                    // also sends the row to errorList.
                    importVo.setTaxRate(new BigDecimal(datas.get(9)));
                }catch (Exception e){
                    importVo.setTaxRate(null);
                    warnType += "[税率]只能为数字或小数!\r\n";
                    importFlag = false;
                    // The flag and warnings were already stored above, so they are written again
                    // to record this failure.
                    importVo.setImportFlag(importFlag);
                    importVo.setWarnType(warnType);
                }
                importVo.setBankAccountName(datas.get(12));
                importVo.setBankAccountCode(datas.get(13));
                // An unparsable effective date simply becomes null and does not flag the row.
                importVo.setEfficacyDate(DateUtils.createDate(datas.get(14)));
                importVo.setMemo(datas.get(16));
                if(importFlag){
                    successList.add(importVo);
                }else{
                    errorList.add(importVo);
                }
                // The flag is reset for the next row, for the same reason as in the detail upload.
                importFlag = true;
            }
        }
        JSONObject json = new JSONObject();
        json.put("successList", successList);
        json.put("errorList", errorList);
        json.put("successNum", successList.size());
        json.put("errorNum", errorList.size());
        CommonResponse<JSONObject> success = CommonResponse.success(json);
        success.setMsg(comStr.toString());

        return success;
    }

    @Override
    public CommonResponse<List<ContractFrameImportVO>> importSaveDataBase(List<ContractFrameImportVO> importVos) {
        List<ContractFrameVO> contractFrameVOs = BeanMapper.mapList(importVos, ContractFrameVO.class);
        for(ContractFrameVO frameVO : contractFrameVOs){
            UserContext userContextCache = sessionManager.getUserContext();
            frameVO.setCustomerEmployeeId(userContextCache.getEmployeeId());
            frameVO.setCustomerEmployeeName(userContextCache.getEmployeeName());
            frameVO.setCustomerEmployeeMobile(userContextCache.getUserMobile());

            frameService.saveOrUpdate(frameVO);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<List<ContractFrameDetailImportVO>> importSaveDataDetail(List<ContractFrameDetailImportVO> importVos) {
        List<ContractFrameDetailEntity> frameDetailEntityList = BeanMapper.mapList(importVos, ContractFrameDetailEntity.class);
        Map<Long, List<ContractFrameDetailEntity>> map = frameDetailEntityList.stream().collect(Collectors.groupingBy(ContractFrameDetailEntity::getContractFrameId));
        // Existing details are deleted before the batch save, so afterwards each touched contract
        // holds exactly the imported lines and no earlier ones. Contracts absent from importVos
        // keep their details.
        for(Long contractFrameId : map.keySet()){
            Map<String,Object> hashMap=new HashMap<>();
            hashMap.put("contract_frame_id",contractFrameId);
            removeByMap(hashMap);
        }
        // The batch size equals the list length, so all rows go in one batch.
        saveOrUpdateBatch(frameDetailEntityList, frameDetailEntityList.size(), false);
        for(Long contractFrameId : map.keySet()){
            List<ContractFrameDetailEntity> detailEntityList = map.get(contractFrameId);
            // Totals are summed from the imported rows rather than re-read. For example, lines
            // with tax amounts 100 and 50.5 set contract_tax_mny to 150.5, and contract_mny and
            // contract_tax are summed the same way.
            BigDecimal detailTaxMny = detailEntityList.stream().map(ContractFrameDetailEntity::getDetailTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal detailMny = detailEntityList.stream().map(ContractFrameDetailEntity::getDetailMny).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal detailTax = detailEntityList.stream().map(ContractFrameDetailEntity::getDetailTax).reduce(BigDecimal.ZERO, BigDecimal::add);
            UpdateWrapper<ContractFrameEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.eq("id", contractFrameId);
            updateWrapper.set("contract_tax_mny", detailTaxMny);
            updateWrapper.set("contract_mny", detailMny);
            updateWrapper.set("contract_tax", detailTax);
            // Only the three total columns of the contract with this id are updated; the other
            // header fields are left unchanged.
            frameService.update(updateWrapper);
        }

        return CommonResponse.success();
    }
}
