/*
 * Turns spreadsheet templates and report designs into stored JSON, and turns that JSON back into
 * Excel workbooks. importExcel reads the first sheet of an uploaded .xlsx into a map of rows,
 * cells, merge spans and numbered styles. saveReport stores the designer JSON as the one report of
 * a visual and rebuilds its query-parameter rows from #{table.field} cells marked for search. view
 * fetches data and field trees over HTTP from endpoints chosen by the visual's data type.
 * exportExcel expects a ReportVO whose dataList is filled the way view fills it, expands
 * placeholder rows into data rows, and has getWorkbook draw the workbook with Apache POI.
 */
package com.lorlalio.business.datav.service.impl;

import cn.hutool.core.codec.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.datav.bean.MergedResult;
import com.lorlalio.business.datav.bean.ReportEntity;
import com.lorlalio.business.datav.bean.ReportQueryParamEntity;
import com.lorlalio.business.datav.bean.VisualEntity;
import com.lorlalio.business.datav.mapper.ReportMapper;
import com.lorlalio.business.datav.mapper.VisualMapper;
import com.lorlalio.business.datav.service.IReportQueryParamService;
import com.lorlalio.business.datav.service.IReportService;
import com.lorlalio.business.datav.util.ExcelUtil;
import com.lorlalio.business.datav.util.HttpUtils;
import com.lorlalio.business.datav.vo.ReportVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackageRelationship;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRelation;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring singleton service, so its fields are shared by every request. Only the injected beans and
 * configuration strings are held; each call builds its own maps, JSON objects and workbooks.
 */
@Service
public class ReportServiceImpl extends BaseServiceImpl<ReportMapper, ReportEntity> implements IReportService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * fillCell passes these prefixes with each cell text to ExcelUtil.isHave; on a match, the text
     * after the first "=" becomes a formula, so "=SUM(A1:A3)" is written as SUM(A1:A3).
     */
    public static final String[] JIMUREPORT_FUNCTION = new String[]{"=SUM", "=AVERAGE", "=MAX", "=MIN", "=IF", "=AND", "=OR", "=CONCAT"};
    @Autowired
    private ReportMapper reportMapper;

    @Autowired
    private VisualMapper visualMapper;

    /**
     * The data and field URLs below are used as given when they contain "http"; otherwise loadData
     * and getFieldsTree put BASE_HOST in front. The query URLs for data types 1 and 3 also get "/"
     * and the visual's data source id appended.
     */
    @Value("${ejc.reportDataQueryUrl}")
    private String reportDataQueryUrl;

    @Value("${ejc.customAppDataQueryUrl}")
    private String customAppDataQueryUrl;

    @Value("${ejc.printDataDataQueryUrl}")
    private String printDataDataQueryUrl;

    /**
     * Host prefix for any configured URL that lacks "http", so a relative path P becomes BASE_HOST
     * + P.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Value("${ejc.reportDataFieldsUrl}")
    private String reportDataFieldsUrl;

    @Value("${ejc.printDataFieldsUrl}")
    private String printDataFieldsUrl;

    @Value("${ejc.customAppDataFieldsUrl}")
    private String customAppDataFieldsUrl;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IDefdocApi defdocApi;

    /**
     * saveReport deletes and recreates every query parameter of a report through this service on
     * each save.
     */
    @Autowired
    private IReportQueryParamService reportQueryParamService;


    /**
     * Output shape: "rows" maps a row number to {"cells": column index to cell, "height": points},
     * and "style" maps a running number to the style map from parseCell. A merged cell carries
     * "merge" as [extra rows, extra columns]. An empty sheet yields an empty map, and a sheet
     * whose rows hold no cells gets no "style" key.
     */
    @Override
    public Map<String,Object> importExcel(MultipartFile file) throws IOException {
        InputStream inputStream = file.getInputStream();
        XSSFWorkbook xssfWorkbook = new XSSFWorkbook(inputStream);
        Sheet sheetAt = xssfWorkbook.getSheetAt(0);
        // IdentityHashMap compares keys by reference. The literal keys "rows", "style", "cells"
        // and "height" are the same interned strings each time, so repeated puts replace the old
        // value, while keys built with String.valueOf are new objects and each becomes its own
        // entry.
        Map<String,Object> resultMap = new IdentityHashMap<>();
        Map<String,Object> styleMap = new IdentityHashMap<>();
        Map<String,Object> rowMap = new IdentityHashMap<>();
        // One style counter for the whole sheet, so style numbers are unique across rows and start
        // at 1; the first styled cell gets "1", the next "2".
        int i = 0;
        for (Iterator<Row> iterator = sheetAt.iterator(); iterator.hasNext();){
            Row row = iterator.next();
            int rowNum = row.getRowNum();
            Map<String,Object> cellsMap = new IdentityHashMap<>();
            Map<String,Object> columnMap = new IdentityHashMap<>();
            for (Iterator<Cell> cellIterator = row.iterator(); cellIterator.hasNext(); ) {
                Cell cell = cellIterator.next();
                // The cell is converted to STRING before its type is read, so the branches below
                // see the type after this conversion.
                cell.setCellType(CellType.STRING);
                Map<String,Object> cellMap = new IdentityHashMap<>();
                // A blank cell inside a merged region gets its merge span but is never put into
                // columnMap, so it is left out of the row; a blank cell outside any region keeps
                // only a style number.
                if (cell.getCellTypeEnum() == CellType.BLANK) {
                    int columnIndex = cell.getColumnIndex();
                    // toMergedResult scans every merged region of the sheet for each cell, so work
                    // grows with cells times regions.
                    MergedResult mergedResult = toMergedResult(sheetAt, rowNum, columnIndex);
                    if (mergedResult.isMerged()){
                        int[] merges = new int[0];
                        // Spans are stored as differences, not sizes: a region over rows 2 to 4
                        // and columns 1 to 2 gives [2, 1]. mergeCell adds these back to the row
                        // and column keys when exporting.
                        merges = new int[]{mergedResult.getEndRow() - mergedResult.getStartRow(),
                                mergedResult.getEndCol() - mergedResult.getStartCol()};
                        cellMap.put("merge",merges);
                    }
                    if (!mergedResult.isMerged()) {
                        Map<String,Object> mergeCell = parseCell(cell, mergedResult.isMerged());
                        ++i;
                        // The style is stored under the next number and the cell points to it by
                        // the same number, so cell "style" values and styleMap keys stay in step.
                        styleMap.put(String.valueOf(Integer.valueOf(i)), mergeCell);
                        cellMap.put("style", i);
                        columnMap.put(String.valueOf(columnIndex), cellMap);
                    }
                } else {
                    switch (cell.getCellTypeEnum()) {
                        case STRING:
                            cellMap.put("text", cell.getRichStringCellValue().getString());
                            break;
                        case NUMERIC:
                            if (DateUtil.isCellDateFormatted(cell)) {
                                cellMap.put("text",cell.getRichStringCellValue());
                            }else{
                                cellMap.put("text",cell.getNumericCellValue());
                            }
                            break;
                        case BOOLEAN:
                            cellMap.put("text",cell.getRichStringCellValue());
                            break;
                        case FORMULA:
                            break;
                        default:
                            break;
                    }
                    int columnIndex = cell.getColumnIndex();
                    // Non-blank cells are always added to the row, and when they sit in a merged
                    // region they carry the region's span as well.
                    MergedResult mergedResult = toMergedResult(sheetAt, rowNum, columnIndex);
                    if (mergedResult.isMerged()) {
                        int[] merges = new int[0];
                        merges = new int[]{mergedResult.getEndRow() - mergedResult.getStartRow(),
                                mergedResult.getEndCol() - mergedResult.getStartCol()};
                        cellMap.put("merge", merges);
                    }
                    Map<String,Object> mergeCell = parseCell(cell, mergedResult.isMerged());
                    ++i;
                    styleMap.put(String.valueOf(Integer.valueOf(i)), mergeCell);
                    cellMap.put("style",i);
                    columnMap.put(String.valueOf(columnIndex),cellMap);

                }
                // The same styleMap object is put again for every cell, which only replaces the
                // entry with itself; it is here so the key exists once any cell has been seen.
                resultMap.put("style",styleMap);
            }
            cellsMap.put("cells",columnMap);
            // Row height is read in points; fillCell later subtracts 9 points from the "height" it
            // finds in the JSON.
            cellsMap.put("height",row.getHeightInPoints());
            rowMap.put(String.valueOf(rowNum),cellsMap);
            resultMap.put("rows",rowMap);
            }
        // The workbook and the upload stream are closed only on a normal return; an exception
        // above leaves them to the caller's cleanup.
        xssfWorkbook.close();
        inputStream.close();
        return resultMap;
    }

    /**
     * Returns the first merged region that contains the cell, with its bounds; a cell in no region
     * gets merged=false and zero bounds, which callers never read.
     */
    private MergedResult toMergedResult(Sheet sheet, int rowNum, int columnIndex) {
        int numMergedRegions = sheet.getNumMergedRegions();
        for (int i = 0; i < numMergedRegions; i++) {
            CellRangeAddress ca =  sheet.getMergedRegion(i);
            int firstCol = ca.getFirstColumn();
            int lastCol = ca.getLastColumn();
            int firstRow = ca.getFirstRow();
            int lastRow = ca.getLastRow();
            if (rowNum >= firstRow && rowNum <= lastRow) {
            if (columnIndex >= firstCol && columnIndex  <= lastCol) {
                return new MergedResult(true, firstRow, lastRow, firstCol, lastCol);
            }
            }

        }
        return new MergedResult(false, 0, 0, 0, 0);
    }

    /**
     * Builds the style JSON that fillCellStyle reads back on export: font bold and size, thin
     * borders per side as ["thin","#000"], "align" for centred cells, font "color" and a solid
     * "bgcolor". Only THIN borders and CENTER alignment are recognised; other border styles and
     * alignments add no side or align entry.
     */
    private Map<String,Object> parseCell(Cell cell, boolean isMerged){
        CellStyle cellStyle = cell.getCellStyle();
        Map<String,Object> resultMap = new HashMap<>();
        Map<String,Object> borderMap = new HashMap<>();
        Map<String,Object> fontMap = new HashMap<>();

        // The casts rely on the cell coming from the XSSFWorkbook built in importExcel, so it is
        // always an XSSFCell.
        if (((XSSFCell) cell).getCellStyle().getFont().getBold()){
            fontMap.put("bold",true);
        }

        fontMap.put("size",((XSSFCell) cell).getCellStyle().getFont().getFontHeightInPoints());

        // One array instance is shared by every side that is set, so changing it would change all
        // of them.
        final String[] thins = {"thin","#000"};
        if (cellStyle.getBorderBottomEnum() == BorderStyle.THIN){
            borderMap.put("bottom",thins);
        }
        if (cellStyle.getBorderLeftEnum() == BorderStyle.THIN){
            borderMap.put("left",thins);
        }
        if (cellStyle.getBorderRightEnum() == BorderStyle.THIN){
            borderMap.put("right",thins);
        }
        if (cellStyle.getBorderTopEnum() == BorderStyle.THIN){
            borderMap.put("top",thins);
        }
        if (cellStyle.getAlignmentEnum() == HorizontalAlignment.CENTER){
            resultMap.put("align","center");
        }

        // A merged cell with thin bottom, left and top borders also gets a right border, even when
        // its own right edge is unset.
        if (cellStyle.getBorderBottomEnum() == BorderStyle.THIN &&
                cellStyle.getBorderLeftEnum() == BorderStyle.THIN &&
                cellStyle.getBorderTopEnum() == BorderStyle.THIN &&
                isMerged){
            borderMap.put("right",thins);
        }
        // "border" is added when any side is not NONE, so a cell with only a thick bottom border
        // gets an empty border map: thick is not THIN, so no side was added above.
        if (!(cellStyle.getBorderRightEnum() == BorderStyle.NONE &&
                cellStyle.getBorderBottomEnum() == BorderStyle.NONE &&
                cellStyle.getBorderLeftEnum() == BorderStyle.NONE &&
                cellStyle.getBorderTopEnum() == BorderStyle.NONE)){
            resultMap.put("border",borderMap);
        }
        XSSFFont xssfFont = ((XSSFCell)cell).getCellStyle().getFont();
        if (xssfFont.getXSSFColor()!=null){
            XSSFColor xssfColor = xssfFont.getXSSFColor();
            byte[] rgbs = xssfColor.getRGB();
            if (rgbs.length >= 3) {
                // %02X on a byte prints it unsigned in two hex digits, so RGB bytes FF, 00, 80
                // become "#FF0080", the form fillCellStyle parses back with substring(1, 3) and
                // the following pairs.
                String fontColor = String.format("#%02X%02X%02X", rgbs[0], rgbs[1], rgbs[2]);
                resultMap.put("color", fontColor);
            }
        }
        // Only solid fills are read; any other fill pattern leaves "bgcolor" out.
        if (((XSSFCell)cell).getCellStyle().getFillPatternEnum() == FillPatternType.SOLID_FOREGROUND){
            byte[] fillRgb = ((XSSFCell)cell).getCellStyle().getFillForegroundColorColor().getRGB();
            String bgcolor = String.format("#%02X%02X%02X", fillRgb[0], fillRgb[1], fillRgb[2]);
            resultMap.put("bgcolor",bgcolor);
        }
        resultMap.put("font",fontMap);
        return resultMap;
    }

    /**
     * Keeps one report per visual: it looks up an existing row by visual_id, otherwise creates one
     * with a generated id, a timestamp code and the visual's data source as table id. The saved
     * JSON then drives the rebuild of the report's query parameters.
     */
    @Override
    public ReportEntity saveReport(JSONObject saveData) {
        Long id = 0l;
        Long visualId = saveData.getLong("visualId");
        VisualEntity visual = visualMapper.selectById(visualId);
        QueryWrapper<ReportEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("visual_id", visualId);
        ReportEntity report = reportMapper.selectOne(queryWrapper);
        String name = saveData.getString("name");
        String type = saveData.getString("type");
        // designerObj is removed before toJSONString, so it is never part of the stored jsonStr.
        saveData.remove("designerObj");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The code is the save time to the second in 14 digits, so two reports created in the same
        // second get the same code.
        String reportCode = sdf.format(new Date());
        if (report == null) {
            id = IdWorker.getId();
            report = new ReportEntity();
            report.setId(id);
            report.setTableId(visual.getDataSourceId());
            report.setCode(reportCode);
            report.setVisualId(visualId);
            report.setJsonStr(saveData.toJSONString());
            report.setName(name);
            report.setType(type);
            // This key is removed only after jsonStr was taken, so the stored JSON keeps it while
            // the parameter scan below no longer sees it.
            saveData.remove("excel_config_id");
            super.saveOrUpdate(report, false);
        }else {
            // An existing report keeps its id, code and table id; only name, type and JSON are
            // replaced.
            id = report.getId();
            report.setName(name);
            report.setType(type);
            report.setJsonStr(saveData.toJSONString());
            //修改，先删除原有的参数，后保存
            super.saveOrUpdate(report, false);
        }

        //更新报表元素查询条件信息，前置查询
        //删除此报表的所有查询参数
        reportQueryParamService.deleteQueryParamByReportId(id);
        //解析json
        boolean insertFlag = false;
        // Each row value is turned into a string and parsed again to get a JSONObject, whatever
        // form fastjson held it in.
        JSONObject rowsObject = saveData.getJSONObject("rows");
        for(Map.Entry<String, Object> row : rowsObject.entrySet()){
            // Any exception while reading a row, for example from a value that is not an object,
            // skips the rest of that row; rows before and after are still processed.
            try {
                String style = JSON.toJSONString(row.getValue());
                JSONObject styleJon = JSON.parseObject(style);
                for(Map.Entry<String, Object> cell : styleJon.entrySet()){
                    if (!"cells".equals(cell.getKey())) {
                        continue;
                    }
                    String text = JSON.toJSONString(cell.getValue());
                    JSONObject textJson = JSON.parseObject(text);
                    for (Map.Entry<String,Object> textEntry:textJson.entrySet()){
                        String values = JSON.toJSONString(textEntry.getValue());
                        JSONObject json = JSON.parseObject(values);
                        String values1 = json.getString("text");
                        // A cell counts as bound to data when its text contains "#{"; only those
                        // cells with searchFlag "1" become query parameters.
                        insertFlag = values1 != null && values1.indexOf("#{") != -1;
                        if (insertFlag){
                            String searchFlag = json.getString("searchFlag");
                            if( StringUtils.equals("1",searchFlag)){
                                //查询参数属性名
                                ReportQueryParamEntity reportQueryParamEntity = new ReportQueryParamEntity();
                                reportQueryParamEntity.setReportId(id);
                                // The property is the last dotted part of the placeholder:
                                // "#{order.amount}" becomes "order.amount" and then "amount"; text
                                // without a dot is used whole.
                                String queryProperty  = values1.replace("#{","").replace("}","");
                                String[] split = queryProperty.split("\\.");
                                reportQueryParamEntity.setQueryProperty(split[split.length - 1]);
                                //查询器类型
                                String searchType = json.getString("searchType");
                                reportQueryParamEntity.setQueryType(searchType);
                                // For "defdoc", the value is the id of the document found by
                                // defdocCode, left unset when the lookup fails or finds nothing.
                                // For "enum", the raw enumValue is stored; any other type gets no
                                // value.
                                if ("defdoc".equals(searchType)){
                                    //获取定义档案编码
                                    String defdocCode = json.getString("defdocCode");
                                    CommonResponse<DefdocVO> reportResp = defdocApi.getDefdocByDefCode(defdocCode);
                                    if(reportResp.isSuccess()){
                                        DefdocVO defdocVo = reportResp.getData();
                                        if(defdocVo != null){
                                            //查询器绑定的值
                                            reportQueryParamEntity.setQueryValue(defdocVo.getId()+"");
                                        }
                                    }
                                }else if("enum".equals(searchType)){
                                    //获取枚举值
                                    String enumDef = json.getString("enumValue");
                                    //查询器绑定的值
                                    reportQueryParamEntity.setQueryValue(enumDef);
                                }
                                //查询器显示名称
                                String searchName = json.getString("queryName");
                                reportQueryParamEntity.setQueryName(searchName);
                                reportQueryParamService.saveOrUpdate(reportQueryParamEntity,false);
                            }


                        }
                    }
                }
            }catch (Exception e){
                continue;
            }
        }

        return report;
    }

    /**
     * Returns the stored report for a visual, or a new unsaved entity with no id or JSON whose
     * name is the visual's title, so the designer can open a visual that was never saved.
     */
    @Override
    public ReportEntity queryDetailByVisualId(Long visualId) {
        QueryWrapper<ReportEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("visual_id", visualId);
        ReportEntity report = super.getOne(queryWrapper);
        if (report == null) {
            report = new ReportEntity();
            VisualEntity visual = visualMapper.selectById(visualId);
            report.setName(visual.getTitle());
        }
        return report;
    }

    /**
     * Loads the report of a visual, fetches its data and field tree through the configured
     * endpoints, and adds attachment lists into the data before returning. loadData must run first
     * because loadAttachList reads row ids from its result.
     */
    @Override
    public ReportVO view(Long visualId, String params,HttpServletRequest req) throws Exception {
        QueryWrapper<ReportEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("visual_id", visualId);
        ReportEntity report = super.getOne(queryWrapper);
        ReportVO vo = BeanMapper.map(report, ReportVO.class);
        VisualEntity visual = visualMapper.selectById(vo.getVisualId());
        JSONObject data = loadData(visual, params, req);
        JSONObject fieldsTree = getFieldsTree(visual, req);
        vo.setFieldsTree((JSONObject)fieldsTree.get("fieldsTree"));
        // getFieldsTree adds one entry per table here, even when a table has no image fields;
        // loadAttachList skips those entries.
        List<JSONObject> fileNameList = (List<JSONObject>)fieldsTree.get("sourceTypeFields");
        if(!fileNameList.isEmpty()){
            loadAttachList(data,fileNameList);
        }
        vo.setDataList(data);
        return vo;
    }

    /**
     * 描述：根据sourceType加载附件信息
     */
    private void loadAttachList(JSONObject data,List<JSONObject> fileNameList){
        // data maps each table code to an object with a "list" of rows that carry "id". For every
        // table with image fields, the row ids are sent to the attachment API, the attachments are
        // grouped by sourceType, and each row gets the grouped list under the field code named by
        // "relation".
        JSONArray sourceAttr = null;
        JSONObject dataAttrs = null;
        JSONObject attachPrams = null;
        List<String> sourceTypes = null;
        List<Long> sourceId = null;
        Map<String, String> relation = null;
        // attachMap is shared by every table in the loop, so attachments gathered for one table
        // stay available when a later table has the same sourceType.
        Map<String, List<AttachmentVO>> attachMap = new HashMap<>();
        for (JSONObject fileName :fileNameList) {
            try {
                attachPrams = new JSONObject();
                // sourceId is rebuilt per table, so each API call sends only that table's row ids.
                sourceId = new ArrayList<>();
                //1.对获取附件信息的sourceId 赋值
                JSONObject sourceIds = (JSONObject) data.get(fileName.getString("code"));
                sourceAttr = (JSONArray) sourceIds.get("list");
                for (Object attr : sourceAttr) {
                    dataAttrs = (JSONObject) attr;
                    sourceId.add(dataAttrs.getLong("id"));
                }
                //2.参数相关值
                sourceTypes = (List<String>) fileName.get("sourceTypeList");
                // Tables without image fields stop here, after their ids are read, so they make no
                // API call.
                if (sourceTypes.isEmpty()) continue;
                relation = (Map<String, String>) fileName.get("relation");
                attachPrams.put("sourceIds", sourceId);
                // The ids go as a list, while the source types are sent as a JSON string.
                attachPrams.put("sourceTypeList", JSONObject.toJSONString(sourceTypes));
                attachPrams.put("orderType", "asc");
                //3.调用api获取附件信息
                CommonResponse<List<AttachmentVO>> flieResponse = attachmentApi.queryAllBySourceIdList(attachPrams);
                // A failed call or an empty result skips the table, leaving its rows without
                // attachment fields.
                if (!flieResponse.isSuccess() || CollectionUtils.isEmpty(flieResponse.getData()))
                    continue;
                //4.根据sourceType聚合
                for (AttachmentVO attachmentVO : flieResponse.getData()) {
                    if (null == attachMap.get(attachmentVO.getSourceType()))
                        attachMap.put(attachmentVO.getSourceType(), new ArrayList<AttachmentVO>());
                    attachMap.get(attachmentVO.getSourceType()).add(attachmentVO);
                }
                //5.更新附件列表到data中
                for (String key : relation.keySet()) {
                    for (Object attr : sourceAttr) {
                        dataAttrs = (JSONObject) attr;
                        dataAttrs.put(relation.get(key), attachMap.get(key));
                    }
                }

            }catch (Exception e){

                continue;
            }
        }
    }

    /**
     * 加载查询数据
     */
    private JSONObject loadData(VisualEntity visual, String params, HttpServletRequest req){
        // Builds the request body from the page's params JSON: pageIndex, pageSize and visualId
        // are copied over, and every other key becomes a Parameter of operator and value in
        // "params". It then calls the endpoint for the visual's data type and, when paging is
        // used, adds "total" to the first result object.
        JSONObject data = null;
        Map<String, Object> paramMap = new HashMap<>();
        if(StringUtils.isNotBlank(params)){
            JSONObject paramJson = JSONObject.parseObject(params);
            // printAll (an export) asks for every row, so no page is sent.
            boolean printAll = paramJson.getBooleanValue("printAll");
            if(!printAll && StringUtils.isNotBlank(paramJson.getString("pageNo"))){
                paramMap.put("pageIndex", paramJson.getString("pageNo"));
            }
            if(!printAll && StringUtils.isNotBlank(paramJson.getString("pageSize"))){
                paramMap.put("pageSize",paramJson.getString("pageSize"));
            }
            if(StringUtils.isNotBlank(paramJson.getString("visualId"))){
                paramMap.put("visualId",paramJson.getString("visualId"));
            }
            Map<String, Object> queryParams = new HashMap<>();
            //{lt=less_than, gt=greater_than, ge=greater_or_equal, le=less_or_equal, eq=equal, ne=not_equal, like=likeAll, rightLike=infixLike
            for (Map.Entry<String, Object> entry : paramJson.entrySet()) {
                String key = entry.getKey();
                String inData = "";
                // These control keys are handled above and must not turn into filters.
                if("pageNo".equals(key) || "pageSize".equals(key) || "visualId".equals(key) || "printAll".equals(key)){
                    continue;
                }
                // Range keys share one filter name: "created_begin" and "created_end" both become
                // "created". The first of the pair seen sets ge or le; when the second arrives and
                // both are non-blank, the filter becomes between with "A 00:00:00,B 00:00:00".
                key = key.replace("_begin","").replace("_end","");
                if(queryParams.containsKey(key)){
                    if(StringUtils.isBlank(inData) && StringUtils.isNotBlank(paramJson.getString(key +"_begin")) && StringUtils.isNotBlank(paramJson.getString(key +"_end"))){
                        // Both bounds get midnight appended, so an end date E covers only up to
                        // the start of day E.
                        inData = paramJson.getString(key +"_begin") + " 00:00:00," +  paramJson.getString(key +"_end") + " 00:00:00";
                        queryParams.put(key, new Parameter("between", inData));
                    }
                }else{
                    if(StringUtils.isNotBlank(paramJson.getString(key +"_begin"))){
                        queryParams.put(key, new Parameter("ge", paramJson.getString(key +"_begin") + " 00:00:00"));
                    }else if(StringUtils.isNotBlank(paramJson.getString(key +"_end"))){
                        queryParams.put(key, new Parameter("le", paramJson.getString(key +"_end") + " 00:00:00"));
                    }else{
                        // A key with no _begin or _end companion becomes a like filter on its
                        // value as text, so {"name":"x"} gives like "x".
                        queryParams.put(key, new Parameter("like", entry.getValue() + ""));
                    }
                }
                // "params" is set only once a filter exists, so with no filters the endpoint
                // receives no params key at all.
                if(!queryParams.isEmpty()){
                    paramMap.put("params",queryParams);
                }
            }
        }

        String url = null;
        // Data type "1" and "3" post JSON to a path ending in the data source id; "2" uses GET;
        // any other type returns an empty object without a call.
        switch (visual.getDataType()){
            case "1":
                url = reportDataQueryUrl.indexOf("http") < 0 ?BASE_HOST + reportDataQueryUrl + "/" + visual.getDataSourceId():reportDataQueryUrl + "/" + visual.getDataSourceId();
                data = queryData(url, paramMap, "post", req);
                break;
            case "2":
                url = printDataDataQueryUrl.indexOf("http") < 0 ? BASE_HOST + printDataDataQueryUrl : printDataDataQueryUrl;
                // Type 2 sends a fixed billId together with the data source id as boId, as GET
                // parameters.
                paramMap.put("billId","418826829908148304");
                paramMap.put("boId",visual.getDataSourceId().toString());
                data = queryData(url, paramMap, "get", req);
                break;
            case "3":
                url = customAppDataQueryUrl.indexOf("http") < 0 ? BASE_HOST + customAppDataQueryUrl + "/" + visual.getDataSourceId() : customAppDataQueryUrl + "/" + visual.getDataSourceId();
                data = queryData(url, paramMap, "post", req);
                break;
            default:
                data = new JSONObject();
                break;
        }
        // Only the first key the data object yields is used, so with several tables only one
        // result object gets "total".
        String key = null;
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                key = entry.getKey();
                break;
            }
        }
        if(StringUtils.isNotBlank(key)){
            JSONObject pageData = data.getJSONObject(key);
            if(pageData != null){
                // total is computed only when pageSize was sent, that is when printAll was not
                // set. With count 25 and pageSize 10, 25 % 10 is 5, so the long division gives 2,
                // ceil keeps 2.0 and 1 is added for 3.0; count 20 gives 2.0. A pageSize of 0
                // throws ArithmeticException on the remainder.
                if (paramMap.get("pageSize")!=null) {
                    Long count = pageData.getLong("count");
                    Integer pageSize = Integer.parseInt(paramMap.get("pageSize")+"");
                    long l = count % pageSize;
                    if(l > 0) {
                       pageData.put("total",Math.ceil(count / pageSize) +1);
                    }else {
                        pageData.put("total",Math.ceil(count / pageSize));
                    }
                }
            }
        }
        return data;
    }

    /**
     * Calls the endpoint with a JSON body for "post", or as a GET with the current request
     * otherwise, and returns the "data" of the CommonResponse. Any exception, including data that
     * is not a JSON object, is logged and null is returned, which loadData checks before reading
     * keys.
     */
    private JSONObject queryData(String url,  Map<String, Object> params, String type, HttpServletRequest req){
        JSONObject result = null;
        try {
            String jsonObject = "";
            logger.info("请求地址-{}，参数-{}", url,params);
            if("post".equals(type)){
                logger.info("参数："+JSONObject.toJSONString(params));
                jsonObject = HttpTookit.postByJson(url, JSONObject.toJSONString(params));
            }else{
                jsonObject = HttpTookit.get(url, params, req);
            }
            logger.info("请求地址-{}，参数-{}, 结果-{}", url, params, jsonObject);
            // Parsed into the raw CommonResponse, so "data" arrives as whatever JSON type fastjson
            // built; the cast below accepts only an object.
            CommonResponse<Object> response = JSONObject.parseObject(jsonObject, CommonResponse.class);
            result =  (JSONObject) response.getData();
        } catch (Exception e) {
            logger.error("请求地址-{}，参数-{}异常", url, params, e);
        }
        return result;
    }

    /**
     * Returns {"fieldsTree": table code to {field code to {"dataFormat"}, plus "fieldsTree"
     * holding the table's own dataFormat}, "sourceTypeFields": one entry per table with its image
     * sourceTypes, code and sourceType-to-field relation}. Type "1" sends tblId, "2" sends id, and
     * every other type, "3" included, sends appId to the custom app URL.
     */
    private JSONObject getFieldsTree(VisualEntity visual, HttpServletRequest req) throws Exception {
        String url = null;
        Map<String,String> param = new HashMap<String,String>();
        JSONObject result = new JSONObject();
        List<String> fileNameList =null;
        List<JSONObject>  imageFields = new ArrayList<>();
        JSONObject  FieldsTree = null;
        JSONObject field = new JSONObject();
        switch (visual.getDataType()){
            case "1":
                param.put("tblId", visual.getDataSourceId().toString());
                url = reportDataFieldsUrl.indexOf("http") < 0 ?BASE_HOST + reportDataFieldsUrl:reportDataFieldsUrl;
                break;
            case "2":
                param.put("id", visual.getDataSourceId().toString());
                url = printDataFieldsUrl.indexOf("http") < 0 ? BASE_HOST + printDataFieldsUrl : printDataFieldsUrl;
                break;
            default:
                param.put("appId", visual.getDataSourceId().toString());
                url = customAppDataFieldsUrl.indexOf("http") < 0 ? BASE_HOST + customAppDataFieldsUrl : customAppDataFieldsUrl;
                break;
        }
        String response =  HttpTookit.get(url, param,req);
        logger.info("请求-{},参数-{},结果-{}", url, JSONObject.toJSONString(param), response);
        CommonResponse<Object> resp = JSONObject.parseObject(response, CommonResponse.class);
        // A failed response is only logged; processing goes on with whatever data it holds.
        if(!resp.isSuccess()){
            logger.error("查询数据字段失败，{}", resp.getMsg());
        }
        JSONArray data = (JSONArray)resp.getData();
        JSONObject treeJson = null;
        JSONObject column = null;
        Map<String, String> relation = null;
        List<JSONObject> childs = null;
        for (Object treeObj : data) {
            treeJson = new JSONObject();
            field = new JSONObject();
            fileNameList = new ArrayList<String>();
            JSONObject tmp = (JSONObject)treeObj;
            // children arrives as JSON text and is parsed into a list of objects.
            childs = JSONArray.parseArray(tmp.getString("children"), JSONObject.class);
            relation = new HashMap();
            for (JSONObject child : childs) {
                column = new JSONObject();
                column.put("dataFormat",child.getString("dataFormat"));
                treeJson.put(child.getString("code"), column);
                // An image field needs both fieldtype "image" and a sourceType. Two image fields
                // with the same sourceType add it twice to the list, while relation keeps only the
                // later field code.
                if(null !=child.get("fieldtype") && "image".equals(child.getString("fieldtype")) && null !=child.get("sourceType")){
                    fileNameList.add(child.getString("sourceType"));
                    relation.put(child.getString("sourceType"),child.getString("code"));
                }
            }
            treeJson.put("fieldsTree", tmp.getString("dataFormat"));
            //存在附件类型的字段
            field.put("sourceTypeList", fileNameList);
            field.put("code", tmp.getString("code"));
            field.put("relation", relation);
            imageFields.add(field);

            result.put(tmp.getString("code"), treeJson);
        }
        FieldsTree = new JSONObject();
        FieldsTree.put("fieldsTree", result);
        FieldsTree.put("sourceTypeFields",imageFields);
        return FieldsTree;
    }

    /**
     * Expands each template row whose texts are all placeholders into one row per record of that
     * table in reportVO's dataList, shifts later rows down, and builds the workbook. The returned
     * map holds the file name, the report name plus a 14-digit timestamp plus ".xlsx", and the
     * unsaved XSSFWorkbook; writing and closing it is left to the caller.
     */
    @Override
    public Map<String,Object> exportExcel(ReportVO reportVO, Map<String,Object> paramMap, JSONArray base64Arry) {
        JSONObject jsonObject = JSON.parseObject(reportVO.getJsonStr());
        JSONObject rowsObj = jsonObject.getJSONObject("rows");
        JSONObject newRowsObj = new JSONObject();
        // The loop reads a shallow copy, and rowsObj itself is rewritten only by shiftRows after
        // the loop; the row values are shared, not copied.
        newRowsObj.putAll(rowsObj);
        Map<Integer, List<JSONObject>> expandRows = new HashMap<>();
        for(Map.Entry<String, Object> row : newRowsObj.entrySet()){
            String rowString = JSON.toJSONString(row.getValue());
            if(StringUtils.isBlank(rowString)){
                continue;
            }
            //判断是否包含#，
            if(rowString.contains("#{")){
                JSONObject rowJson = JSON.parseObject(rowString);
                JSONObject cellsJson = rowJson.getJSONObject("cells");
                boolean flag = true;
                // A row is expanded only when every cell with non-blank text contains "#{". A row
                // that mixes a placeholder with a literal label, such as "Total" beside
                // "#{order.amount}", stays as it is, and cells without text are ignored.
                for(Map.Entry<String, Object> cell : cellsJson.entrySet()){
                    String text = JSON.toJSONString(cell.getValue());
                    JSONObject textJson = JSON.parseObject(text);
                    String textStr = textJson.getString("text");
                    if(!StringUtils.isNotBlank(textStr)){
                        continue;
                    }
                    if(textStr.contains("#{")){
                        continue;
                    }else{
                        flag = false;
                        break;
                    }
                }
                //解析数据
                if(flag){
                    String main = null;
                    //随机拿一个单元格，获取数据字段，因为每一行只能渲染同一个表的数据，数据表一样
                    for(Map.Entry<String, Object> cell : cellsJson.entrySet()){
                        String text = JSON.toJSONString(cell.getValue());
                        JSONObject textJson = JSON.parseObject(text);
                        String textStr = textJson.getString("text");
                        // "#{order.amount}" gives the table name "order", which selects the data
                        // list for the whole row.
                        main = textStr.replace("#{","").replace("}","").split("\\.")[0];
                        break;
                    }
                    JSONObject dataList = reportVO.getDataList();
                    if(dataList == null || dataList.isEmpty()){
                        continue;
                    }
                    JSONObject mainData = dataList.getJSONObject(main);
                    JSONArray list = mainData.getJSONArray("list");
                    if(list!=null && list.size() > 0){
                        List<JSONObject> newRows = new ArrayList<>();
                        //拼接数据
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject cellJson = new JSONObject();
                            JSONObject data = list.getJSONObject(i);
                            for (Map.Entry<String, Object> cell : cellsJson.entrySet()){
                                String obj = JSON.toJSONString(cell.getValue());
                                cellJson.put(cell.getKey(), JSON.parseObject(obj));
                                JSONObject objJson = cellJson.getJSONObject(cell.getKey());
                                String text = objJson.getString("text");
                                text = text.replace("#{","").replace("}","").split("\\.")[1];
                                objJson.put("text",data.getString(text));
                            }
                            //删除该行，新增该行
                            JSONObject newRow = new JSONObject();
                            newRow.put("cells", cellJson);
                            newRows.add(newRow);
                        }
                        // Expansions are keyed by the template row number and applied in one pass
                        // by shiftRows, after all rows have been read.
                        expandRows.put(Integer.parseInt(row.getKey()), newRows);
                    }
                }
            }
        }
        // rowsObj is the object held inside jsonObject, so getWorkbook reads the shifted rows.
        shiftRows(rowsObj, expandRows);
        XSSFWorkbook workbook = getWorkbook(jsonObject, base64Arry);
        String name = reportVO.getName();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        name = name+sdf.format(new Date()).toString();
        Map<String,Object> returnMap = new HashMap<>();
        returnMap.put("name",name + ".xlsx");
        returnMap.put("workbook",workbook);
        return returnMap;

    }

    /**
     * 用展开后的数据行替换模板行，并下移其后的行
     */
    private void shiftRows(JSONObject rowsObj, Map<Integer, List<JSONObject>> expandRows) {
        // Only numeric keys are moved; "len", "-1" and other non-numeric keys stay where they are.
        // Keys are sorted as numbers, so "10" comes after "9".
        List<Integer> keys = new ArrayList<>();
        for (String key : rowsObj.keySet()) {
            if (StringUtils.isNumeric(key)) {
                keys.add(Integer.valueOf(key));
            }
        }
        Collections.sort(keys);
        JSONObject shifted = new JSONObject();
        int offset = 0;
        for (Integer key : keys) {
            List<JSONObject> newRows = expandRows.get(key);
            // An unexpanded row moves down by the rows that the expansions above it added.
            if (newRows == null) {
                shifted.put(String.valueOf(key + offset), rowsObj.get(String.valueOf(key)));
                continue;
            }
            for (int i = 0; i < newRows.size(); i++) {
                shifted.put(String.valueOf(key + offset + i), newRows.get(i));
            }
            // A template row replaced by n rows pushes every later row down by n - 1. With rows 0
            // to 3 and row 1 expanded to 3 rows: 0 stays, 1 to 3 take the new rows, the old 2 goes
            // to 4 and the old 3 to 5.
            offset += newRows.size() - 1;
        }
        // Old keys are removed before the merge, because with gaps some old keys are not
        // overwritten: rows 0 and 5 with row 0 expanded to 3 give 0, 1, 2 and 7, and a leftover
        // key 5 would otherwise stay.
        for (Integer key : keys) {
            rowsObj.remove(String.valueOf(key));
        }
        rowsObj.putAll(shifted);
    }

    /**
     * Builds a one-sheet workbook from the report JSON: column widths, cells with styles, merged
     * regions, then pictures for images, charts, barcodes and QR codes. Merges come before images
     * because fillImgList reads the merge end rows they record in rowcol. Cells come before all
     * pictures because the picture sizing reads row heights and cell widths from the sheet.
     */
    private XSSFWorkbook getWorkbook(JSONObject jsonObject, JSONArray base64Arry) {
        JSONArray imgList = null;
        JSONArray chartList = null ;
        JSONArray barcodeList = null ;
        JSONArray qrcodeList = null ;
        if (jsonObject.containsKey("imgList")){
            imgList = jsonObject.getJSONArray("imgList");
        }
        if (jsonObject.containsKey("chartList")){
            chartList = jsonObject.getJSONArray("chartList");
        }
        if (jsonObject.containsKey("barcodeList")){
            barcodeList = jsonObject.getJSONArray("barcodeList");
        }

        if (jsonObject.containsKey("qrcodeList")){
            qrcodeList = jsonObject.getJSONArray("qrcodeList");
        }
        // Chart pictures come from base64Arry, matched by layer_id; when several entries match,
        // the last one wins. The text after "base64," replaces the chart's "url", so
        // "data:image/png;base64,XYZ" leaves "XYZ" for fillChartList to decode.
        if ((chartList != null && chartList.size()>0) && base64Arry.size()>0){
            for (int m = 0; m <chartList.size(); m++){
                JSONObject jsonObject1 = chartList.getJSONObject(m);
                String layer_id = (String) jsonObject1.get("layer_id");
                JSONArray base64s = base64Arry;
                String base64 = "";
                for (int i=0; i <base64s.size(); i++){
                    Map json = (Map) base64s.get(i);
                   if (((String)json.get("id")).equals(layer_id)){
                       base64 = (String)json.get("base64");
                   }
                }
                String[] split = base64.split("base64,");
                jsonObject1.put("url",split[1]);
            }
        }

        XSSFWorkbook wb = new XSSFWorkbook();
        JSONObject rowsObj = jsonObject.getJSONObject("rows");

        // 普通数据
        JSONObject colsObject = jsonObject.getJSONObject("cols");
        // "len" is removed because fillSheet parses every column key as an integer.
        if (colsObject.containsKey("len")){
            colsObject.remove("len");
        }
        // Row "-1" is removed here so neither fillCell nor mergeCell sees it.
        if (rowsObj.containsKey("-1")){
            rowsObj.remove("-1");
        }

        String name = jsonObject.getString("name");
        Object styles = jsonObject.get("styles");
        Map<String,Object> styleMap = new HashMap<>();
        // Styles are looked up by string index, so a cell's "style" 0 reads element 0 of the
        // array. Styles in any other form leave styleMap empty.
        if (styles instanceof JSONArray){
            JSONArray jsonArray = jsonObject.getJSONArray("styles");
            for (int i = 0; i< jsonArray.size(); i++){
                styleMap.put(String.valueOf(i),jsonArray.get(i));
            }
        }
        XSSFSheet sheet = wb.createSheet(name);
        fillSheet(sheet,colsObject);
        //开始填入单元格
        sheet.setDefaultRowHeightInPoints(19.5F);
        fillCell(wb, rowsObj, styleMap, sheet);
        //开始填合并单元
        Map<String, String> rowcol = new HashMap<>();
        mergeCell(rowsObj, sheet, wb, styleMap, rowcol);

        // 获取报表图片组件
        if (imgList != null) {
            fillImgList(sheet, wb, imgList, rowcol);
        }
        // 获取图表图片组件
        if (chartList != null){
            fillChartList(sheet,wb,chartList);
        }
        //获取条形码数据
        if (barcodeList != null){
            fillBarOrQrCode(sheet,wb,barcodeList,base64Arry);
        }

        //获取二维码数据
        if (qrcodeList != null){
            fillBarOrQrCode(sheet,wb,qrcodeList,base64Arry);
        }
        return wb;
    }

    /*****
     *
     * sheet 填充合并单元格
     *
     */
     private void mergeCell(JSONObject rowsObj, Sheet sheet, XSSFWorkbook wb, Map<String, Object> styleMap, Map<String, String> rowcol) {
        // For each row, every cell with "merge" becomes a region from its own row and column out
        // by the stored spans. Row "3", cell "2", merge [1,2] covers rows 3 to 4 and columns 2 to
        // 4. The end row is recorded in rowcol under "3,2" for fillImgList, and the cell's border
        // sides are drawn on the whole region.
        Iterator rowKeys = rowsObj.keySet().iterator();
        while (rowKeys.hasNext()) {
            String rowsKey = (String) rowKeys.next();
            // Control keys are skipped because every other row key is parsed as a row number.
            if ("len".equals(rowsKey) || "cells".equals(rowsKey) || "isDrag".equals(rowsKey)) {
                continue;
            }
            JSONObject cellsObj = rowsObj.getJSONObject(rowsKey).getJSONObject("cells");
            //存在合并单元格属性
            if (null != cellsObj) {
                Iterator cellKeys = cellsObj.keySet().iterator();
                while (cellKeys.hasNext()) {
                    String cellKey = (String) cellKeys.next();
                    JSONObject cell = cellsObj.getJSONObject(cellKey);
                    String mergeArea = null;
                    String[] split = null;
                    int one = 0;
                    int two = 0;
                    if (cell.containsKey("merge")) {
                        mergeArea = cell.getString("merge");
                        // The merge value is read as text such as "[1,2]", and the part between
                        // the brackets gives "1,2".
                        String merge = mergeStr(mergeArea, "[", "]");
                        split = merge.split(",");
                        one = Integer.parseInt(split[0]);
                        two = Integer.parseInt(split[1]);
                        if (null != mergeArea && !"".equals(mergeArea)) {
                            int firstRow = Integer.parseInt(rowsKey);
                            int lastRow = one + firstRow;
                            int firstCol = Integer.parseInt(cellKey);
                            int lastCol = two + firstCol;
                            CellRangeAddress cra = new CellRangeAddress(firstRow, lastRow, firstCol, lastCol);
                            try {
                                // When the merge call throws IllegalArgumentException, the failure
                                // is logged and the region is still recorded in rowcol and
                                // bordered.
                                sheet.addMergedRegion(cra);
                            } catch (IllegalArgumentException e) {
                                logger.info("合并单元格失败，原因：已重复或单个单元格不允许合并");
                            }
                            rowcol.put(String.valueOf(firstRow) + "," + String.valueOf(firstCol), String.valueOf(lastRow));
                            if (cell.containsKey("style")) {
                                String styleNo = cell.getString("style");
                                JSONObject styleJSONObj = (JSONObject) styleMap.get(styleNo);
                                // Region borders are applied because the style borders set by
                                // fillCellStyle reach only the top-left cell of a merge; any side
                                // key gives a thin border, whatever its value.
                                if (styleJSONObj.containsKey("border")) {
                                    JSONObject border = styleJSONObj.getJSONObject("border");
                                    Iterator borderKeys = border.keySet().iterator();
                                    //存在边框属性
                                    while (borderKeys.hasNext()){
                                        String borderskey = (String) borderKeys.next();
                                        switch (borderskey){
                                            case "bottom":
                                                RegionUtil.setBorderBottom(BorderStyle.THIN, cra, sheet);
                                                break;
                                            case "left":
                                                RegionUtil.setBorderLeft(BorderStyle.THIN, cra, sheet);
                                                break;
                                            case "right":
                                                RegionUtil.setBorderRight(BorderStyle.THIN, cra, sheet);
                                                break;
                                            case "top":
                                                RegionUtil.setBorderTop(BorderStyle.THIN, cra, sheet);
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 去除指定占位符
     * @param s 原始数据
     * @param start 占位符开头
     * @param end 占位符结尾
     */
    public static String mergeStr(String s, String start, String end) {
        int i = s.indexOf(start);
        int last = s.indexOf(end);
        if (i < 0) {
            return "";
        }
        if (last < 0) {
            return "";
        }
        return s.substring(i,last).substring(start.length());
    }

    /**
     * For each code item, the image is the base64 entry from srcList with the same layer_id, the
     * last match winning, with the PNG data prefix removed before decoding. The end row and end
     * column come from sheetCalcute and sheetCalcute2 on the filled sheet; width and height also
     * go in as the end offsets dx2 and dy2.
     */
    private void fillBarOrQrCode(Sheet sheet, Workbook wb, JSONArray barOrQrList, JSONArray srcList) {
        XSSFDrawing drawing = (XSSFDrawing)sheet.createDrawingPatriarch();
        for (int i = 0; i<barOrQrList.size(); i++) {
            JSONObject jsonObject = barOrQrList.getJSONObject(i);
            int row = 0;
            int col = 0;
            String width = "";
            String height = "";
            col = Integer.valueOf(jsonObject.getString("col")).intValue();
            row = Integer.valueOf(jsonObject.getString("row")).intValue();
            width = String.valueOf(jsonObject.get("width"));
            height = String.valueOf(jsonObject.get("height"));
            String layer_id = (String) jsonObject.get("layer_id");
            String url = "";
            for (int j = 0; j < srcList.size(); j++) {
                Map map = (Map) srcList.get(j);
                Object base64 = map.get("id");
                if (layer_id.equals(base64.toString())){
                    url = (String) map.get("base64");
                }
            }
            byte[] imgByte = new byte[0];
            imgByte = Base64.decode(url.replace("data:image/png;base64,", ""));
            byte[] bytes = imgByte;
            //根据实际的对高度进行行数确认
            float v = Float.parseFloat(height);
            Integer rowHeight = sheetCalcute(sheet, row, v);
            //根据实际的对宽度进行行数确定
            Integer cellCol = sheetCalcute2(sheet, row, col, Float.parseFloat(width));
            // If either search finds nothing, or lands on 0, estimates are used: 25 per row and
            // 100 per column, rounded half up by %.0f. Row 4, height 100 and width 250 give end
            // row 8 and a span of 3 columns.
            if (cellCol == 0 || rowHeight == 0){
                //使用旧的方式计算行
                int rowSize = row + Integer.parseInt(String.format("%.0f", Float.parseFloat(height)/ 25.0f));
                int colSize = Integer.parseInt(String.format("%.0f", Float.parseFloat(width)/ 100.0f));
                XSSFClientAnchor anchor = new XSSFClientAnchor(0, 0,Integer.parseInt(width),Integer.parseInt(height), (short) col,row,(short) (col+colSize),(rowSize));
                drawing.createPicture(anchor, wb.addPicture(bytes, Workbook.PICTURE_TYPE_PNG));
            }else {
                //使用移除方式固定行
                XSSFClientAnchor anchor = new XSSFClientAnchor(0, 0,Integer.parseInt(width),Integer.parseInt(height), (short) col,row,(short) (cellCol+1),(int) (rowHeight));
                drawing.createPicture(anchor, wb.addPicture(bytes, Workbook.PICTURE_TYPE_PNG));
            }
        }
    }

    /*
     *
     * 填充列属性， 宽度
     *
     */
    private void fillSheet(Sheet sheet, JSONObject columns) {
        // The default is 12 characters for columns without an entry. Set widths are 35 units per
        // design width, in 1/256 of a character: width 100 becomes 3500, about 13.7 characters.
        // The + 0.72 is cut off again by the int cast for whole-number widths.
        sheet.setDefaultColumnWidth(12);
        Iterator columnsKeys = columns.keySet().iterator();
        while (columnsKeys.hasNext()) {
            String colKey = (String) columnsKeys.next();
            JSONObject columnsJSONObj = (JSONObject) columns.get(colKey);
            sheet.setColumnWidth(Integer.parseInt(colKey), 35 * (int) (columnsJSONObj.getInteger("width") + 0.72));
        }
    }




    /*******
     *
     *excel file style
     *填充行model数据，文本，样式
     */
    private void fillCell(XSSFWorkbook wb, JSONObject rowsObj, Map<String, Object> styleMap, Sheet sheet) {
        // Creates one sheet row for each non-negative numeric row key and fills its cells in
        // ascending column order. The text of each cell is written as a formula, a number, a
        // formatted date or plain text, in that order of preference.
        Iterator rowsKeys = rowsObj.keySet().iterator();
        while (rowsKeys.hasNext()) {
            String rowsKey = (String) rowsKeys.next();
            if ("cells".equals(rowsKey) || "isDrag".equals(rowsKey)) {
                continue;
            }
            // Non-numeric keys such as "len" fail to parse and keep -1, so they are skipped along
            // with negative row numbers.
            int tmpKey = -1;
            try {
                tmpKey = Integer.parseInt(rowsKey);
            } catch (Exception e) {
            }
            if (tmpKey < 0) {
                continue;
            }
            Row row = sheet.createRow(tmpKey);
            if (rowsObj.getJSONObject(rowsKey).containsKey("height")) {
                int rowHeight = rowsObj.getJSONObject(rowsKey).getInteger("height");
                // Stored heights are reduced by 9 points: a height of 25 gives a 16-point row.
                row.setHeightInPoints(Integer.valueOf(rowHeight).intValue() - 9.0f);
            }
            //填充该行的每一个单元格
            Object cells = rowsObj.getJSONObject(rowsKey).getJSONObject("cells");
            // toJsonObject reorders the cells by column number before they are written.
            cells = toJsonObject((JSONObject) cells);
            Iterator cellsKeys = ((JSONObject) cells).keySet().iterator();
            while (cellsKeys.hasNext()) {
                String cellsKey = (String) cellsKeys.next();
                if ("-1".equals(cellsKey)) {
                    continue;
                }
                JSONObject cell = ((JSONObject) cells).getJSONObject(cellsKey);
                Cell cell1 = row.createCell(Integer.parseInt(cellsKey));
                if (cell.containsKey("style")) {
                    fillCellStyle(cell, styleMap, wb, cell1);
                }
                if (cell.containsKey("text")) {
                    String text = cell.getString("text");
                    String dateText = "";
                    try {
                        // A date that fails to parse is printed and leaves dateText empty, so the
                        // raw text is written instead.
                        dateText = formatStr(cell, styleMap, text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (StringUtils.isNotBlank(text)) {
                        final String regex = "^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$";
                        final boolean isNum = text.matches(regex);
                        if (ExcelUtil.isHave(JIMUREPORT_FUNCTION, text)) {
                            cell1.setCellFormula(text.substring(text.indexOf("=") + 1));
                        } else if (isNum && StringUtils.isNotEmpty(text) && text.length() < 11 && !"0".equals(String.valueOf(text.charAt(0)))) { //注意身份证编号，特殊处理!
                            cell1.setCellValue(Double.parseDouble(text));
                        } else {
                            if (StringUtils.isNotEmpty(dateText)) {
                                cell1.setCellValue(dateText);
                            } else {
                                cell1.setCellValue(text);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 填充单元格的样式
     */
    private void fillCellStyle(JSONObject cell, Map<String, Object> styleMap, XSSFWorkbook wb, Cell cell1) {
        // Each styled cell gets its own new XSSFCellStyle, never shared with other cells. Missing
        // align means LEFT and missing valign means CENTER; values are upper-cased into the POI
        // enums, so "center" gives CENTER and "middle" is mapped to CENTER. A name with no
        // matching enum constant throws IllegalArgumentException.
        if (cell.containsKey("style")) {
            String styleNo = cell.getString("style");
            if (styleNo != null && !"null".equals(styleNo)) {
                JSONObject styleJSONObj = (JSONObject) styleMap.get(styleNo);
                XSSFCellStyle wbStyle = wb.createCellStyle();
                String horizontal;
                if (!styleJSONObj.containsKey("align")) {
                    horizontal = "LEFT";
                } else {
                    horizontal = styleJSONObj.getString("align").toUpperCase();
                }
                wbStyle.setAlignment(HorizontalAlignment.valueOf(horizontal));

                String vertical;
                if (!styleJSONObj.containsKey("valign")) {
                    vertical = "CENTER";
                } else {
                    vertical = styleJSONObj.getString("valign").toUpperCase();
                }
                if ("MIDDLE".equals(vertical)) {
                    vertical = "CENTER";
                }
                wbStyle.setVerticalAlignment(VerticalAlignment.valueOf(vertical));
                if (styleJSONObj.containsKey("bgcolor")) {
                    String bgcolor = styleJSONObj.getString("bgcolor");
                    XSSFColor color2 = new XSSFColor();
                    // "#RRGGBB" is read as three hex pairs, so "#FF0080" gives bytes FF, 00, 80; a
                    // value without "#" leaves the colour without RGB.
                    if (bgcolor.indexOf("#") != -1) {
                        byte[] bgbyte = {(byte) Integer.parseInt(bgcolor.substring(1, 3), 16), (byte) Integer.parseInt(bgcolor.substring(3, 5), 16), (byte) Integer.parseInt(bgcolor.substring(5, 7), 16)};

                        color2.setRGB(bgbyte);
                    }
                    // Foreground and background get the same colour, so the BIG_SPOTS pattern
                    // shows as one flat fill.
                    wbStyle.setFillForegroundColor(color2);
                    wbStyle.setFillBackgroundColor(color2);
                    wbStyle.setFillPattern(FillPatternType.BIG_SPOTS);
                }
                Object font;
                // A font is built only when "font", "underline" or "strike" is present, so a
                // "color" with none of them is not applied. The presence of italic, underline or
                // strike switches it on whatever its value, while bold uses the stored boolean.
                if (styleJSONObj.containsKey("font") || styleJSONObj.containsKey("underline") || styleJSONObj.containsKey("strike")) {
                    XSSFFont font1 = wb.createFont();
                    font = styleJSONObj.get("font");
                    Object underline = styleJSONObj.get("underline");
                    Object strike = styleJSONObj.get("strike");
                    if (null != font && ((JSONObject) font).containsKey("name")) {
                        font1.setFontName(((JSONObject) font).getString("name"));
                    }
                    if (null != font && ((JSONObject) font).containsKey("italic")) {
                        font1.setItalic(true);
                    }
                    if (null != underline) {
                        font1.setUnderline((byte) 1);
                    }
                    if (null != strike) {
                        font1.setStrikeout(true);
                    }
                    if (null != font && ((JSONObject) font).containsKey("size")) {
                        font1.setFontHeightInPoints(((JSONObject) font).getShort("size"));
                    }
                    if (null != font && ((JSONObject) font).containsKey("bold")) {
                        boolean bold = ((JSONObject) font).getBoolean("bold");
                        font1.setBold(bold);
                    }
                    if (styleJSONObj.containsKey("color")) {
                        String fontcolor = styleJSONObj.getString("color");
                        XSSFColor color1 = new XSSFColor();
                        // A font colour shorter than 7 characters leaves the colour without RGB.
                        if (fontcolor.length() >= 7) {
                            byte[] byteS = {(byte) Integer.parseInt(fontcolor.substring(1, 3), 16), (byte) Integer.parseInt(fontcolor.substring(3, 5), 16), (byte) Integer.parseInt(fontcolor.substring(5, 7), 16)};
                            color1.setRGB(byteS);
                        }
                        font1.setColor(color1);
                    }
                    wbStyle.setFont(font1);
                }

                // Any of the four side keys gives a thin border on that side, whatever its value;
                // other keys are ignored.
                if (styleJSONObj.containsKey("border")) {
                    font = styleJSONObj.getJSONObject("border");
                    Iterator borderKeys = ((JSONObject) font).keySet().iterator();
                    while (borderKeys.hasNext()) {
                        String borderskey = (String) borderKeys.next();
                        switch (borderskey) {
                            case "bottom":
                                wbStyle.setBorderBottom(BorderStyle.THIN);
                                break;
                            case "left":
                                wbStyle.setBorderLeft(BorderStyle.THIN);
                                break;
                            case "right":
                                wbStyle.setBorderRight(BorderStyle.THIN);
                                break;
                            case "top":
                                wbStyle.setBorderTop(BorderStyle.THIN);
                                break;
                        }
                    }
                }
                // Wrap text is set on every styled cell.
                wbStyle.setWrapText(true);
                cell1.setCellStyle(wbStyle);
            }
        }
    }

    /**
     *  格式化时间
     */
    public String formatStr(JSONObject cell, Map<String, Object> styleMap, String text) throws Exception {
        SimpleDateFormat dateFormat2;
        Date date;
        String val;
        // Returns the text reformatted as a date when the cell's style has "format",
        // ExcelUtil.getFormat returns a formatter for it, and ExcelUtil.getDataFormat returns a
        // parser for the text; otherwise it returns "". A parse failure is thrown to fillCell,
        // which then writes the raw text.
        String styleNo = cell.getString("style");
        if (styleNo != null && !"null".equals(styleNo)) {
            JSONObject styleStr = (JSONObject) styleMap.get(styleNo);
            Object formatObj = styleStr.get("format");
            if (null != formatObj) {
                SimpleDateFormat dateFormat = ExcelUtil.getFormat(formatObj.toString());
                if (null != dateFormat && StringUtils.isNotEmpty(text)) {
                    dateFormat2 = ExcelUtil.getDataFormat(text);
                    if (null != dateFormat2) {
                        date = dateFormat2.parse(text);
                        val = dateFormat.format(date);
                        logger.info("日期格式化之后的文本：" + val);
                        return val;
                    }
                }
            }
        }
        return "";
    }

    private JSONObject toJsonObject(JSONObject jsonObject) {
        // Keys are sorted as numbers into an ordered JSONObject, so "10", "2", "1" come out as 1,
        // 2, 10. Empty keys and "NaN" are dropped, and any other non-numeric key throws
        // NumberFormatException.
        List<Integer> list = new ArrayList<>();
        for (Iterator<String> it = jsonObject.keySet().iterator(); it.hasNext();) {
            String val = it.next();
            if (StringUtils.isNotEmpty(val) && !"NaN".equals(val))
                list.add(Integer.valueOf(Integer.parseInt(val)));
        }
        Collections.sort(list);
        JSONArray jsonArray = new JSONArray();
        JSONObject obj = new JSONObject(true);
        for (Integer v : list) {
            JSONObject value = jsonObject.getJSONObject(String.valueOf(v));
            jsonArray.add(value);
            obj.put(String.valueOf(v), value);
        }
        return obj;
    }



    //图表图片生成
    private void fillChartList(Sheet sheet,XSSFWorkbook wb, JSONArray chartList){
        // Each chart is decoded from the "url" that getWorkbook set, and its row span is found by
        // walking the existing rows from its start row. The heights of up to 99 rows are
        // subtracted until a row is missing, and what is left is added at 25 per row. Height 100
        // over two 19.5-point rows, then a missing row, leaves 61, which rounds 2.44 to 2, so the
        // span is 4.
        XSSFDrawing drawing = (XSSFDrawing)sheet.createDrawingPatriarch();
        // The whole loop shares one try, so an exception on one chart stops all the charts after
        // it.
        try{
            for(int i=0;i<chartList.size();i++){
                JSONObject chart = chartList.getJSONObject(i);
                int col = Integer.valueOf(chart.getString("col")).intValue();
                int row = Integer.valueOf(chart.getString("row")).intValue();
                String url = (String) chart.get("url");
                String width = (String) chart.get("width");
                String height = (String) chart.get("height");
                byte[] imgByte = Base64.decode(url);
                int rowSize = 0;
                float v = Float.parseFloat(height);
                for (int j=row;j<row+99;j++){
                    Row rows = sheet.getRow(j);
                    if (rows == null){
                        break;
                    }
                    rowSize++;
                    v -= rows.getHeightInPoints();
                }
                rowSize = rowSize+Integer.parseInt(String.format("%.0f", v/ 25.0f));
                int colSize = Integer.parseInt(String.format("%.0f", Float.parseFloat(width)/ 100.0f));
                XSSFClientAnchor anchor = new XSSFClientAnchor(0, 0, Integer.parseInt(width),Integer.parseInt(height), (short) col ,row,(short)(col+colSize), (row+rowSize));
                // resize(1.0) sets the picture's extent from the image's own size, replacing the
                // end cell computed above.
                drawing.createPicture(anchor, wb.addPicture(imgByte, Workbook.PICTURE_TYPE_JPEG)).resize(1.0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //图片网络图片生成
    private void fillImgList(Sheet sheet,XSSFWorkbook wb, JSONArray imgList, Map<String, String> rowcol){
        // Every image is fetched from its src and anchored at its row and column. The end row is
        // the merge end row from rowcol when the image starts at a merge's top-left cell,
        // otherwise row plus height/25, and a positive result of sheetCalcute overrides both.
        // Because one try wraps the loop, the first failure ends all the remaining images.
        XSSFDrawing drawing = (XSSFDrawing)sheet.createDrawingPatriarch();
        HttpURLConnection httpUrlConnection = null;
        try {
            for(int i=0;i<imgList.size();i++){
                JSONObject img = imgList.getJSONObject(i);
                int col = Integer.valueOf(img.getString("col")).intValue();
                int row = Integer.valueOf(img.getString("row")).intValue();
                String imgSrc = (String) img.get("src");
                String width = (String) img.get("width");
                String height = (String) img.get("height");
                // "px" is removed only when both values carry it; if only one does, the later
                // number parsing fails.
                if (height.contains("px") && width.contains("px")){
                    height = height.substring(0,(height.lastIndexOf("px")));
                    width = width.substring(0,width.lastIndexOf("px"));
                }
                URL url = new URL(imgSrc);
                byte[] bytes = null;
                boolean isBackendImg = false;
                // Sources containing "https" anywhere go through HttpUtils.string2Byte; all others
                // use a plain GET with a 50-second connect timeout, and the connection is dropped
                // once the body is read.
                if (imgSrc.contains("https")){
                    bytes = HttpUtils.string2Byte(imgSrc);
                }else {
                    httpUrlConnection = (HttpURLConnection) url.openConnection();
                    httpUrlConnection.setRequestMethod("GET");
                    httpUrlConnection.setConnectTimeout(50000);

                    try (InputStream inputStream = httpUrlConnection.getInputStream()) {
                        bytes = parseInputStream(inputStream);
                    } finally {
                        httpUrlConnection.disconnect();
                    }
                }
                int cellRow;
                String str = rowcol.get(String.valueOf(row) + "," + String.valueOf(col));
                if (StringUtils.isNotEmpty(str)) {
                    cellRow = Integer.parseInt(str);
                } else {
                    // Row 2 with height 80 gives 80 / 25 = 3.2, rounded to 3, so the end row is 5.
                    cellRow = row + Integer.parseInt(String.format("%.0f", Float.parseFloat(height) / 25.0f));
                }
                Integer rowHeight = sheetCalcute(sheet, row, Integer.parseInt(height));
                if (rowHeight > 0){
                    cellRow = rowHeight;
                }

                int colSize = Integer.parseInt(String.format("%.0f", Float.parseFloat(width) / 100.0f));
                Object isBackendImgObj = img.get("isBackendImg");
                if (null!=isBackendImgObj){
                    isBackendImg = (Boolean)isBackendImgObj;
                }
                //后端图片：在每个sheet中登记外部图片关联，失败时按普通图片插入
                if (null!=isBackendImgObj&& isBackendImg){
                    int pictureIndex = wb.addPicture(bytes, Workbook.PICTURE_TYPE_PNG);
                    POIXMLDocumentPart pictureData = wb.getAllPictures().get(pictureIndex);
                    try {
                        for (int j = 0; j < wb.getNumberOfSheets(); j++) {
                            XSSFSheet xssfSheet = wb.getSheetAt(j);
                            PackagePartName partName = pictureData.getPackagePart().getPartName();
                            PackageRelationship relationship = xssfSheet.getPackagePart().addRelationship(partName, TargetMode.EXTERNAL, XSSFRelation.IMAGES.getRelation(), null);
                            xssfSheet.getCTWorksheet().addNewPicture().setId(relationship.getId());
                        }
                    }catch (Exception e){
                        XSSFClientAnchor anchor1 = new XSSFClientAnchor(0, 0, Integer.parseInt(width),Integer.parseInt(height), (short) col ,row,(short)(col+colSize),cellRow);
                        drawing.createPicture(anchor1, wb.addPicture(bytes, Workbook.PICTURE_TYPE_JPEG));
                    }
                }else {
                    XSSFClientAnchor anchor1 = new XSSFClientAnchor(0, 0, Integer.parseInt(width),Integer.parseInt(height), (short) col ,row,(short)(col+colSize),cellRow);
                    drawing.createPicture(anchor1, wb.addPicture(bytes, Workbook.PICTURE_TYPE_JPEG));
                }
            }  
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 
     * 将输入流转换为字节数组
     */  
    private static byte[] parseInputStream(InputStream ins) throws Exception {  
        // Copies the stream to memory in 1 KB reads until end of stream, then closes it.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        byte[] buffer = new byte[1024];  
        int len = 0;  
        while ((len = ins.read(buffer)) != -1) {  
            baos.write(buffer, 0, len);  
        }  
        ins.close();  
        return baos.toByteArray();  
    }

    public Integer sheetCalcute(Sheet sheet, Integer row,float v){
        // Walks the existing rows from the top and counts their position in the iteration, not
        // their row number, so gaps in row numbers shift the result. From position row onward,
        // heights are summed until what remains of v is at most 10 or the sum reaches v, and that
        // position is returned. It returns 0 when the rows run out. With all rows 20 points high,
        // row 2 and v 50: position 2 sums 20, position 3 sums 40, and the 10 left returns 3.
        int rowSize = 0;
        Double aDouble = 0d;
        Iterator<Row> iterator = sheet.iterator();
        while (iterator.hasNext()){
            Row next = iterator.next();
            if(row <= rowSize){
                aDouble = aDouble + next.getHeightInPoints();
            }

            if (aDouble!=0 && v-aDouble <= 10 && rowSize>0){
                return rowSize;
            }
            if (aDouble >= v && rowSize>0){
                return rowSize;
            }
            rowSize++;
        }
        return 0;
    }

    /**
     *  计算单元格宽度
     */
    public Integer sheetCalcute2(Sheet sheet, Integer row,Integer col,float v){
        // Sums the pixel widths of the existing cells in the given row from col onward, and
        // returns the column index where the sum reaches v or comes within 30 of it; columns
        // without a cell add nothing. With cells at columns 1 to 3, each 90 pixels wide, and v of
        // 200, column 2 reaches 180 and returns 2. It returns 0 when nothing qualifies, which the
        // caller cannot tell apart from column 0.
        float total = 0f;
        Row row1 = sheet.getRow(row);
        Iterator<Cell> iterator = row1.iterator();
        while (iterator.hasNext()) {
            Cell next = iterator.next();
            if (next.getColumnIndex() >= col) {
                float columnWidthInPixels = sheet.getColumnWidthInPixels(next.getColumnIndex());
                total = total + columnWidthInPixels;
                if (total >= v) {
                    return next.getColumnIndex();
                } else if (v - total < 30) {
                    return next.getColumnIndex();
                }
            }
        }
        return 0;
    }
}
