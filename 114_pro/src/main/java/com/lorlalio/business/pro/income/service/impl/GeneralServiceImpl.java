/*
 * Imports a project summary spreadsheet from a multipart upload. It checks file extensions, reads
 * the last uploaded file, and looks up each data row's project by name through the project pool
 * API for the caller's tenant. Rows are split into success and error lists. Contract amount and
 * construction date come from the project pool when present and from the sheet otherwise. The
 * response JSON holds both lists, the summed contract amount and row counts by review stage, and
 * errorMessage is the shared path that tags a failed row.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.pro.income.bean.GeneralEntity;
import com.lorlalio.business.pro.income.mapper.GeneralMapper;
import com.lorlalio.business.pro.income.service.IGeneralService;
import com.lorlalio.business.pro.income.utils.MathUtil;
import com.lorlalio.business.pro.income.vo.GeneralDetailVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("generalService")
public class GeneralServiceImpl extends BaseServiceImpl<GeneralMapper, GeneralEntity> implements IGeneralService {

    @Autowired
    private IProjectPoolApi projectPoolApi;


    /**
     * Row failures never abort the import and go to errorList instead; a bad extension returns an
     * error response, while problems with the sheet's structure throw BusinessException.
     */
    @Override
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response, Integer excelType) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // Tenant of the current invocation, passed to every project lookup so names resolve only
        // within that tenant.
        Long tenantId = InvocationInfoProxy.getTenantid();

        boolean isFailed = false;
        // Holds the last file visited, so with several uploads only that one is read below; the
        // loop itself only validates extensions.
        MultipartFile mf = null;
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            if (entity == null) {
                continue;
            }

            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path separators, pipe, colon, wildcards, quotes, angle brackets and control
            // characters become underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            // Only xls and xlsx pass; the first other extension stops the loop and fails the whole
            // request.
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }

        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        // mf stays null only when the request carried no files.
        if (mf == null) {
            throw new BusinessException("导入的文件中没有数据");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        List<GeneralDetailVO> successList = new ArrayList<>();
        List<GeneralDetailVO> errorList = new ArrayList<>();
        if (result != null && !result.isEmpty()) {
            // The template has exactly ten columns, indices 0 to 9 read below, but only the first
            // row's width is checked.
            if (result.get(0).size() != 10) {
                throw new BusinessException("请按照导入模板导入数据");
            }
            // The limit counts every row read, including the two skipped ones, so 9999 rows in
            // total is the most accepted.
            if(result.size() >= 10000){
                throw new BusinessException("文件数据不能超过10000行，超过请分批次多次导入");
            }

            // Starts at index 2, so the first two rows are never imported as data.
            for (int i = 2; i < result.size(); i++) {
                long id = IdWorker.getId();
                GeneralDetailVO vo = new GeneralDetailVO();
                vo.setId(id);
                List<String> datas = result.get(i);
                String contractNameEx = datas.get(0);
                CommonResponse<List<ProjectPoolSetVO>> commonResponse = projectPoolApi
                        .queryProjectListByNameAndTenantId(contractNameEx, tenantId);
                // A failed call and an empty result both report the project as not found; more
                // than one match is refused as a duplicate.
                if (!commonResponse.isThisTimeDone()) {
                    errorMessage(vo, contractNameEx, errorList, "未找到项目池项目数据");
                } else {
                    List<ProjectPoolSetVO> projectPoolSetVOList = commonResponse.getData();
                    if (projectPoolSetVOList == null || projectPoolSetVOList.isEmpty()) {
                        errorMessage(vo, contractNameEx, errorList, "未找到项目池项目数据");
                    } else if (projectPoolSetVOList.size() > 1) {
                        errorMessage(vo, contractNameEx, errorList, "项目池项目数据重复");
                    } else {
                        List<ProjectPoolSetVO> data = commonResponse.getData();
                        ProjectPoolSetVO setVO = data.get(0);
                        vo.setProjrctName(contractNameEx);
                        vo.setProjectId(setVO.getProjectId()); //项目ID
                        try{
                            // The project pool's amount wins and column 1 is used only when it is
                            // null; text such as 1200.5 parses through Double, and any non-numeric
                            // value sends the row to the error list.
                            String amount = setVO.getContractAmount(); //合同金额
                            if(amount == null){
                                amount = datas.get(1);
                            }
                            BigDecimal decimal = BigDecimal.valueOf(Double.parseDouble(amount));
                            vo.setContractTaxMny(decimal);
                        }catch (Exception e){
                            errorMessage(vo, contractNameEx, errorList, "合同金额查询错误");
                            continue;
                        }
                        try{
                            // Column 2 is read only when the project pool has no actual end date.
                            // Dates in columns 2 to 5 must be whole Excel serial numbers; a blank
                            // cell or a date typed as text fails Integer.parseInt and files the
                            // row as an error, keeping any fields already set.
                            String actualEndDate = datas.get(2)  ;
                            if(setVO.getActualEndDate() == null){
                                Date date  = convertExcelDateToJavaDate(Integer.parseInt(actualEndDate));
                                vo.setConstructionTime(date); //施工日期
                            }else{
                                vo.setConstructionTime(setVO.getActualEndDate());//施工日期
                            }
                            // Columns 4, 3 and 5 hold the first review, settlement and final
                            // review dates; a null cell leaves that date unset, which decides the
                            // stage the row is counted under.
                            if(datas.get(4) != null ) {
                                actualEndDate = datas.get(4);
                                Date date  = convertExcelDateToJavaDate(Integer.parseInt(actualEndDate));
                                vo.setFirstTime(date);//初审日期
                            }
                            if(datas.get(3) != null ){
                                actualEndDate = datas.get(3);
                                Date date = convertExcelDateToJavaDate(Integer.parseInt(actualEndDate));
                                vo.setSettlementTime(date);//结算日期
                            }
                            if(datas.get(5) != null){
                                actualEndDate = datas.get(5);
                                Date date = convertExcelDateToJavaDate(Integer.parseInt(actualEndDate));
                                vo.setFinalTime(date); //定审日期
                            }
                        }catch (Exception e){
                            errorMessage(vo, contractNameEx, errorList, "竣工日期查询错误");
                            continue;
                        }
                        // Columns 6 to 9 are copied as text without checks.
                        vo.setProjectUser(datas.get(6)); //项目负责人
                        vo.setBranchUser(datas.get(7)); //分公司负责人
                        vo.setSupervisesUser(datas.get(8));//监管人
                        vo.setMemo(datas.get(9));//备注

                        vo.setId(IdWorker.getId());
                        successList.add(vo);
                    }
                }
            }
            JSONObject json = new JSONObject();
            json.put("successList", successList);
            json.put("errorList", errorList);
            long settlementNums = 0; //结算
            long firstNums = 0;//初审
            long finalNums = 0;//定审
            // Totals only successful rows; null amounts are skipped before MathUtil.safeAdd.
            BigDecimal contractTaxMny = new BigDecimal(0);
            // Each successful row is counted once: a final review date outranks a first review
            // date, and rows with neither count as settlement.
            for (GeneralDetailVO vo : successList) {
                if(vo.getContractTaxMny() != null){
                    contractTaxMny = MathUtil.safeAdd(contractTaxMny, vo.getContractTaxMny());
                }
                if(vo.getFinalTime() != null){
                    finalNums++;
                } else if(vo.getFirstTime() != null ){
                    firstNums ++ ;
                }else{
                    settlementNums ++;
                }
            }
            json.put("settlementNums", settlementNums);
            json.put("firstNums", firstNums);
            json.put("finalNums", finalNums);
            json.put("contractTaxMny", contractTaxMny);
            return CommonResponse.success(json);
        } else {
            // Reached when the reader returns null or no rows.
            throw new BusinessException("数据表格错误");
        }
    }

    /**
     * Sets the message and project name, then appends the row; every caller moves on to the next
     * row afterwards, so an error row never also lands in successList.
     */
    private static void errorMessage(GeneralDetailVO vo, String contractNameEx, List<GeneralDetailVO> errorList, String errorMessage) {
        vo.setErrorMessage(errorMessage);
        vo.setProjrctName(contractNameEx);
        errorList.add(vo);
    }

    /**
     * Serial 2 maps to 1900-01-01, so serial 3 gives 1900-01-02 and serial 1 gives 1899-12-31.
     * Only year, month and day are set, so the result keeps the current time of day and default
     * time zone.
     */
    public static Date convertExcelDateToJavaDate(int excelDate) {
        // Excel的日期起始日期（1900-01-01）
        Calendar calendar = Calendar.getInstance();
        calendar.set(1900, Calendar.JANUARY, 1); // 注意：Calendar的月份是从0开始的

        // 将Excel日期序列号换算为相对1900-01-01的天数偏移
        long daysToAdd = excelDate - 2;
        calendar.add(Calendar.DATE, (int) daysToAdd);

        // 返回java.util.Date对象
        return calendar.getTime();
    }

}
