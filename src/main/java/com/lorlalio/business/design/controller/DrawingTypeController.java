/*
 * Exposes HTTP endpoints for drawing-type records, a tenant-scoped hierarchy in which each
 * record's innerCode is the pipe-joined chain of ids from the root down to itself. Saves fill in a
 * generated code and a new id when they are absent, then rebuild innerCode from the parent's
 * stored value. List and reference queries filter by the current tenant and return results shaped
 * into trees by ResultAsTree. Spreadsheet import takes two calls: excelImport validates rows and
 * derives parent links from dot-separated codes without writing anything, and saveImport then
 * persists the rows the client sends back.
 */
package com.lorlalio.business.design.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.design.bean.DrawingTypeEntity;
import com.lorlalio.business.design.service.IDrawingTypeService;
import com.lorlalio.business.design.vo.DrawingTypeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 图纸类别设置
 */
@Controller
@RequestMapping("drawingType")
public class DrawingTypeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill code service when a record arrives without a code.
     */
    private static final String BILL_CODE = "DRAWING_TYPE_CODE";
    @Autowired
    private IDrawingTypeService service;
    @Autowired
    private SessionManager sessionManager;


    /**
     * @param saveOrUpdateVO
     * @Description: 新增或修改单据
     * @return: CommonResponse<DrawingTypeVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DrawingTypeVO> saveOrUpdate(@RequestBody DrawingTypeVO saveOrUpdateVO) {
        // The entity copy is what receives the generated code, id and innerCode, and it is mapped
        // back afterwards so the caller sees those values.
        DrawingTypeEntity entity = BeanMapper.map(saveOrUpdateVO, DrawingTypeEntity.class);
        if (StringUtils.isEmpty(entity.getCode())) {
            // 未填写编码时自动生成
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed generation response aborts the whole save, so no record is stored without a
            // code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }
        // The id must be fixed before innerCode is built, because innerCode ends with this
        // record's own id.
        if (entity.getId() == null) {
            entity.setId(IdWorker.getId());
        }
        // innerCode is recomputed on every save from the parentId in the request. For example, a
        // parent innerCode of "100|205" and id 310 give "100|205|310"; with no parent the value is
        // just "310".
        Long parentId = saveOrUpdateVO.getParentId();
        if (parentId == null) {
            entity.setInnerCode(String.valueOf(entity.getId()));
        } else {
            // The parent is read from the database, so the child's chain is only as complete as
            // the parent's stored innerCode.
            DrawingTypeEntity parent = service.getById(parentId);
            entity.setInnerCode(parent.getInnerCode() + "|" + entity.getId());
        }
        service.saveOrUpdate(entity, false);
        DrawingTypeVO vo = BeanMapper.map(entity, DrawingTypeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id
     * @Description: 查询详情
     * @return: CommonResponse<DrawingTypeVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DrawingTypeVO> queryDetail(Long id) {
        DrawingTypeEntity entity = service.selectById(id);
        DrawingTypeVO vo = BeanMapper.map(entity, DrawingTypeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos
     * @Description: 删除单据
     * @return: CommonResponse<String>
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<DrawingTypeVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (DrawingTypeVO vo : vos) {

            }
        }
        // Ids are collected from every submitted item and removed in a single service call.
        service.removeByIds(vos.stream().map(DrawingTypeVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @Description: 查询当前租户数据
     * @return: CommonResponse<List < Map < String, Object>>>   查询列表数据   树形
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<Map<String, Object>>> queryList(@RequestBody QueryParam param) {
        // The fuzzy-search list belongs to the incoming param, so these names are appended to
        // whatever the client already supplied.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("code", "name", "checkPoint"));

        // The tenant filter always comes from the invocation context and replaces any tenantId
        // entry the client put in params.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<DrawingTypeEntity> subjectEntities = service.queryList(param, false);
        // Entities become plain maps so that ResultAsTree can nest them into the returned tree.
        List<Map> resultMapList = BeanMapper.mapList(subjectEntities, Map.class);
        List<Map<String, Object>> treeData = ResultAsTree.createTreeData(resultMapList);
        return CommonResponse.success("查询列表数据成功！", treeData);
    }

    /**
     * @param param
     * @Description: excel导出
     * @return: void
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("code", "name", "checkPoint"));
        // The tenant condition is stored here under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<DrawingTypeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // Rows are handed to the exporter under the key records, together with the template file
        // name.
        beans.put("records", list);
        ExcelExport.getInstance().exportWithTrans("DrawingType-export.xlsx", beans, response);
    }

    /**
     * @param condition
     * @Description: 参照全部数据
     * @return: List<Map < String, Object>>        参照数据   树形
     */
    @RequestMapping(value = "/refDrawingTypeData", method = RequestMethod.GET)
    @ResponseBody
    public List<Map<String, Object>> refDrawingTypeData(String condition, String searchObject, String searchText) {
        // This is only a substring check. The orgId filter below is applied only when the parsed
        // JSON actually holds a non-null orgId.
        if (StringUtils.isEmpty(condition) || !condition.contains("orgId")) {
            throw new BusinessException("查询参数不正确: 必传参数组织ID【orgId】");
        }
        QueryParam param = new QueryParam();
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("code", "name"));
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            // condition is parsed as a JSON object; for example, {"orgId": 12} adds the equality
            // filter orgId = 12.
            JSONObject con = JSONObject.parseObject(condition);
            Long orgId = con.getLong("orgId");
            if (null != orgId) {
                param.getParams().put("orgId", new Parameter("eq", orgId));
            }
        }
        List<DrawingTypeEntity> subjectEntities = service.queryList(param, false);
        List<Map> resultMapList = new ArrayList<>();
        Map map = null;
        // Each node carries the id twice, as id and as key, plus parentId for tree building, while
        // checkPoint travels inside extdata.
        for (DrawingTypeEntity entity : subjectEntities) {
            map = new HashMap<>();
            map.put("id", entity.getId());
            map.put("key", entity.getId());
            map.put("name", entity.getName());
            map.put("code", entity.getCode());
            map.put("parentId", entity.getParentId());
            JSONObject extdata = new JSONObject();
            extdata.put("checkPoint", entity.getCheckPoint());
            map.put("extdata", extdata);
            resultMapList.add(map);
        }
        return ResultAsTree.createTreeData(resultMapList);
    }

    @RequestMapping("/downloadTemplet")
    @ResponseBody
    public void downloadTemplet(HttpServletRequest request, HttpServletResponse response) {
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "DrawingType-import.xlsx", "图纸类型导入模板");
    }

    @RequestMapping(value = "/excelImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelImport(@RequestParam(name = "curOrgId", required = false) Long curOrgId,
                                                  HttpServletRequest request, HttpServletResponse response) {
        // The request must be multipart, otherwise this cast throws.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // Every uploaded file's extension is checked, but mf is left pointing at the last file
        // iterated, and only that file is read below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slashes, pipes, colons, wildcards, quotes, angle brackets and control characters are
            // replaced with underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            // Only xls or xlsx pass; the first other extension stops the loop and rejects the
            // whole upload.
            if ("xls".equals(extName) || "xlsx".equals(extName)) {
            } else {
                isFailed = true;
                break;
            }
        }

        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        List<DrawingTypeVO> successList = new ArrayList<>();
        List<DrawingTypeVO> errorList = new ArrayList<>();
        // The template check looks only at the first returned row, which must have exactly three
        // cells: code, name and checkPoint.
        if (result != null && result.size() > 0 && result.get(0).size() != 3) {
            throw new BusinessException("请按照导入模板导入数据");
        }
        // codeMap records the row number where each code first appeared, for duplicate reports
        // within the file. parentMap holds accepted rows keyed by code, so later rows can look up
        // their parent.
        Map<String, Integer> codeMap = new HashMap<>();
        Map<String, DrawingTypeVO> parentMap = new HashMap<>();
        for (int i = 0; i < result.size(); i++) {
            // Row numbers are reported as i + 2, so the first entry in result is shown as row 2.
            int rowNum = i + 2;
            List<String> row = result.get(i);
            StringBuilder errMsg = new StringBuilder();
            // errorFlag collects markers: 1 means the code already exists and the row will
            // overwrite it, 2 means a blocking error. Only rows without a 2 are accepted.
            StringBuilder errorFlag = new StringBuilder();
            // Rows whose name cell is null are skipped entirely and appear in neither list.
            if (row.get(1) != null) {
                DrawingTypeVO drawingTypeVO = new DrawingTypeVO();
                drawingTypeVO.setOrgId(curOrgId);
                String code = row.get(0).trim();
                if (StringUtils.isNotBlank(code)) {
                    drawingTypeVO.setCode(code);
                    if (!codeMap.containsKey(code)) {
                        LambdaQueryWrapper<DrawingTypeEntity> wrapper = new LambdaQueryWrapper<>();
                        // The existence check is scoped by tenant and code, and also by
                        // organisation when curOrgId is given.
                        wrapper.eq(curOrgId != null, DrawingTypeEntity::getOrgId, curOrgId);
                        wrapper.eq(DrawingTypeEntity::getCode, code);
                        wrapper.eq(DrawingTypeEntity::getTenantId, InvocationInfoProxy.getTenantid());
                        DrawingTypeEntity one = service.getOne(wrapper);
                        if (one != null) {
                            // Copying every property except code, name and checkPoint brings over
                            // the stored id, so the accepted row later updates that record instead
                            // of creating a new one.
                            BeanUtils.copyProperties(one, drawingTypeVO, new String[]{"code", "name", "checkPoint"});
                            errMsg.append("`第" + rowNum + "行图纸编码已存在、可覆盖更新`");
                            errorFlag.append("1");
                        }
                        // Only the first occurrence of a code is looked up in the database. Later
                        // occurrences are flagged as duplicates citing both row numbers, for
                        // example rows 3 and 7.
                        codeMap.put(code, rowNum);
                    } else {
                        errorFlag.append("2");
                        errMsg.append("`第" + codeMap.get(code) + "、" + rowNum + "行图纸编码重复`");
                    }
                } else {
                    errorFlag.append("2");
                    errMsg.append("`图纸编码未填写`");
                }
                String subjectName = row.get(1).trim();
                if (StringUtils.isNotBlank(subjectName)) {
                    drawingTypeVO.setName(subjectName);
                } else {
                    errorFlag.append("2");
                    errMsg.append("`图纸名称未填写`");
                }
                String fullName = row.get(2).trim();
                if (StringUtils.isNotBlank(fullName)) {
                    drawingTypeVO.setCheckPoint(fullName);
                }
                // A row flagged only with 1 still passes, so it lands in both successList and
                // errorList, where it carries its overwrite notice.
                boolean isPass = !errorFlag.toString().contains("2");
                if (isPass) {
                    if (drawingTypeVO.getId() == null) {
                        drawingTypeVO.setId(IdWorker.getId());
                    }
                    // 编码按“.”分级，上级编码为最后一个“.”之前的部分
                    String parentCode = code;
                    // A code without a dot is its own parentCode. Because duplicate codes never
                    // pass, that code is not yet in parentMap, the lookup finds nothing, and the
                    // row becomes a root.
                    if (code.contains(".")) {
                        parentCode = code.substring(0, code.lastIndexOf("."));
                    }
                    // Parents resolve only from earlier accepted rows in the same file: for 9.1,
                    // the row with code 9 must come first. With id 500 for 9 and 501 for 9.1,
                    // innerCode becomes "500|501".
                    DrawingTypeVO parentVO = parentMap.get(parentCode);
                    if (parentVO != null) {
                        drawingTypeVO.setParentId(parentVO.getId());
                        drawingTypeVO.setInnerCode(parentVO.getInnerCode() + "|" + drawingTypeVO.getId());
                    } else {
                        drawingTypeVO.setInnerCode(drawingTypeVO.getId().toString());
                    }
                    // Registering the row after its own lookup lets deeper codes such as 9.1.2
                    // find it as their parent.
                    parentMap.put(code, drawingTypeVO);
                    successList.add(drawingTypeVO);
                }
                drawingTypeVO.setErrMsg(errMsg.toString());
                if (StringUtils.isNotBlank(drawingTypeVO.getErrMsg())) {
                    errorList.add(drawingTypeVO);
                }
            }
        }
        JSONObject json = new JSONObject();
        // successList is passed through BeanMapper.mapList before it is returned, while errorList
        // is returned as built.
        json.put("successList", BeanMapper.mapList(successList, DrawingTypeVO.class));
        json.put("errorList", errorList);
        return CommonResponse.success(json);
    }

    @RequestMapping(value = "/saveImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveImport(@RequestBody List<DrawingTypeVO> drawingTypeVOS) {
        // No validation happens here. The list returned after excelImport is mapped to entities
        // and saved in one batch, keeping the ids and innerCodes that excelImport assigned.
        this.service.saveOrUpdateBatch(BeanMapper.mapList(drawingTypeVOS, DrawingTypeEntity.class));
        return CommonResponse.success("导入成功！");
    }

    /**
     * Prints "9", the parent code that excelImport derives for code 9.1.
     */
    public static void main(String[] args) {
        String text = "9.1";
        System.out.println(text.substring(0, text.lastIndexOf(".")));
    }
}
