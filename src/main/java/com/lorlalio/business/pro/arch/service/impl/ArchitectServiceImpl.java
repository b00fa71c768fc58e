/*
 * Reads the architects from an uploaded Excel file without saving them. It takes the first
 * uploaded file and accepts only xls or xlsx. It turns each row into an ArchitectVO and sorts the
 * rows into a success list or an error list, depending on whether a name is present. The caller
 * receives both lists.
 */
package com.lorlalio.business.pro.arch.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.arch.bean.ArchitectEntity;
import com.lorlalio.business.pro.arch.mapper.ArchitectMapper;
import com.lorlalio.business.pro.arch.service.IArchitectService;
import com.lorlalio.business.pro.arch.vo.ArchitectVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("architectService")
public class ArchitectServiceImpl extends BaseServiceImpl<ArchitectMapper, ArchitectEntity> implements IArchitectService {

    /**
     * Columns: 姓名 (required), 性别 (男/女), 身份证号, 注册专业, 注册编号.
     */
    @Override
    public CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response) {
        // The cast throws ClassCastException if the request is not multipart. If several files are
        // uploaded, only the first one in the file map's order is read.
        MultipartFile mf = ((MultipartHttpServletRequest) request).getFileMap().values().stream().findFirst().orElse(null);
        if (mf == null) {
            return CommonResponse.error("请选择导入文件");
        }
        String extName = FileUtils.getFileExt(mf.getOriginalFilename(), false);
        // The extension test uses exact string equality, so only the exact strings "xls" and
        // "xlsx" pass.
        if (!("xls".equals(extName) || "xlsx".equals(extName))) {
            return CommonResponse.error("文件格式不合法");
        }
        List<ArchitectVO> successList = new ArrayList<>();
        List<ArchitectVO> errorList = new ArrayList<>();
        // Each list is one row of cells. Rows are read in order, and none are skipped here.
        for (List<String> datas : ExcelReader.readExcel(mf)) {
            ArchitectVO vo = new ArchitectVO();
            vo.setName(cell(datas, 0));
            String sex = cell(datas, 1);
            // "男" becomes "1" and "女" becomes "2". Anything else, blank included, becomes null,
            // while sexString keeps the trimmed text, so "M" yields sex null and sexString "M".
            vo.setSex("男".equals(sex) ? "1" : "女".equals(sex) ? "2" : null);
            vo.setSexString(sex);
            vo.setIdCard(cell(datas, 2));
            vo.setArchitectMajorName(cell(datas, 3));
            vo.setRegistrationNumber(cell(datas, 4));
            // A missing name is the only thing that sends a row to errorList. A row with only a
            // name still counts as a success.
            if (StringUtils.isBlank(vo.getName())) {
                errorList.add(vo);
            } else {
                successList.add(vo);
            }
        }
        JSONObject result = new JSONObject();
        result.put("successList", successList);
        result.put("errorList", errorList);
        // The result reports success even when every row lands in errorList. Nothing is written to
        // the table here.
        return CommonResponse.success("导入成功", result);
    }

    /**
     * Returns the trimmed cell, or null when the row is too short or the cell is blank. For
     * example, the row ["张三", " 男 "] gives "男" at index 1 and null at index 2.
     */
    private static String cell(List<String> datas, int index) {
        return index < datas.size() ? StringUtils.trimToNull(datas.get(index)) : null;
    }
}
