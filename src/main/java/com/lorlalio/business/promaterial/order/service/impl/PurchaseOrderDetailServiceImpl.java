/*
 * Turns one uploaded Excel sheet of purchase order detail rows into PurchaseOrderDetailVO objects
 * and sorts them into valid and invalid rows, which it returns as JSON. Every uploaded file must
 * have an xls or xlsx extension, but only the last file the loop visits is read. That file must
 * have exactly one sheet and at most 10000 rows. Each row is read by fixed column position 0–18.
 * Its problems are collected into one message and a flag that decides the list it joins. Nothing
 * is saved here; the caller gets both lists.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderDetailEntity;
import com.lorlalio.business.promaterial.order.mapper.PurchaseOrderDetailMapper;
import com.lorlalio.business.promaterial.order.service.IPurchaseOrderDetailService;
import com.lorlalio.business.promaterial.order.vo.PurchaseOrderDetailVO;
import com.lorlalio.business.prosub.util.DetailIndexExcelReader;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Registered under the bean name "purchaseOrderDetailService"; the base class is typed on the
 * detail mapper and entity.
 */
@Service("purchaseOrderDetailService")
public class PurchaseOrderDetailServiceImpl extends BaseServiceImpl<PurchaseOrderDetailMapper, PurchaseOrderDetailEntity> implements IPurchaseOrderDetailService {

    /**
     * Returns an error response for a bad extension, a sheet count other than one, or more than
     * 10000 rows. Otherwise it returns success, even when every row failed, so callers must
     * inspect errorList.
     */
    @Override
    public CommonResponse<JSONObject> importUpload(HttpServletRequest request) {

        // The cast assumes a multipart request; any other request type throws ClassCastException
        // here.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String,MultipartFile> fileMap = multipartRequest.getFileMap();
        // Each loop pass overwrites mf, so after the loop it refers to the last file in the map,
        // and that is the only file parsed.
        MultipartFile mf = null;

        boolean isFailed = false;
        Iterator<Map.Entry<String, MultipartFile>> entries = fileMap.entrySet().iterator();
        //获取文件数据 校验必填项
        List<PurchaseOrderDetailVO> successList = new ArrayList<>();
        List<PurchaseOrderDetailVO> errorList = new ArrayList<>();
        List<PurchaseOrderDetailVO> rtErrorList = new ArrayList<>();
        while (entries.hasNext()) {
            Map.Entry<String, MultipartFile> entity = entries.next();
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path separators, pipe, colon, wildcards, quotes, angle brackets and control
            // characters become underscores before the extension is taken, e.g. "a:b.xlsx" becomes
            // "a_b.xlsx".
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            // One file with another extension ends the scan and rejects the whole upload.
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        // The sheet count is checked after the rows are read, so a workbook with extra sheets is
        // rejected even though its rows were parsed.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if (size!=1){
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        // 处理excel批量数据
        if(result != null && !result.isEmpty()){

            // The cap counts entries returned by the reader, so 10001 data rows are refused
            // outright rather than truncated.
            if (result.size() > 10000){
                return CommonResponse.error("导入计划超过10000条，请分批上传！");
            }

            for (int i = 0; i < result.size(); i++) {
                boolean flag = true;

                List<String> datas = result.get(i);
                PurchaseOrderDetailVO purchaseOrderDetailVO = new PurchaseOrderDetailVO();

                // Collects every problem in the row; checks keep running after a failure so the
                // user sees all of them at once, and the text ends up in warnType.
                StringBuilder errorMessage = new StringBuilder("");//一条记录错误信息
                // A new id is assigned to every row, whether it later passes or fails.
                purchaseOrderDetailVO.setId(IdWorker.getId());
                // The first entry of result is reported as row 2.
                purchaseOrderDetailVO.setRowIndex(i + 2);//设置行标

                //订单编码
                if(ToolUtil.isNotEmpty(datas.get(0))){
                    purchaseOrderDetailVO.setBillCode(datas.get(0));
                }
                //订单部门
                if(ToolUtil.isNotEmpty(datas.get(1))){
                    purchaseOrderDetailVO.setDepartmentName(datas.get(1));
                }
                //物资编码
                String materialCode = datas.get(2);
                // Material code and name are the required text fields; a blank value adds a
                // message and clears the flag.
                if (ToolUtil.isNotEmpty(materialCode)){
                    purchaseOrderDetailVO.setMaterialCode(materialCode);
                } else {
                    errorMessage.append("[物资编码]" + materialCode + ":为空;");
                    flag = false;
                }

                //物资名称 必填
                String materialName = datas.get(3);
                if (ToolUtil.isNotEmpty(materialName)){
                    purchaseOrderDetailVO.setMaterialName(materialName);
                } else {
                    errorMessage.append("[物资名称]" + materialName + ":为空;");
                    flag = false;
                }

                //明细备注
                purchaseOrderDetailVO.setMemo(datas.get(4));

                //规格
                purchaseOrderDetailVO.setSpec(datas.get(5));

                //型号
                purchaseOrderDetailVO.setModel(datas.get(6));

                //材质
                purchaseOrderDetailVO.setDef1(datas.get(7));

                //执行标准号
                purchaseOrderDetailVO.setStandardNo(datas.get(8));

                //单位
                purchaseOrderDetailVO.setUnitName(datas.get(9));

                //数量
                if(ToolUtil.isNotEmpty(datas.get(10))){
                    // Quantity is parsed with Long.parseLong, so it must be a whole number such as
                    // "12".
                    purchaseOrderDetailVO.setNum(BigDecimal.valueOf(Long.parseLong(datas.get(10))));
                }
                BigDecimal num = purchaseOrderDetailVO.getNum();
                if(num != null){
                    if(num.compareTo(BigDecimal.ZERO) <0){
                        errorMessage.append("[数量]" + num + ":不能为负数;");
                        flag = false;
                    }
                    purchaseOrderDetailVO.setNum(num);
                    // The remaining quantity starts equal to the ordered quantity.
                    purchaseOrderDetailVO.setSurplusNums(num);
                } else {
                    errorMessage.append("[数量]" + num + ":为空;");
                    flag = false;
                }
                // 单价 校验不能小于0
                String detailTaxPrice = datas.get(11);
                BigDecimal detailTaxPriceing = new BigDecimal("0.00");
                // Only a missing cell counts as empty here; a negative price is recorded as an
                // error but still stored on the VO.
                if (detailTaxPrice!=null) {
                    try {
                        detailTaxPriceing = new BigDecimal(detailTaxPrice);
                        if(detailTaxPriceing.compareTo(BigDecimal.ZERO) <0){
                            errorMessage.append("[单价]" + detailTaxPriceing + ":不能为负数;");
                            flag = false;
                        }
                        purchaseOrderDetailVO.setDetailTaxPrice(detailTaxPriceing);
                    } catch (NumberFormatException e) {
                        // 如果输入的不是一个有效的数字，输出错误信息
                        System.out.println("Invalid number format: " + detailTaxPrice);
                    }
                }else{
                    errorMessage.append("[单价]" + detailTaxPrice + ":为空;");
                    flag = false;
                }


                // 税率校验
                String detailTaxRate = datas.get(12);
                BigDecimal detailTaxRateing=new BigDecimal(detailTaxRate);
                if(!ToolUtil.isNotEmpty(detailTaxRate)&&!ToolUtil.isNotEmpty(detailTaxRateing)){
                    errorMessage.append("[税率]" + detailTaxRate + ":为空;");
                    flag = false;
                }else {
                    purchaseOrderDetailVO.setDetailTaxRate(detailTaxRateing);
                }
                //含税金额 校验强制填写
                String detailTaxMny = datas.get(13);
                BigDecimal detailTaxMnying = new BigDecimal(detailTaxMny);
                if (ToolUtil.isNotEmpty(detailTaxMny)){
                    // The stored tax-inclusive amount is recomputed as price × quantity; the
                    // sheet's own amount (detailTaxMnying) is used only in the tax check below.
                    purchaseOrderDetailVO.setDetailTaxMny(purchaseOrderDetailVO.getDetailTaxPrice().multiply(num)); ;
                } else {
                    errorMessage.append("[金额]" + detailTaxMny + ":为空;");
                    flag = false;
                }


                // 取excel导入中的税额
                String detailTax = datas.get(14);
                BigDecimal detailTaxing = new BigDecimal(detailTax);
                if (ToolUtil.isNotEmpty(detailTax)){
                    purchaseOrderDetailVO.setDetailTax(detailTaxing); ;
                } else {
                    errorMessage.append("[税额]" + detailTax + ":为空;");
                    flag = false;
                }

                // 判断 由金额和税率算出的税额是否和excel导入的税额一致
                BigDecimal divide = detailTaxRateing.divide(new BigDecimal(100));
                BigDecimal add = divide.add(new BigDecimal(1));

                // Backs out the net amount: 113.00 / 1.13 = 100.00, truncated to two decimals.
                BigDecimal detailTaxMnyinging = detailTaxMnying.divide(add,2,RoundingMode.DOWN);
                // Tax = 100.00 × 0.13 = 13.0000, rounded half-up to 13.00.
                BigDecimal multipling = detailTaxMnyinging.multiply(divide).setScale(2, RoundingMode.HALF_UP);
                // compareTo ignores scale, so a sheet value of "13" or "13.00" both match 13.00;
                // any other value fails the row.
                if (multipling.compareTo(detailTaxing) != 0 ){
                    errorMessage.append("[税额]"+ detailTaxing + ":金额乘以税率计算结果有误;");
                    flag = false;
                }

                // 无税单价
                if(ToolUtil.isNotEmpty(datas.get(15))){
                    // Net price and net amount are optional and taken from the sheet without being
                    // checked against the taxed figures.
                    purchaseOrderDetailVO.setPrice(new BigDecimal(datas.get(15)));
                }

                // 无税金额
                if(ToolUtil.isNotEmpty(datas.get(16))){
                    purchaseOrderDetailVO.setMoney(new BigDecimal(datas.get(16)));
                }

                // 数据来源 1需用计划 2物资采购合同
                if(ToolUtil.isNotEmpty(datas.get(17))){
                    // Only the two exact labels map to source codes "1" and "2"; any other text
                    // leaves the source type unset without an error.
                    if("需用计划".equals(datas.get(17))){
                        purchaseOrderDetailVO.setSourceType("1");
                    }else if("物资采购合同".equals(datas.get(17))){
                        purchaseOrderDetailVO.setSourceType("2");
                    }
                }

                // 需用计划明细id
                if(ToolUtil.isNotEmpty(datas.get(18))){
                    // The requirement plan detail id is mandatory and must parse as a long.
                    purchaseOrderDetailVO.setRequirePlanDetailId(Long.valueOf(datas.get(18)));
                }else{
                    errorMessage.append("[需用计划明细id]:为空;");
                    flag = false;
                }


                purchaseOrderDetailVO.setWarnType(errorMessage.toString());

                // The flag alone decides the list, so a row can carry warning text only when it
                // fails.
                if(flag){
                    successList.add(purchaseOrderDetailVO);
                }else{
                    errorList.add(purchaseOrderDetailVO);
                }
                // Resetting is redundant for the loop because flag is redeclared as true at the
                // start of each row.
                flag = true;

            }
        }
        // The response keys are "successList" and "errorList"; successList keeps file order.
        JSONObject json = new JSONObject();
        json.put("successList",successList);
        // Sorts the failed rows by ascending row number so they line up with the spreadsheet.
        rtErrorList = errorList.stream()
                .sorted(Comparator.comparing(PurchaseOrderDetailVO::getRowIndex))
                .collect(Collectors.toList());

        json.put("errorList", rtErrorList);

        CommonResponse<JSONObject> success = CommonResponse.success(json);
        return success;
    }
}
