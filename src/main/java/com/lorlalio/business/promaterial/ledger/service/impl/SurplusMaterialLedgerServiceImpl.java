/*
 * Validates an uploaded Excel sheet of surplus material ledger rows and sorts each row into a
 * success list or an error list. importUpload first checks every uploaded file's extension, reads
 * the last file it examined, and accepts exactly one sheet. Each row is mapped column by column
 * into a SurplusMaterialLedgerVO, and the row's project code is resolved through
 * promarketProjectSetApi. Failed checks append messages to a per-row warning string. The method
 * returns both lists and their counts as JSON and calls no save operation itself.
 */
package com.lorlalio.business.promaterial.ledger.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.market.api.IPromarketProjectSetApi;
import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.business.promaterial.ledger.bean.SurplusMaterialLedger;
import com.lorlalio.business.promaterial.ledger.mapper.SurplusMaterialLedgerMapper;
import com.lorlalio.business.promaterial.ledger.service.ISurplusMaterialLedgerService;
import com.lorlalio.business.promaterial.ledger.vo.SurplusMaterialLedgerVO;
import com.lorlalio.business.prosub.util.DetailIndexExcelReader;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 剩余物资台账
 *
 */
@Service
public class SurplusMaterialLedgerServiceImpl extends BaseServiceImpl<SurplusMaterialLedgerMapper, SurplusMaterialLedger> implements ISurplusMaterialLedgerService {

    /**
     * Remote project lookup, called once for each row that has a project code, to fill in the
     * project name and confirm that the code exists.
     */
    @Autowired
    private IPromarketProjectSetApi promarketProjectSetApi;




    @Override
    public CommonResponse<JSONObject> importUpload(HttpServletRequest request) {
        // The cast requires a multipart request; any other HttpServletRequest fails here with a
        // ClassCastException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        MultipartFile mf = null;
        boolean isFailed = false;
        // Every uploaded file's extension must be xls or xlsx, and the first file that fails stops
        // the scan. Afterwards mf holds the last file visited, and only that file is read below.
        for (Map.Entry entity : fileMap.entrySet()) {
            mf = (MultipartFile) entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slash, pipe, colon, question mark, asterisk, double quote, angle brackets and
            // control characters become underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        List<SurplusMaterialLedgerVO> successList = Lists.newArrayList();
        List<SurplusMaterialLedgerVO> errorList =new ArrayList<>();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        // The rows are read before the sheet count is checked, so the whole workbook is parsed
        // even when it is then rejected.
        List<List<String>> result = ExcelReader.readExcel(mf);
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        // Only exactly one sheet is accepted; a workbook with zero sheets or with several sheets
        // gets the outdated-template error.
        if (size != 1) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        boolean importFlag = true;
        // Each row must carry at least 15 cells, read by position from index 0 (project code) to
        // 14 (process state); a shorter row makes get throw IndexOutOfBoundsException.
        for (List<String> strings : result) {
            String warnType = "";
            SurplusMaterialLedgerVO surplusMaterialLedgerVO = new SurplusMaterialLedgerVO();
            surplusMaterialLedgerVO.setId(IdWorker.getId());
            String projectCode = strings.get(0);
            String materialAddress = strings.get(1);
            String materialName = strings.get(2);
            String specif = strings.get(3);
            String model = strings.get(4);
            String texture = strings.get(5);
            String unit = strings.get(6);
            String num = strings.get(7);
            String originalAmount = strings.get(8);
            String originalPrice = strings.get(9);
            String originalUnit = strings.get(10);
            String remark = strings.get(11);
            String contact = strings.get(12);
            String contactNumber = strings.get(13);
            String processState = strings.get(14);
            // 闲置 maps to state 0 and 已出售 to state 1. Any other text also becomes 0 but is kept as
            // the state name, and an empty cell gives 0 with no name. For example, 报废 gives state
            // 0 with name 报废.
            if(StringUtils.isNotEmpty(processState)){
                if("闲置".equals(processState)) surplusMaterialLedgerVO.setProcessState(0);
                else if("已出售".equals(processState)) surplusMaterialLedgerVO.setProcessState(1);
                else surplusMaterialLedgerVO.setProcessState(0);
                surplusMaterialLedgerVO.setProcessStateName(processState);
            }else {
                surplusMaterialLedgerVO.setProcessState(0);
            }
            // Each missing required field appends a bracketed message to warnType and clears
            // importFlag. Messages accumulate, so a row missing both contact number and contact
            // ends with two messages in one string.
            if(StringUtils.isNotEmpty(contactNumber)) surplusMaterialLedgerVO.setContactNumber(contactNumber);
            else {
                warnType += "[联系人电话]不能为空]";
                importFlag = false;
            }
            if(StringUtils.isNotEmpty(contact)) surplusMaterialLedgerVO.setContact(contact);
            else {
                warnType += "[联系人]不能为空]";
                importFlag = false;
            }
            surplusMaterialLedgerVO.setRemark(remark);
            // Quantity is required and must parse as a BigDecimal: 12.5 is kept, while 12,5 or abc
            // throws in the constructor, leaves num null and marks the row as an error.
            if(StringUtils.isNotEmpty(num)) {
                try {
                    surplusMaterialLedgerVO.setNum(new BigDecimal(num));
                } catch (Exception e) {
                    surplusMaterialLedgerVO.setNum(null);
                    warnType += "[数量]只能为数字或小数]";
                    importFlag = false;
                }
            }else {
                warnType += "[数量]不能为空]";
                importFlag = false;
            }
            // Amount and unit price are optional. An empty cell sets nothing and raises no
            // warning, a single slash stores null and is accepted, and any other value must parse
            // as a BigDecimal.
            if(StringUtils.isNotEmpty(originalAmount)) {
                try {
                    if ("/".equals(originalAmount))
                        surplusMaterialLedgerVO.setOriginalAmount(null);
                    else
                        surplusMaterialLedgerVO.setOriginalAmount(new BigDecimal(originalAmount));
                } catch (Exception e) {
                    surplusMaterialLedgerVO.setOriginalAmount(null);
                    warnType += "[金额]只能为数字或小数]";
                    importFlag = false;
                }
            }
            if(StringUtils.isNotEmpty(originalPrice)) {
                try {
                    if("/".equals(originalPrice))
                        surplusMaterialLedgerVO.setOriginalPrice(null);
                    else
                        surplusMaterialLedgerVO.setOriginalPrice(new BigDecimal(originalPrice));
                } catch (Exception e) {
                    surplusMaterialLedgerVO.setOriginalPrice(null);
                    warnType += "[单价]只能为数字或小数]";
                    importFlag = false;
                }
            }
            if(StringUtils.isNotEmpty(originalUnit))
                surplusMaterialLedgerVO.setOriginalUnit(originalUnit);
            else {
                warnType += "[供货单位]不能为空]";
                importFlag = false;
            }
            if(StringUtils.isNotEmpty(unit))
                surplusMaterialLedgerVO.setUnit(unit);
            else {
                warnType += "[单位]不能为空]";
                importFlag = false;
            }
            if(StringUtils.isNotEmpty(texture))
                surplusMaterialLedgerVO.setTexture(texture);
            else{
                warnType += "[材质]不能为空]";
                importFlag = false;
            }
            if(StringUtils.isNotEmpty(model))
                surplusMaterialLedgerVO.setModel(model);
            else{
                warnType += "[型号]不能为空]";
                importFlag = false;
            }
            if(StringUtils.isNotEmpty(specif))
                surplusMaterialLedgerVO.setSpecif(specif);
            else {
                warnType += "[规格]不能为空]";
                importFlag = false;
            }
            if(StringUtils.isNotEmpty(materialName))
                surplusMaterialLedgerVO.setMaterialName(materialName);
            else {
                warnType += "[物资名称]不能为空]";
                importFlag = false;
            }
            if(StringUtils.isNotEmpty(materialAddress))
                surplusMaterialLedgerVO.setMaterialAddress(materialAddress);
            else {
                warnType += "[物资地址]不能为空]";
                importFlag = false;
            }
            // A non-empty project code costs one remote call per row. Only a successful response
            // sets both the project name and the code; otherwise the row fails with a lookup
            // message.
            if(StringUtils.isEmpty(projectCode)){
                warnType += "[项目编码]不能为空]";
                importFlag = false;
            }else{
                CommonResponse<ProjectSetVO> projectSetVO = promarketProjectSetApi.queryDetailByCode(projectCode);
                if(projectSetVO.isSuccess()){
                    surplusMaterialLedgerVO.setProjectName(projectSetVO.getData().getName());
                    surplusMaterialLedgerVO.setProjectCode(projectCode);
                }else {
                    warnType += "[获取项目名称失败]";
                    importFlag = false;
                }
            }
            // The message string is stored even when it is empty, so rows in successList carry an
            // empty warnType.
            surplusMaterialLedgerVO.setWarnType(warnType);
            if(importFlag)
                successList.add(surplusMaterialLedgerVO);
            else
                errorList.add(surplusMaterialLedgerVO);
            // importFlag is shared across rows and is reset here; without the reset, one bad row
            // would push every following row into errorList.
            importFlag = true;
        }
        // An empty sheet yields two empty lists with successNum and errorNum both 0.
        JSONObject json = new JSONObject();
        json.put("successList",successList);
        json.put("errorList",errorList);
        json.put("successNum",successList.size());
        json.put("errorNum",errorList.size());
        CommonResponse<JSONObject> success  = CommonResponse.success(json);
        return success;
    }
}
