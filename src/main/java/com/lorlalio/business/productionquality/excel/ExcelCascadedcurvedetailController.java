/*
 * Imports gradation-curve rows from an uploaded Excel sheet and serves the blank import template.
 * The import endpoint first checks the extension of every uploaded file and rejects the request at
 * the first one that is not xls or xlsx. It then parses the last file the loop visited, skips the
 * header row, and reads 22 cells per row. Each cell must be present and numeric, and is stored as
 * a BigDecimal on a new view object. Rows with any failure go to an error list carrying every
 * message, the rest to a success list, and both lists come back with their counts as JSON.
 */
package com.lorlalio.business.productionquality.excel;

import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.productionquality.service.ICascadedcurvedetailService;
import com.lorlalio.business.productionquality.vo.CascadedcurvedetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.util.TextUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Both handlers sit under the "cascadedcurvedetailExport" path; ResponseBody makes the import
 * method's CommonResponse the response body rather than a view name.
 */
@Controller
@RequestMapping("cascadedcurvedetailExport")
public class ExcelCascadedcurvedetailController {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ICascadedcurvedetailService service;

    /**
     * Returns nothing itself; the template is written through the response handed to
     * ImportTemplate.
     */
    @RequestMapping(value = "/downloadCascadedcurvedetail")
    @ResponseBody
    public void downloadCascadedcurvedetail(HttpServletRequest request, HttpServletResponse response) {
        // The response goes to initialize before templetdownload is called with the template file
        // name and the display title.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "Cascadedcurvedetaildetail-import.xlsx", "级配曲线表导入模板");
    }

    /**
     * POST only, and the request must be multipart, because the cast on the next line fails with a
     * ClassCastException for a plain request.
     */
    @RequestMapping(value = "/excelImportCascadedcurvedetail", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> excelImportCascadedcurvedetail(HttpServletRequest request, HttpServletResponse response) throws ParseException {
        //得到上传的文件
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        // Keys are the form field names, so several files can arrive in one request and all are
        // visited by the extension check below.
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();

        List<CascadedcurvedetailVO> successList = new ArrayList<>();
        List<CascadedcurvedetailVO> errorList = new ArrayList<>();
        Map<String, List<CascadedcurvedetailVO>> regionUserMap = new HashMap<String, List<CascadedcurvedetailVO>>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        boolean isFailed = false; //格式校验
        MultipartFile mf = null;
        // mf keeps the last entry visited, so when several files pass the check only that final
        // one is parsed; isFailed and break stop at the first bad extension.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;

            // Path separators, pipe, colon, question mark, asterisk, double quote, angle brackets
            // and control characters each become an underscore, e.g. "a:b?.xlsx" becomes
            // "a_b_.xlsx"; the dot and extension are untouched.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");

            extName = FileUtils.getFileExt(originalFileName, false);
            // The extension must equal "xls" or "xlsx" exactly; anything else, including no
            // extension, fails the whole request before any row is read.
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        // On rejection no file is parsed, and the response holds only the error text, without row
        // lists.
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        // Each inner list is one sheet row of cell texts; a null or empty result skips the loop
        // and yields zero counts and empty lists.
        List<List<String>> result = ExcelReader.readExcel(mf);
        String[] isRepeat = new String[30];
        if (result != null && result.size() > 0) {
            // The loop starts at index 1, so row 0 is treated as the header and never validated.
            for (int i = 1; i < result.size(); i++) {
                // Columns are read by position 0 to 21, so the sheet must follow the template's
                // column order, and a row with fewer than 22 cells makes List.get throw
                // IndexOutOfBoundsException, failing the whole request.
                List<String> datas = result.get(i);
                StringBuilder errorsMsgBuilder = new StringBuilder();
				 String sieveholes = datas.get(0);
 String productionAggregate1 = datas.get(1);
 String productionAggregate2 = datas.get(2);
 String productionAggregate3 = datas.get(3);
 String productionAggregate4 = datas.get(4);
 String productionAggregate5 = datas.get(5);
 String productionAggregate6 = datas.get(6);
 String productionAggregate7 = datas.get(7);
 String productionAggregate8 = datas.get(8);
 String productionAggregate9 = datas.get(9);
 String productionAggregate10 = datas.get(10);
 String productionAdditive1 = datas.get(11);
 String productionAdditive2 = datas.get(12);
 String productionAdditive3 = datas.get(13);
 String productionKuangfen = datas.get(14);
 String productionCrudeRecycled = datas.get(15);
 String productionMediumMaterial = datas.get(16);
 String productionFineRecycled = datas.get(17);
 String syntheticGradation = datas.get(18);
 String medianValue = datas.get(19);
 String upperLimit = datas.get(20);
 String lowerLimit = datas.get(21);


                CascadedcurvedetailVO cascadedcurvedetailVO = new CascadedcurvedetailVO();
                // The id is assigned before any validation, so rows that end up in errorList carry
                // one too.
                cascadedcurvedetailVO.setId(IdWorker.getId());
                // TextUtils.isEmpty is true for null or zero length, so a missing cell takes the
                // else branch with the "不能为空" message, while a present cell goes on to the numeric
                // test.
                if (sieveholes != null && !TextUtils.isEmpty(sieveholes)) {

if (!TextUtils.isEmpty(sieveholes) && !NumberUtil.isNumber(sieveholes)) {
// setErrorMsg replaces the previous message. The builder collects every message, decides which
// list the row joins, and its full text becomes errorMsg for a failing row, so a row failing
// several columns reports them all.
cascadedcurvedetailVO.setErrorMsg("筛孔格式不正确！");
errorsMsgBuilder.append("筛孔格式不正确！");
         } else {
cascadedcurvedetailVO.setSieveholes(StringUtils.isNotBlank(sieveholes) ? new BigDecimal(sieveholes) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("筛孔不能为空！");
                    errorsMsgBuilder.append("筛孔不能为空！");
                }
                // Aggregates 1 to 10 sit in columns 1 to 10 and repeat the sieve-hole pattern:
                // required, numeric, and appended to the builder on failure, so one bad column
                // does not stop the remaining columns being checked.
                if (productionAggregate1 != null && !TextUtils.isEmpty(productionAggregate1)) {

if (!TextUtils.isEmpty(productionAggregate1) && !NumberUtil.isNumber(productionAggregate1)) {
cascadedcurvedetailVO.setErrorMsg("骨料1格式不正确！");
errorsMsgBuilder.append("骨料1格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate1(StringUtils.isNotBlank(productionAggregate1) ? new BigDecimal(productionAggregate1) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料1不能为空！");
                    errorsMsgBuilder.append("骨料1不能为空！");
                }
                if (productionAggregate2 != null && !TextUtils.isEmpty(productionAggregate2)) {

if (!TextUtils.isEmpty(productionAggregate2) && !NumberUtil.isNumber(productionAggregate2)) {
cascadedcurvedetailVO.setErrorMsg("骨料2格式不正确！");
errorsMsgBuilder.append("骨料2格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate2(StringUtils.isNotBlank(productionAggregate2) ? new BigDecimal(productionAggregate2) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料2不能为空！");
                    errorsMsgBuilder.append("骨料2不能为空！");
                }
                if (productionAggregate3 != null && !TextUtils.isEmpty(productionAggregate3)) {

if (!TextUtils.isEmpty(productionAggregate3) && !NumberUtil.isNumber(productionAggregate3)) {
cascadedcurvedetailVO.setErrorMsg("骨料3格式不正确！");
errorsMsgBuilder.append("骨料3格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate3(StringUtils.isNotBlank(productionAggregate3) ? new BigDecimal(productionAggregate3) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料3不能为空！");
                    errorsMsgBuilder.append("骨料3不能为空！");
                }
                if (productionAggregate4 != null && !TextUtils.isEmpty(productionAggregate4)) {

if (!TextUtils.isEmpty(productionAggregate4) && !NumberUtil.isNumber(productionAggregate4)) {
cascadedcurvedetailVO.setErrorMsg("骨料4格式不正确！");
errorsMsgBuilder.append("骨料4格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate4(StringUtils.isNotBlank(productionAggregate4) ? new BigDecimal(productionAggregate4) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料4不能为空！");
                    errorsMsgBuilder.append("骨料4不能为空！");
                }
                if (productionAggregate5 != null && !TextUtils.isEmpty(productionAggregate5)) {

if (!TextUtils.isEmpty(productionAggregate5) && !NumberUtil.isNumber(productionAggregate5)) {
cascadedcurvedetailVO.setErrorMsg("骨料5格式不正确！");
errorsMsgBuilder.append("骨料5格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate5(StringUtils.isNotBlank(productionAggregate5) ? new BigDecimal(productionAggregate5) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料5不能为空！");
                    errorsMsgBuilder.append("骨料5不能为空！");
                }
                if (productionAggregate6 != null && !TextUtils.isEmpty(productionAggregate6)) {

if (!TextUtils.isEmpty(productionAggregate6) && !NumberUtil.isNumber(productionAggregate6)) {
cascadedcurvedetailVO.setErrorMsg("骨料6格式不正确！");
errorsMsgBuilder.append("骨料6格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate6(StringUtils.isNotBlank(productionAggregate6) ? new BigDecimal(productionAggregate6) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料6不能为空！");
                    errorsMsgBuilder.append("骨料6不能为空！");
                }
                if (productionAggregate7 != null && !TextUtils.isEmpty(productionAggregate7)) {

if (!TextUtils.isEmpty(productionAggregate7) && !NumberUtil.isNumber(productionAggregate7)) {
cascadedcurvedetailVO.setErrorMsg("骨料7格式不正确！");
errorsMsgBuilder.append("骨料7格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate7(StringUtils.isNotBlank(productionAggregate7) ? new BigDecimal(productionAggregate7) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料7不能为空！");
                    errorsMsgBuilder.append("骨料7不能为空！");
                }
                if (productionAggregate8 != null && !TextUtils.isEmpty(productionAggregate8)) {

if (!TextUtils.isEmpty(productionAggregate8) && !NumberUtil.isNumber(productionAggregate8)) {
cascadedcurvedetailVO.setErrorMsg("骨料8格式不正确！");
errorsMsgBuilder.append("骨料8格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate8(StringUtils.isNotBlank(productionAggregate8) ? new BigDecimal(productionAggregate8) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料8不能为空！");
                    errorsMsgBuilder.append("骨料8不能为空！");
                }
                if (productionAggregate9 != null && !TextUtils.isEmpty(productionAggregate9)) {

if (!TextUtils.isEmpty(productionAggregate9) && !NumberUtil.isNumber(productionAggregate9)) {
cascadedcurvedetailVO.setErrorMsg("骨料9格式不正确！");
errorsMsgBuilder.append("骨料9格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate9(StringUtils.isNotBlank(productionAggregate9) ? new BigDecimal(productionAggregate9) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料9不能为空！");
                    errorsMsgBuilder.append("骨料9不能为空！");
                }
                if (productionAggregate10 != null && !TextUtils.isEmpty(productionAggregate10)) {

if (!TextUtils.isEmpty(productionAggregate10) && !NumberUtil.isNumber(productionAggregate10)) {
cascadedcurvedetailVO.setErrorMsg("骨料10格式不正确！");
errorsMsgBuilder.append("骨料10格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAggregate10(StringUtils.isNotBlank(productionAggregate10) ? new BigDecimal(productionAggregate10) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("骨料10不能为空！");
                    errorsMsgBuilder.append("骨料10不能为空！");
                }
                // Additives 1 to 3 occupy columns 11 to 13 and follow the same
                // required-and-numeric rule.
                if (productionAdditive1 != null && !TextUtils.isEmpty(productionAdditive1)) {

if (!TextUtils.isEmpty(productionAdditive1) && !NumberUtil.isNumber(productionAdditive1)) {
cascadedcurvedetailVO.setErrorMsg("添加剂1格式不正确！");
errorsMsgBuilder.append("添加剂1格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAdditive1(StringUtils.isNotBlank(productionAdditive1) ? new BigDecimal(productionAdditive1) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("添加剂1不能为空！");
                    errorsMsgBuilder.append("添加剂1不能为空！");
                }
                if (productionAdditive2 != null && !TextUtils.isEmpty(productionAdditive2)) {

if (!TextUtils.isEmpty(productionAdditive2) && !NumberUtil.isNumber(productionAdditive2)) {
cascadedcurvedetailVO.setErrorMsg("添加剂2格式不正确！");
errorsMsgBuilder.append("添加剂2格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAdditive2(StringUtils.isNotBlank(productionAdditive2) ? new BigDecimal(productionAdditive2) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("添加剂2不能为空！");
                    errorsMsgBuilder.append("添加剂2不能为空！");
                }
                if (productionAdditive3 != null && !TextUtils.isEmpty(productionAdditive3)) {

if (!TextUtils.isEmpty(productionAdditive3) && !NumberUtil.isNumber(productionAdditive3)) {
cascadedcurvedetailVO.setErrorMsg("添加剂3格式不正确！");
errorsMsgBuilder.append("添加剂3格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionAdditive3(StringUtils.isNotBlank(productionAdditive3) ? new BigDecimal(productionAdditive3) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("添加剂3不能为空！");
                    errorsMsgBuilder.append("添加剂3不能为空！");
                }
                // Mineral powder is column 14; columns 15 to 17 that follow hold the coarse,
                // medium and fine recycled material.
                if (productionKuangfen != null && !TextUtils.isEmpty(productionKuangfen)) {

if (!TextUtils.isEmpty(productionKuangfen) && !NumberUtil.isNumber(productionKuangfen)) {
cascadedcurvedetailVO.setErrorMsg("矿粉格式不正确！");
errorsMsgBuilder.append("矿粉格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionKuangfen(StringUtils.isNotBlank(productionKuangfen) ? new BigDecimal(productionKuangfen) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("矿粉不能为空！");
                    errorsMsgBuilder.append("矿粉不能为空！");
                }
                if (productionCrudeRecycled != null && !TextUtils.isEmpty(productionCrudeRecycled)) {

if (!TextUtils.isEmpty(productionCrudeRecycled) && !NumberUtil.isNumber(productionCrudeRecycled)) {
cascadedcurvedetailVO.setErrorMsg("粗再生料格式不正确！");
errorsMsgBuilder.append("粗再生料格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionCrudeRecycled(StringUtils.isNotBlank(productionCrudeRecycled) ? new BigDecimal(productionCrudeRecycled) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("粗再生料不能为空！");
                    errorsMsgBuilder.append("粗再生料不能为空！");
                }
                if (productionMediumMaterial != null && !TextUtils.isEmpty(productionMediumMaterial)) {

if (!TextUtils.isEmpty(productionMediumMaterial) && !NumberUtil.isNumber(productionMediumMaterial)) {
cascadedcurvedetailVO.setErrorMsg("中再生料格式不正确！");
errorsMsgBuilder.append("中再生料格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionMediumMaterial(StringUtils.isNotBlank(productionMediumMaterial) ? new BigDecimal(productionMediumMaterial) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("中再生料不能为空！");
                    errorsMsgBuilder.append("中再生料不能为空！");
                }
                if (productionFineRecycled != null && !TextUtils.isEmpty(productionFineRecycled)) {

if (!TextUtils.isEmpty(productionFineRecycled) && !NumberUtil.isNumber(productionFineRecycled)) {
cascadedcurvedetailVO.setErrorMsg("细再生料格式不正确！");
errorsMsgBuilder.append("细再生料格式不正确！");
         } else {
cascadedcurvedetailVO.setProductionFineRecycled(StringUtils.isNotBlank(productionFineRecycled) ? new BigDecimal(productionFineRecycled) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("细再生料不能为空！");
                    errorsMsgBuilder.append("细再生料不能为空！");
                }
                // Synthetic gradation, median, upper limit and lower limit are columns 18 to 21;
                // each is checked on its own, and no step compares the upper and lower limits with
                // each other.
                if (syntheticGradation != null && !TextUtils.isEmpty(syntheticGradation)) {

if (!TextUtils.isEmpty(syntheticGradation) && !NumberUtil.isNumber(syntheticGradation)) {
cascadedcurvedetailVO.setErrorMsg("合成级配格式不正确！");
errorsMsgBuilder.append("合成级配格式不正确！");
         } else {
cascadedcurvedetailVO.setSyntheticGradation(StringUtils.isNotBlank(syntheticGradation) ? new BigDecimal(syntheticGradation) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("合成级配不能为空！");
                    errorsMsgBuilder.append("合成级配不能为空！");
                }
                if (medianValue != null && !TextUtils.isEmpty(medianValue)) {

if (!TextUtils.isEmpty(medianValue) && !NumberUtil.isNumber(medianValue)) {
cascadedcurvedetailVO.setErrorMsg("中值格式不正确！");
errorsMsgBuilder.append("中值格式不正确！");
         } else {
cascadedcurvedetailVO.setMedianValue(StringUtils.isNotBlank(medianValue) ? new BigDecimal(medianValue) : null);
         }


                } else {
                    cascadedcurvedetailVO.setErrorMsg("中值不能为空！");
                    errorsMsgBuilder.append("中值不能为空！");
                }
                if (upperLimit != null && !TextUtils.isEmpty(upperLimit)) {

if (!TextUtils.isEmpty(upperLimit) && !NumberUtil.isNumber(upperLimit)) {
cascadedcurvedetailVO.setErrorMsg("上限格式不正确！");
errorsMsgBuilder.append("上限格式不正确！");
         } else {
cascadedcurvedetailVO.setUpperLimit(StringUtils.isNotBlank(upperLimit) ? new BigDecimal(upperLimit) : null);
         }



                } else {
                    cascadedcurvedetailVO.setErrorMsg("上限不能为空！");
                    errorsMsgBuilder.append("上限不能为空！");
                }
                if (lowerLimit != null && !TextUtils.isEmpty(lowerLimit)) {

if (!TextUtils.isEmpty(lowerLimit) && !NumberUtil.isNumber(lowerLimit)) {
cascadedcurvedetailVO.setErrorMsg("下限格式不正确！");
errorsMsgBuilder.append("下限格式不正确！");
         } else {
cascadedcurvedetailVO.setLowerLimit(StringUtils.isNotBlank(lowerLimit) ? new BigDecimal(lowerLimit) : null);
         }
                } else {
                    // The lower limit is the last column checked, so its message comes last in
                    // errorMsg whenever it fails.
                    cascadedcurvedetailVO.setErrorMsg("下限不能为空！");
                    errorsMsgBuilder.append("下限不能为空！");
                }
                // The builder, not errorMsg, decides the outcome; e.g. a row with sieve "abc" and
                // an empty aggregate 1 gets errorMsg "筛孔格式不正确！骨料1不能为空！" and goes to errorList,
                // while a row with all 22 cells numeric goes to successList.
                if (errorsMsgBuilder.length() > 0) {
                    cascadedcurvedetailVO.setErrorMsg(errorsMsgBuilder.toString());
                    errorList.add(cascadedcurvedetailVO);
                } else {
                    // Valid rows are only collected for the response here; nothing in this method
                    // writes them anywhere else.
                    successList.add(cascadedcurvedetailVO);
                }
            }
        }

        // The response carries both lists in full plus successNum and errorNum, which always equal
        // the list sizes.
        JSONObject json = new JSONObject();
        json.put("successNum", successList.size());
        json.put("successList", successList);
        json.put("errorList", errorList);
        json.put("errorNum", errorList.size());
        // The "total" entry is a newly constructed view object on which this method sets no
        // fields.
        CascadedcurvedetailVO resVo = new CascadedcurvedetailVO();
        json.put("total", resVo);
        return CommonResponse.success(json);
    }
}
