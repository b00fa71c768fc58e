/*
 * Service contract for report templates. It turns an uploaded Excel file into a table design,
 * saves a template with its conditions, loads a template by visual, views a template with its
 * queried data, and exports that view back to a workbook.
 */
package com.lorlalio.business.datav.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.datav.bean.ReportEntity;
import com.lorlalio.business.datav.vo.ReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface IReportService extends IBaseService<ReportEntity> {

    /**
     * Excel 的第一页转为表格设计（rows、style）
     */
    Map<String, Object> importExcel(MultipartFile file) throws IOException;

    /**
     * 保存大屏的报表模板及其查询条件
     */
    ReportEntity saveReport(JSONObject saveData);

    /**
     * Looks up the template by ReportEntity.visualId, the same key that view takes.
     */
    ReportEntity queryDetailByVisualId(Long visualId);

    /**
     * 报表模板及按 params 查询到的数据
     */
    ReportVO view(Long visualId, String params, HttpServletRequest req) throws Exception;

    /**
     * 填入数据的工作簿（workbook）及文件名（name）
     */
    Map<String, Object> exportExcel(ReportVO reportVO, Map<String, Object> paramMap, JSONArray base64Arry);
}
