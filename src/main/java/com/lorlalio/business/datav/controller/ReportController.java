/*
 * Exposes HTTP endpoints under /report for importing Excel templates, saving reports, reading a
 * report's detail, viewing it with query parameters, listing its query conditions and exporting
 * it. Most handlers pass their input straight to the report service and wrap the result in a
 * success response. getQueryInfo builds each condition's option list either from JSON stored on
 * the condition or from the defdoc API. exportAllExcel first calls view and then exportExcel on
 * the same service, and returns the workbook as a Base64 string.
 */
package com.lorlalio.business.datav.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.datav.bean.QueryDict;
import com.lorlalio.business.datav.bean.QueryParamResult;
import com.lorlalio.business.datav.bean.ReportEntity;
import com.lorlalio.business.datav.bean.ReportQueryParamEntity;
import com.lorlalio.business.datav.service.IReportQueryParamService;
import com.lorlalio.business.datav.service.IReportService;
import com.lorlalio.business.datav.vo.ReportVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Base64Utils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/report")
public class ReportController implements Serializable {

    private static final long serialVersionUID = -2057867671357638887L;
    @Autowired
    private IReportService reportService;

    @Autowired
    private IReportQueryParamService reportQueryParamService;

    @Autowired
    private IDefdocApi defdocApi;

    //导入Excel
    @PostMapping(value = "/importExcel")
    @ResponseBody
    public CommonResponse<Map<String, Object>> importExcel(HttpServletRequest request, @RequestParam("file") MultipartFile file) throws IOException {
        // The uploaded multipart file goes to the service unchanged, and the service's result map
        // becomes the response data.
        Map<String, Object> resultMap = reportService.importExcel(file);
        return CommonResponse.success(resultMap);
    }

    //保存报表
    @PostMapping(value = "/save")
    @ResponseBody
    public CommonResponse<ReportEntity> save(HttpServletRequest request, @RequestBody JSONObject saveData) {
        // The whole request body is handed to the service as a JSON object, and the saved entity
        // it returns is sent back with the message.
        ReportEntity reportEntity = reportService.saveReport(saveData);
        return CommonResponse.success("保存成功", reportEntity);
    }

    /**
     * 根据visualId获取excel模板信息
     */
    @GetMapping(value = "/queryDetail")
    @ResponseBody
    public CommonResponse<ReportEntity> queryDetail(@RequestParam Long visualId) {
        ReportEntity reportEntity = reportService.queryDetailByVisualId(visualId);
        return CommonResponse.success(reportEntity);
    }

    @GetMapping(value = "/view")
    @ResponseBody
    public CommonResponse<ReportVO> view(@RequestParam Long visualId, HttpServletRequest request) throws Exception {
        // The filter JSON arrives as a plain request parameter; getParameter yields null when it
        // is absent, and that null is passed on to view.
        String params = request.getParameter("params");
        ReportVO reportVO = reportService.view(visualId, params, request);
        return CommonResponse.success(reportVO);
    }

    /**
     * 根据报表id获取查询条件
     */
    @GetMapping(value = "/getQueryInfo")
    @ResponseBody
    public CommonResponse<List<QueryParamResult>> getQueryInfo(@RequestParam Long reportId) {
        // The incoming reportId is looked up as a visual id, and the entity's own id is what keys
        // the stored query conditions.
        ReportEntity reportEntity = reportService.queryDetailByVisualId(reportId);
        List<ReportQueryParamEntity> queryParamEntities = reportQueryParamService.queryListByReportId(reportEntity.getId());
        // A null or empty condition list gives a success response without data instead of an empty
        // list.
        if (queryParamEntities != null && queryParamEntities.size() > 0) {
            List<QueryParamResult> queryParamResultList = new ArrayList<>();
            for (ReportQueryParamEntity queryParamEntity : queryParamEntities) {
                QueryParamResult queryParamResult = new QueryParamResult();
                queryParamResult.setName(queryParamEntity.getQueryProperty());
                queryParamResult.setTitle(queryParamEntity.getQueryName());
                queryParamResult.setType(queryParamEntity.getQueryType());
                // For enum conditions the stored value is a JSON array of objects; for
                // [{"text":"Open","value":"1"}] the option gets title and text "Open" and value
                // "1".
                if ("enum".equals(queryParamEntity.getQueryType())) {
                    String queryValue = queryParamEntity.getQueryValue();
                    JSONArray jsonArray = JSON.parseArray(queryValue);
                    List<QueryDict> dictList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        QueryDict queryDict = new QueryDict();
                        queryDict.setTitle(jsonObject.getString("text"));
                        queryDict.setText(jsonObject.getString("text"));
                        queryDict.setValue(jsonObject.getString("value"));
                        dictList.add(queryDict);
                    }
                    queryParamResult.setDictList(dictList);
                } else if ("defdoc".equals(queryParamEntity.getQueryType())) {
                    // For defdoc conditions the stored value must be a numeric defdoc id, because
                    // a non-numeric value makes Long.parseLong throw NumberFormatException.
                    CommonResponse<List<DefdocDetailVO>> defdocDetailResponse = defdocApi.getDefDocByDefId(Long.parseLong(queryParamEntity.getQueryValue()));
                    // When the defdoc call reports failure, no dictionary list is set and the
                    // condition is still added.
                    if (defdocDetailResponse.isSuccess()) {
                        List<QueryDict> dictList = new ArrayList<>();
                        List<DefdocDetailVO> defdocDetails = defdocDetailResponse.getData();
                        for (int i = 0; i < defdocDetails.size(); i++) {
                            DefdocDetailVO defdocDetailVo = defdocDetails.get(i);
                            QueryDict queryDict = new QueryDict();
                            queryDict.setTitle(defdocDetailVo.getName());
                            queryDict.setText(defdocDetailVo.getName());
                            // The defdoc name fills title, text and value alike, so the chosen
                            // filter value is the name, not an id.
                            queryDict.setValue(defdocDetailVo.getName());
                            dictList.add(queryDict);
                        }
                        queryParamResult.setDictList(dictList);
                    }
                }

                // Conditions of any other type are added with only name, title and type.
                queryParamResultList.add(queryParamResult);
            }
            return CommonResponse.success(queryParamResultList);
        }
        return CommonResponse.success();
    }


    /**
     * 导出全部Excel
     */
    @RequestMapping(value = "/exportAllExcel", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Map<String, Object>> exportAllExcel(HttpServletRequest request, HttpServletResponse response, @RequestBody JSONObject jsonObject) throws NumberFormatException, Exception {
        // The request parameters are copied into a new HashMap so that the map handed to
        // exportExcel is separate from the request's own map.
        Map<String, Object> paramMap = new HashMap<>(request.getParameterMap());
        JSONObject queryParam = jsonObject.getJSONObject("queryParam");
        queryParam.put("printAll", true);
        JSONArray base64Arry = jsonObject.getJSONArray("base64Arry");
        // visualId is read from inside queryParam, not from the request URL; if it is missing or
        // non-numeric, parseLong throws NumberFormatException.
        String visualId = queryParam.getString("visualId");
        // Export passes the query parameters, including their filters and printAll, on to view.
        String params = queryParam.toJSONString();
        ReportVO reportVO = reportService.view(Long.parseLong(visualId), params, request);
        // exportExcel is expected to return a map holding "name" and "workbook", and the Base64
        // images in base64Arry are passed through to it.
        Map<String, Object> excelMap = reportService.exportExcel(reportVO, paramMap, base64Arry);
        // Wrapping the name in a File keeps only its last path segment for the download name.
        File file = new File(excelMap.get("name").toString());
        response.setContentType("application/force-download");
        // URLEncoder uses form encoding, so "sales report.xlsx" becomes "sales+report.xlsx" in the
        // filename* part.
        response.setHeader("Content-Disposition", "attachment; fileName=" + file.getName() + ";filename*=utf-8''" + URLEncoder.encode(file.getName(), "UTF-8"));
        XSSFWorkbook xssfWorkbook = (XSSFWorkbook) excelMap.get("workbook");
        // The workbook is written to memory and sent Base64-encoded inside the JSON body, so the
        // download headers do not describe what the body actually holds.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Map<String, Object> resultMap = new HashMap<>();
        try {
            xssfWorkbook.write(outputStream);
            String fileStr = Base64Utils.encodeToString(outputStream.toByteArray());
            resultMap.put("file", fileStr);
            resultMap.put("success", true);
            resultMap.put("name", file.getName());
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the map holds only "error", yet the method still returns a
            // success response, so callers must check for "success".
            resultMap.put("error", e.getMessage());
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect, so this block only keeps the
                // stream handling uniform.
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return CommonResponse.success(resultMap);
    }


}
