/*
 * Builds Excel downloads for acceptance data and hands them to EasyExcelUtil together with the
 * servlet request and response. The staff export uses a fixed eight-column layout filled from the
 * mapper's detail rows, grouped by contract name. The bid export asks the tender API for a bill's
 * quotation data and converts the raw material list into typed objects. It then builds a two-level
 * header and one JSON row per material, with five price columns per supplier scheme. In both
 * exports the lists of property keys, formats and suffixes are built in step, so entry n of each
 * describes column n, and each column's alignment is stored under its property name plus
 * "AlignType".
 */
package com.lorlalio.business.excel.check.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.excel.check.bean.CheckEntity;
import com.lorlalio.business.excel.check.mapper.CheckMapper;
import com.lorlalio.business.excel.check.service.ICheckService;
import com.lorlalio.business.excel.utils.EasyExcelUtil;
import com.lorlalio.business.excel.vo.CheckDetailVO;
import com.lorlalio.business.tender.api.ITenderApi;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentSellVO;
import com.lorlalio.business.tender.stuff.vo.StuffQuotationMaterialVO;
import com.lorlalio.business.tender.stuff.vo.StuffQuotationSchemeVO;
import com.lorlalio.business.tender.stuff.vo.StuffQuotationSupplierVO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 验收单
 *
 *
 */
@Service("checkService")
public class CheckServiceImpl extends BaseServiceImpl<CheckMapper, CheckEntity> implements ICheckService {

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private ITenderApi tenderApi;

    @Override
    public void exportStaffDetail(HttpServletRequest request, HttpServletResponse response, Long projectId) throws IOException {

        // These four lists run in parallel by position; for example, position 4 is the title "数量",
        // shown from checkNum with the twoDecimalNumbers format and no suffix.
        List<String> titleList = Arrays.asList("单据编号", "名称", "规格", "单位", "数量", "单价", "合价", "备注");
        List<String> properties = Arrays.asList("billCode", "materialName", "spec", "unit", "checkNum", "checkTaxPrice", "checkTaxMny", "memo");
        List<String> fieldFormat = Arrays.asList(null, null, null, null, "twoDecimalNumbers", "twoDecimalNumbers", "twoDecimalNumbers", null);
        List<String> fieldSuffix = Arrays.asList(null, null, null, null, null, null, null, null);
        Map<String, Object> model = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        // Alignment keys are the property name followed by "AlignType"; the quantity column is
        // left-aligned, while unit price and amount are right-aligned.
        headerMap.put("checkNumAlignType", "left");
        headerMap.put("materialNameAlignType", "left");
        headerMap.put("specAlignType", "left");
        headerMap.put("unitAlignType", "left");
        headerMap.put("checkTaxPriceAlignType", "right");
        headerMap.put("checkTaxMnyAlignType", "right");
        headerMap.put("memoAlignType", "left");
        headerMap.put("billCodeAlignType", "left");
        EasyExcelUtil excelExport = new EasyExcelUtil();
        excelExport.setHeaderMap(headerMap);
        // All configuration and the query sit under this check on properties, so nothing is
        // written to the response unless it passes.
        if (ListUtil.isNotEmpty(properties)) {
            excelExport.setHeardKey(properties);
            //设置字体大小
            excelExport.setFontSize(12);
            //设置数据格式
            excelExport.setFieldFormat(fieldFormat);
            //设置字段后缀
            excelExport.setFieldSuffix(fieldSuffix);
            excelExport.setTitle("验收明细");
            // The header row is the eight display titles, in the same order as properties.
            excelExport.setHeardList(titleList.toArray(new String[titleList.size()]));
            // 先查询到所有的
            List<CheckDetailVO> staffDetailData = baseMapper.getStaffDetailData(projectId);
            // 对象集合根据合同名称进行分组
            Map<String, List<CheckDetailVO>> contractNameGroupMap = staffDetailData.stream().collect(Collectors.groupingBy(CheckDetailVO::getContractName, TreeMap::new, Collectors.toList()));
            // The rows are grouped by contract name into a TreeMap, so groups come out in
            // ascending name order; rows with contracts "B", "A", "B" become {A: 1 row, B: 2
            // rows}. A row with a null contract name makes groupingBy throw a
            // NullPointerException, so the query must supply a name for every row.
            excelExport.exportExport(request, response, contractNameGroupMap);

        }
    }

    @Override
    public void exportBidDetail(HttpServletRequest request, HttpServletResponse response, Long billId) throws IOException {

        // Every output structure starts empty and is filled only when the tender call succeeds and
        // returns materials; otherwise the configuration and export at the end still run, with
        // empty headers, keys and rows.
        List<List<String>> headList2D = new ArrayList<>();
        List<String> properties = new ArrayList<>();
        List<String> fieldFormat = new ArrayList<>();
        List<String> fieldSuffix = new ArrayList<>();
        Map<String, Object> model = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        List<JSONObject> dataList = new ArrayList<>();
        EasyExcelUtil excelExport = new EasyExcelUtil();

        CommonResponse<Map<String, Object>> mapCommonResponse = tenderApi.querySupplierList(billId);
        if (mapCommonResponse.isSuccess()) {
            Map<String, Object> map = mapCommonResponse.getData();
            logger.info("查询的导出数据为：{}", JSONObject.toJSONString(map));
            // The materials are read from the response map under the key "MaterialTypeList".
            Object o = map.get("MaterialTypeList");
            // When that value is not a List, the converted list is null rather than empty.
            List<StuffQuotationMaterialVO> stuffQuotationMaterialVOList = oobjectToList(o, StuffQuotationMaterialVO.class);

            if (ListUtil.isNotEmpty(stuffQuotationMaterialVOList)) {
                // Each header is two rows deep; the three fixed columns repeat their title in both
                // rows, while supplier columns put "supplier : scheme" on top and the price field
                // below.
                headList2D.add(Arrays.asList("材料名称", "材料名称"));
                properties.add("materialName");
                fieldFormat.add(null);
                fieldSuffix.add(null);
                headerMap.put("materialNameAlignType", "left");
                headList2D.add(Arrays.asList("规格型号", "规格型号"));
                properties.add("spec");
                fieldFormat.add(null);
                fieldSuffix.add(null);
                headerMap.put("specAlignType", "left");
                headList2D.add(Arrays.asList("数量", "数量"));
                properties.add("num");
                fieldFormat.add(null);
                fieldSuffix.add(null);
                headerMap.put("numAlignType", "left");
                // One output row per material. The index counts schemes across all suppliers of
                // the current material and restarts at 0 for each material; supplier A with
                // schemes S1 and S2 followed by supplier B with S3 gives column suffixes 0, 1 and
                // 2.
                for (int i = 0; i < stuffQuotationMaterialVOList.size(); i++) {
                    int index = 0;
                    StuffQuotationMaterialVO stuffQuotationMaterialVO = stuffQuotationMaterialVOList.get(i);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("materialName",stuffQuotationMaterialVO.getMaterialName());
                    jsonObject.put("spec",stuffQuotationMaterialVO.getSpec());
                    jsonObject.put("num",stuffQuotationMaterialVO.getNum());
                    // 供应商集合
                    List<StuffQuotationSupplierVO> supplierList = stuffQuotationMaterialVO.getSupplierList();
                    if (ListUtil.isNotEmpty(supplierList)){
                        for (StuffQuotationSupplierVO stuffQuotationSupplierVO : supplierList) {
                            // 方案集合
                            List<StuffQuotationSchemeVO> schemeList = stuffQuotationSupplierVO.getSchemeList();
                            if (ListUtil.isNotEmpty(schemeList)){
                                for (StuffQuotationSchemeVO stuffQuotationSchemeVO : schemeList){
                                    // Headers, keys, formats and alignments are added only while
                                    // reading the first material, so later rows match columns
                                    // purely by this position. That requires every material to
                                    // list the same suppliers and schemes in the same order.
                                    if (i == 0){
                                        // The five sub-columns under one "supplier : scheme"
                                        // heading are 下浮率, 税率, 含税单价, 无税单价 and 含税总价.
                                        headList2D.add(Arrays.asList(stuffQuotationSupplierVO.getSupplierName()+" : "+stuffQuotationSchemeVO.getSchemeName(),"下浮率"));
                                        headList2D.add(Arrays.asList(stuffQuotationSupplierVO.getSupplierName()+" : "+stuffQuotationSchemeVO.getSchemeName(),"税率"));
                                        headList2D.add(Arrays.asList(stuffQuotationSupplierVO.getSupplierName()+" : "+stuffQuotationSchemeVO.getSchemeName(),"含税单价"));
                                        headList2D.add(Arrays.asList(stuffQuotationSupplierVO.getSupplierName()+" : "+stuffQuotationSchemeVO.getSchemeName(),"无税单价"));
                                        headList2D.add(Arrays.asList(stuffQuotationSupplierVO.getSupplierName()+" : "+stuffQuotationSchemeVO.getSchemeName(),"含税总价"));
                                        // Keys carry the scheme index, so scheme 1 fills
                                        // fallRate1, rate1, priceTax1, price1 and moneyTax1, each
                                        // formatted twoDecimalNumbers and left-aligned.
                                        properties.add("fallRate"+index);
                                        properties.add("rate"+index);
                                        properties.add("priceTax"+index);
                                        properties.add("price"+index);
                                        properties.add("moneyTax"+index);
                                        fieldFormat.add("twoDecimalNumbers");
                                        fieldFormat.add("twoDecimalNumbers");
                                        fieldFormat.add("twoDecimalNumbers");
                                        fieldFormat.add("twoDecimalNumbers");
                                        fieldFormat.add("twoDecimalNumbers");
                                        fieldSuffix.add(null);
                                        fieldSuffix.add(null);
                                        fieldSuffix.add(null);
                                        fieldSuffix.add(null);
                                        fieldSuffix.add(null);
                                        headerMap.put("fallRate"+index+"AlignType", "left");
                                        headerMap.put("rate"+index+"AlignType", "left");
                                        headerMap.put("priceTax"+index+"AlignType", "left");
                                        headerMap.put("price"+index+"AlignType", "left");
                                        headerMap.put("moneyTax"+index+"AlignType", "left");
                                    }
                                    List<StuffDocumentSellVO> priceList = stuffQuotationSchemeVO.getPriceList();
                                    if (ListUtil.isNotEmpty(priceList)){
                                        // Only the first price entry of a scheme is shown. With no
                                        // prices the five keys are left out of the row, so those
                                        // cells stay blank.
                                        StuffDocumentSellVO stuffDocumentSellVO = priceList.get(0);
                                        jsonObject.put("fallRate"+index, stuffDocumentSellVO.getFallRate());
                                        jsonObject.put("rate"+index, stuffDocumentSellVO.getRate());
                                        jsonObject.put("priceTax"+index, stuffDocumentSellVO.getPriceTax());
                                        jsonObject.put("price"+index, stuffDocumentSellVO.getPrice());
                                        jsonObject.put("moneyTax"+index, stuffDocumentSellVO.getMoneyTax());
                                    }
                                    // The index advances even for a scheme without prices, so the
                                    // following schemes keep their column positions.
                                    index++;
                                }

                            }
                        }
                    }
                    // The row is added even when a material has no suppliers; it then holds only
                    // name, spec and quantity.
                    dataList.add(jsonObject);
                }
            }

        }

        // Same settings as the staff export, except that the header is the two-level list and the
        // data is the flat list of JSON rows, passed to the tender variants of the utility
        // methods.
        excelExport.setHeaderMap(headerMap);
        excelExport.setHeardKey(properties);
        //设置字体大小
        excelExport.setFontSize(12);
        //设置数据格式
        excelExport.setFieldFormat(fieldFormat);
        //设置字段后缀
        excelExport.setFieldSuffix(fieldSuffix);
        excelExport.setTitle("验收明细");
        excelExport.setHeardListTender(headList2D);
        excelExport.exportExportTender(request, response, dataList);

    }

    // 将 List 类型的对象逐项转换为指定类型，非 List 时返回 null
    public static <T> List<T> oobjectToList(Object obj, Class<T> clazz) {
        // An empty input list yields an empty result, not null.
        List<T> result = new ArrayList<>();
        if (obj instanceof List<?>) {
            for (Object o : (List<?>) obj) {
                // convertValue maps each element, such as a map of field names to values, onto a
                // new instance of clazz. Under default Jackson settings an unrecognised property
                // makes it throw IllegalArgumentException, which aborts the whole export.
                ObjectMapper mapper = new ObjectMapper();
                result.add(mapper.convertValue(o, clazz));
            }
            return result;
        }
        return null;
    }

}
