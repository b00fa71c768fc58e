/*
 * Serves a download of the Excel import template and validates an uploaded workbook of warning
 * thresholds per material type. The import builds a material type name-to-id map, rejects the
 * request if any uploaded file lacks an xls or xlsx extension, then reads rows from the file
 * chosen in the file loop. Each data row is checked for a known, non-repeated type name and eight
 * numeric columns, and is placed in a success or an error list. The response holds both lists and
 * their counts.
 */
package com.lorlalio.business.productionquality.excel;

import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.productionquality.bean.MaterialtypeEntity;
import com.lorlalio.business.productionquality.service.IMaterialtypeService;
import com.lorlalio.business.productionquality.service.IWarninganalysisdetailService;
import com.lorlalio.business.productionquality.vo.WarninganalysisdetailVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.support.idworker.util.IdWorker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.ArrayUtils;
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

@Controller
@RequestMapping("warninganalysisdetailExport")
public class ExcelWarninganalysisdetailController {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private IWarninganalysisdetailService service;


	@Autowired
	private IMaterialtypeService materialtypeService;


	/**
	 * Download endpoint: writes nothing itself and hands the request to ImportTemplate with the
	 * template file name and a display title.
	 */
	@RequestMapping("/downloadWarninganalysisdetail")
	@ResponseBody
	public void downloadWarninganalysisdetail(HttpServletRequest request, HttpServletResponse response) {
		// The response is passed to initialize before templetdownload is called, so setup on the
		// response happens before the template is sent.
		ImportTemplate.initialize(response);
		ImportTemplate.templetdownload(request, "Warninganalysisdetail-import.xlsx", "\u9884\u8b66\u60c5\u51b5\u660e\u7ec6");
	}

	/**
	 * Import endpoint: builds a lookup map, checks the file extensions, then validates the rows
	 * one by one. Each row yields a WarninganalysisdetailVO in exactly one of the two result
	 * lists.
	 */
	@RequestMapping(value = "/excelImportWarninganalysisdetail", method = {RequestMethod.POST })
	@ResponseBody
	public CommonResponse<Object> excelImportWarninganalysisdetail(HttpServletRequest request, HttpServletResponse response) throws ParseException {
		// The cast requires a multipart request; a plain request fails here with a
		// ClassCastException before any validation.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		List<WarninganalysisdetailVO> successList = new ArrayList<>();
		List<WarninganalysisdetailVO> errorList = new ArrayList<>();
		Map<String, Object> orgMap = new HashMap<String, Object>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		boolean isFailed = false;
		MultipartFile mf = null;
		List<MaterialtypeEntity> listmater = new ArrayList<>();
		// Material types are loaded once per request and reused for every row lookup below.
		listmater = materialtypeService.list();
		// material type name -> id
		Map<String,Object> typeMap = new HashMap<String,Object>();
		// If two material types share a name, the later one in the list overwrites the earlier id
		// in the map.
		for (int i=0;i<listmater.size();i++){
			typeMap.put(listmater.get(i).getName(),listmater.get(i).getId());
		}
		// Each entry's file name is cleaned and its extension tested; the loop stops at the first
		// non-Excel file. When all pass, mf is left holding the last file iterated, and that file
		// is the one read below.
		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			mf = entity.getValue();
			String originalFileName = mf.getOriginalFilename();
			String extName = null;
			// replace characters not allowed in file names
			originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
			originalFileName.replaceAll("00.", "");
			extName = FileUtils.getFileExt(originalFileName, false);
			// only Excel files are accepted
			if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
				isFailed = true;
				break;
			}

		}
		// A single bad extension fails the whole request with an error response, and no rows are
		// read.
		if ( isFailed ){
			return CommonResponse.error("\u6587\u4ef6\u683c\u5f0f\u4e0d\u5408\u6cd5");
		}
		// Each inner list is one sheet row as strings; the column order below is fixed by
		// position.
		List<List<String>> result = ExcelReader.readExcel(mf);
		// Sized to the row count so that index i can store the accepted type name of row i; rows
		// that fail the name checks leave their slot null.
		String[] isRepeat = new String[result == null ? 0 : result.size()];
		if (result != null && result.size() > 0) {
			// row 0 is the header
			for (int i = 1; i < result.size(); i++) {
				List<String> datas = result.get(i);

				StringBuilder errorsMsgBuilder = new StringBuilder();
				// Columns 0 to 8 are: type name, ratio upper and lower, then upper and lower
				// bounds for warning levels one, two and three. A row with fewer than nine cells
				// throws here.
				String typename = datas.get(0);
				String ratioUpper = datas.get(1);
				String ratioLower = datas.get(2);
				String oneUpper = datas.get(3);
				String oneLower = datas.get(4);
				String twoUpper = datas.get(5);
				String twoLower = datas.get(6);
				String threeUpper = datas.get(7);
				String threeLower = datas.get(8);
				WarninganalysisdetailVO WarninganalysisdetailVO1 = new WarninganalysisdetailVO();
				// The id is assigned before validation, so rows that end in the error list also
				// carry a generated id.
				WarninganalysisdetailVO1.setId(IdWorker.getId());

				// Example: data rows 1 and 2 both name a known type "A". Row 1 stores "A" in
				// isRepeat[1]. Row 2 then finds it there and is marked as a duplicate. An unknown
				// name is reported as unknown and is never recorded, so it cannot trigger a
				// duplicate message later.
				if (typename != null && !TextUtils.isEmpty(typename)) {
					if(typeMap.get(typename) == null){
						WarninganalysisdetailVO1.setErrorMsg("\u7c7b\u578b\u540d\u79f0\u4e0d\u5b58\u5728\uff01");
						errorsMsgBuilder.append("\u7c7b\u578b\u540d\u79f0\u4e0d\u5b58\u5728\uff01");
					}else if (i!=1 && ArrayUtils.contains(isRepeat, typename)){
						WarninganalysisdetailVO1.setErrorMsg("\u7c7b\u578b\u91cd\u590d\uff01");
						errorsMsgBuilder.append("\u7c7b\u578b\u91cd\u590d\uff01");
					}else{
						isRepeat[i] = typename;
						WarninganalysisdetailVO1.setMaterialtypeName(typename);
						// The cast relies on the map values being the Long ids put in from getId.
						WarninganalysisdetailVO1.setMaterialtypeId((Long) typeMap.get(typename));
					}
				}else{
					WarninganalysisdetailVO1.setErrorMsg("\u7c7b\u578b\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					errorsMsgBuilder.append("\u7269\u8d44\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				}
				// Each numeric column follows the same pattern: a blank cell records the "empty"
				// message, non-numeric text records the "format" message, and otherwise the text
				// is parsed to a Double. For example, "1.5" sets 1.5.
				if (ratioUpper != null && !TextUtils.isEmpty(ratioUpper)) {
					if (!TextUtils.isEmpty(ratioUpper) && !NumberUtil.isNumber(ratioUpper)) {
						WarninganalysisdetailVO1.setErrorMsg("\u914d\u6bd4\u4e0a\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
						errorsMsgBuilder.append("\u914d\u6bd4\u4e0a\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
					}else{
						WarninganalysisdetailVO1.setRatioUpper(StringUtils.isNotBlank(ratioUpper)?new Double(ratioUpper):null);
						// The ratio upper bound is also copied into the standard ratio, so both
						// fields hold the same value after a successful parse.
						WarninganalysisdetailVO1.setStandardRatio(StringUtils.isNotBlank(ratioUpper)?new Double(ratioUpper):null);
					}
				}else{
					WarninganalysisdetailVO1.setErrorMsg("\u914d\u6bd4\u4e0a\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					errorsMsgBuilder.append("\u914d\u6bd4\u4e0a\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				}
				// Ratio lower bound, same pattern as above.
				if (ratioLower != null && !TextUtils.isEmpty(ratioLower)) {
					if (!TextUtils.isEmpty(ratioLower) && !NumberUtil.isNumber(ratioLower)) {
						WarninganalysisdetailVO1.setErrorMsg("\u914d\u6bd4\u4e0b\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
						errorsMsgBuilder.append("\u914d\u6bd4\u4e0b\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
					}else{
						WarninganalysisdetailVO1.setRatioLower(StringUtils.isNotBlank(ratioLower)?new Double(ratioLower):null);
					}
				}else{
					WarninganalysisdetailVO1.setErrorMsg("\u914d\u6bd4\u4e0b\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					errorsMsgBuilder.append("\u914d\u6bd4\u4e0b\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				}
				// Level-one warning upper bound.
				if (oneUpper != null && !TextUtils.isEmpty(oneUpper)) {
					if (!TextUtils.isEmpty(oneUpper) && !NumberUtil.isNumber(oneUpper)) {
						WarninganalysisdetailVO1.setErrorMsg("\u4e00\u7ea7\u9884\u8b66\u4e0a\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
						errorsMsgBuilder.append("\u4e00\u7ea7\u9884\u8b66\u4e0a\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
					}else{
						WarninganalysisdetailVO1.setOneLevelUpper(StringUtils.isNotBlank(oneUpper)?new Double(oneUpper):null);
					}
				}else{
					WarninganalysisdetailVO1.setErrorMsg("\u4e00\u7ea7\u9884\u8b66\u4e0a\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					errorsMsgBuilder.append("\u4e00\u7ea7\u9884\u8b66\u4e0a\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				}
				// Level-one warning lower bound.
				if (oneLower != null && !TextUtils.isEmpty(oneLower)) {
					if (!TextUtils.isEmpty(oneLower) && !NumberUtil.isNumber(oneLower)) {
						WarninganalysisdetailVO1.setErrorMsg("\u4e00\u7ea7\u9884\u8b66\u4e0b\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
						errorsMsgBuilder.append("\u4e00\u7ea7\u9884\u8b66\u4e0b\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
					}else{
						WarninganalysisdetailVO1.setOneLevelLower(StringUtils.isNotBlank(oneLower)?new Double(oneLower):null);
					}
				}else{
					WarninganalysisdetailVO1.setErrorMsg("\u4e00\u7ea7\u9884\u8b66\u4e0b\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					errorsMsgBuilder.append("\u3010\u4e00\u7ea7\u9884\u8b66\u4e0b\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				}
				// Level-two warning upper bound.
				if (twoUpper != null && !TextUtils.isEmpty(twoUpper)) {
					if (!TextUtils.isEmpty(twoUpper) && !NumberUtil.isNumber(twoUpper)) {
						WarninganalysisdetailVO1.setErrorMsg("\u4e8c\u7ea7\u9884\u8b66\u4e0a\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
						errorsMsgBuilder.append("\u4e8c\u7ea7\u9884\u8b66\u4e0a\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
					}else{
						WarninganalysisdetailVO1.setSecondaryUpper(StringUtils.isNotBlank(twoUpper)?new Double(twoUpper):null);
					}
				}else{
					WarninganalysisdetailVO1.setErrorMsg("\u4e8c\u7ea7\u9884\u8b66\u4e0a\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					errorsMsgBuilder.append("\u4e8c\u7ea7\u9884\u8b66\u4e0a\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				}
				// Level-two warning lower bound.
				if (twoLower != null && !TextUtils.isEmpty(twoLower)) {
					if (!TextUtils.isEmpty(twoLower) && !NumberUtil.isNumber(twoLower)) {
						WarninganalysisdetailVO1.setErrorMsg("\u4e8c\u7ea7\u9884\u8b66\u4e0b\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
						errorsMsgBuilder.append("\u4e8c\u7ea7\u9884\u8b66\u4e0b\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
					}else{
						WarninganalysisdetailVO1.setSecondaryLower(StringUtils.isNotBlank(twoLower)?new Double(twoLower):null);
					}
				}else{
					WarninganalysisdetailVO1.setErrorMsg("\u4e8c\u7ea7\u9884\u8b66\u4e0b\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					errorsMsgBuilder.append("\u4e8c\u7ea7\u9884\u8b66\u4e0b\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				}
				// Level-three warning upper bound.
				if (threeUpper != null && !TextUtils.isEmpty(threeUpper)) {
					if (!TextUtils.isEmpty(threeUpper) && !NumberUtil.isNumber(threeUpper)) {
						WarninganalysisdetailVO1.setErrorMsg("\u4e09\u7ea7\u9884\u8b66\u4e0a\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
						errorsMsgBuilder.append("\u4e09\u7ea7\u9884\u8b66\u4e0a\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
					}else{
						WarninganalysisdetailVO1.setThreeLevelUpper(StringUtils.isNotBlank(threeUpper)?new Double(threeUpper):null);
					}
				}else{
					WarninganalysisdetailVO1.setErrorMsg("\u4e09\u7ea7\u9884\u8b66\u4e0a\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					errorsMsgBuilder.append("\u3010\u4e09\u7ea7\u9884\u8b66\u4e0a\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				}
				// Level-three warning lower bound.
				if (threeLower != null && !TextUtils.isEmpty(threeLower)) {
					if (!TextUtils.isEmpty(threeLower) && !NumberUtil.isNumber(threeLower)) {
						WarninganalysisdetailVO1.setErrorMsg("\u4e09\u7ea7\u9884\u8b66\u4e0b\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
						errorsMsgBuilder.append("\u4e09\u7ea7\u9884\u8b66\u4e0b\u9650\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
					}else{
						WarninganalysisdetailVO1.setThreeLevelLower(StringUtils.isNotBlank(threeLower)?new Double(threeLower):null);
					}
				}else{
					WarninganalysisdetailVO1.setErrorMsg("\u4e09\u7ea7\u9884\u8b66\u4e0b\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
					errorsMsgBuilder.append("\u3010\u4e09\u7ea7\u9884\u8b66\u4e0b\u9650\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				}


				// rows with any validation error go to the error list
				if (errorsMsgBuilder.length() > 0 ) {
					WarninganalysisdetailVO1.setErrorMsg(errorsMsgBuilder.toString());
					errorList.add(WarninganalysisdetailVO1);
				} else {
					successList.add(WarninganalysisdetailVO1);
				}
			}
		}
		// The JSON keys successNum, successList, errorList, errorNum and total make up the import
		// result returned to the caller.
		JSONObject json = new JSONObject();
		json.put("successNum", successList.size());
		json.put("successList", successList);
		json.put("errorList", errorList);
		json.put("errorNum", errorList.size());
		WarninganalysisdetailVO resVo = new WarninganalysisdetailVO();



		// Every data row lands in exactly one list, so total is result.size() - 1 when the sheet
		// has rows beyond the header, and 0 when result is null or empty.
		json.put("total", successList.size() + errorList.size());
		// A row-level validation failure still produces a success response; failures are reported
		// only through errorList and errorNum.
		return CommonResponse.success(json);
	}

}
