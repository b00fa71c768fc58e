/*
 * Imports non-tender purchase records from an uploaded Excel workbook and checks each row without
 * saving anything. excelPurchaseFileImport checks the file extensions, requires exactly one sheet
 * and caps the rows at 10000. It then loads lookup maps once: projects by name and by id, and
 * departments and employees by name, taken from the mapper and the external API. Each row becomes
 * a NotenderFilePurchaseVO, checked against those maps, the org API, the custom document lists and
 * the enums. A per-row flag places it in a success or error list, and both lists go back in one
 * JSON payload.
 */
package com.lorlalio.business.prosub.purchase.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.prosub.enums.NatureEnum;
import com.lorlalio.business.prosub.enums.SpecialProcureEnum;
import com.lorlalio.business.prosub.purchase.bean.NotenderPurchaseEntity;
import com.lorlalio.business.prosub.purchase.mapper.NotenderPurchaseMapper;
import com.lorlalio.business.prosub.purchase.service.INotenderPurchaseService;
import com.lorlalio.business.prosub.purchase.vo.NotenderFilePurchaseVO;
import com.lorlalio.business.prosub.util.DetailIndexExcelReader;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;
import com.lorlalio.ztpcdata.api.IExternalApi;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 非招标采购服务实现类
 */
@Service("notenderPurchaseService")
public class NotenderPurchaseServiceImpl extends BaseServiceImpl<NotenderPurchaseMapper, NotenderPurchaseEntity> implements INotenderPurchaseService {

    /**
     * Resolves the organization of each row's project from the orgId found in the project
     * attribute map.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Source of the name-keyed project, department and employee lists; when a call is not
     * successful the matching map is built from an empty list.
     */
    @Autowired
    private IExternalApi iExternalApi;

    /**
     * Supplies the project attributes keyed by projectId, including orgId and the parent org
     * fields, plus the source unit list.
     */
    @Autowired
    private NotenderPurchaseMapper mapper;

    /**
     * Provides the custom document lists that purchase way and contract way names are matched
     * against by name.
     */
    @Autowired
    private IDefdocApi iDefdocApi;

    /**
     * Records lookup failures for the handler and nature cells at info level.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<JSONObject> excelPurchaseFileImport(HttpServletRequest request) {
        InvocationInfoProxy.getTenantid();
        // The cast needs a multipart request; any other request type throws ClassCastException
        // here.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest ) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // Keeps the file last seen in the loop; only that file is read after the loop, and it
        // stays null if no file was uploaded.
        MultipartFile mf = null;

        // 成功条数
        List<NotenderFilePurchaseVO> successList = new ArrayList<>();
        // 失败条数
        List<NotenderFilePurchaseVO> errorList = new ArrayList<>();
        List<NotenderFilePurchaseVO> rtErrorList = new ArrayList<>();
        boolean isFailed = false;
        // Every uploaded file must have the extension xls or xlsx; the first one that doesn't
        // stops the loop and fails the whole import.
        for(Map.Entry<String, MultipartFile> entry : fileMap.entrySet()) {
            mf = entry.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Replaces forward slashes, pipes, colons, question marks, asterisks, double quotes,
            // angle brackets and control characters with underscores before the extension is
            // taken, so "a:b.xlsx" becomes "a_b.xlsx".
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.","");
            extName = FileUtils.getFileExt(originalFileName, false);
            if(!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }

        if(isFailed){
            return CommonResponse.error("文件格式不合法");
        }

        //获取sheet页的总数
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);

        // The template has one sheet, so a workbook with zero sheets or with two or more is
        // refused before any row is read.
        if(size != 1){
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }

       // Each inner list holds one row's cell texts, read by position in the loop below.
       List<List<String>>  result = ExcelReader.readExcel(mf);

        // A null or empty result skips every check and still returns success with two empty lists.
        if(result != null && result.size()>0){
            // Checked before any lookup data is loaded, so an oversized file costs no remote
            // calls; 10001 rows are refused and 10000 pass.
            if(result.size()>10000){
                return CommonResponse.error("发文信息超过10000条，请分批上传！");
            }

            // Keyed by projectId as text so that String.valueOf of a row's resolved project id
            // finds it; on duplicate keys the later entry wins.
            Map<String, Map<String, Object>> projDataMapAll = null;
            /* 项目所有属性 */
            projDataMapAll = mapper.queryMapProjAll().stream().collect(Collectors.toMap(e -> String.valueOf(e.get("projectId")), Function.identity(), (e1, e2) -> e2));

            Map<String, Map<String, Object>> sourceUnitnameDataMap = null;
            List<Map<String,Object>> sourceUnitList = mapper.queryMapSource();
            sourceUnitnameDataMap = sourceUnitList.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));

            // Projects are matched by name through this map; if the external call fails, the list
            // stays empty and every named project is reported as unresolved.
            Map<String, Map<String, Object>> projDataMap = null;
            List<Map<String,Object>> mapProjLocal = Lists.newArrayList();
            CommonResponse<List<Map<String,Object>>> response = iExternalApi.getMapProjLocal();
            if(response.isSuccess()){
                mapProjLocal = response.getData();
            }
            projDataMap = mapProjLocal.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));

            List<Map<String, Object>>             deptList       = Lists.newArrayList();
            // Departments are keyed by name, so two departments with the same name collapse to the
            // one returned last.
            CommonResponse<List<Map<String, Object>>> allDeptCommonResponse = iExternalApi.queryAllDept();
            if (allDeptCommonResponse.isSuccess() && ToolUtil.isNotEmpty(allDeptCommonResponse.getData())) {
                deptList = allDeptCommonResponse.getData();
            }
            Map<String, Map<String, Object>> testDept =
                    deptList.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));

            // 编制人员
            List<Map<String, Object>>             employeeList     = Lists.newArrayList();
            // Employees are keyed by name in the same way, and the last duplicate name wins.
            CommonResponse<List<Map<String, Object>>> employeeResponse = iExternalApi.getMapAllEmployee();
            if (employeeResponse.isSuccess() && ListUtil.isNotEmpty(employeeResponse.getData())) {
                employeeList = employeeResponse.getData();
            }
            Map<String, Map<String, Object>> employee =
                    employeeList.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));

            // Rows are checked independently. flag starts true and any failed check clears it,
            // while errorMessage gathers every reason, so one row can carry several messages.
            for (int i = 0 ; i < result.size() ;i++){
                Boolean flag = true;
                List<String> datas = result.get(i);
                NotenderFilePurchaseVO notenderPurchaseVO = new NotenderFilePurchaseVO();
                StringBuilder errorMessage = new StringBuilder("");
                // Each row gets a fresh id from IdWorker, whether it passes or fails.
                notenderPurchaseVO.setId(IdWorker.getId());

                // Each row must supply at least 16 cells, read from index 0 to 15; a shorter row
                // throws IndexOutOfBoundsException and ends the import.
                String projectName = datas.get(0);
                //项目名称
                if(ToolUtil.isNotEmpty(projectName)){
                    // A blank project name is allowed and leaves the project and org fields unset.
                    Map<String, Object> stringObjectMap = projDataMap.get(projectName);
                    if(ToolUtil.isNotEmpty(stringObjectMap)){
                        notenderPurchaseVO.setProjectName((String)stringObjectMap.get("name") );
                        notenderPurchaseVO.setProjectCode((String)stringObjectMap.get("code") );
                        // The id may arrive as a String or as a Long: "12345" is parsed to 12345L,
                        // and a Long is cast as it is.
                        Object id =  stringObjectMap.get("id");
                        if(id instanceof String){
                            notenderPurchaseVO.setProjectId(Long.parseLong((String)id));
                        }else{
                            notenderPurchaseVO.setProjectId((Long) id);
                        }
                    }else{
                        errorMessage.append("[项目名称]"+projectName+":错误参照无法获取" + ";");
                        flag = false;
                    }
                }

                // Org data is filled only when a project id was resolved. The ids and parent name
                // come from the mapper map by project id, and the org code and name come from the
                // org API.
                if(ToolUtil.isNotEmpty(notenderPurchaseVO.getProjectId())){
                    Map<String, Object> stringStringMap = null;
                    stringStringMap = projDataMapAll.get(String.valueOf(notenderPurchaseVO.getProjectId()));
                    CommonResponse<OrgVO> orgVO = iOrgApi.getOneById((Long) stringStringMap.get("orgId"));
                    if(!orgVO.isSuccess()){
                        errorMessage.append("[项目无对应组织]");
                        flag = false;
                    }
                    notenderPurchaseVO.setOrgId((Long) stringStringMap.get("orgId"));//初始化组织Id
                    notenderPurchaseVO.setOrgCode(orgVO.getData().getCode());//初始化组织code码
                    notenderPurchaseVO.setOrgName(orgVO.getData().getName());//初始化组织名称
                    notenderPurchaseVO.setParentOrgId((Long) stringStringMap.get("parentOrgId"));// 初始化父组织id
                    notenderPurchaseVO.setParentOrgName((String) stringStringMap.get("parentOrgName"));//初始化父组织Name
               }

                String billCode = datas.get(1);
                if(ToolUtil.isEmpty(billCode)){
                    errorMessage.append("[采购编码]为空;");
                    flag = false;
                }else{
                    // Compares against stored records that are not logically deleted (dr = 0) with
                    // the same bill code, using one query per row.
                    List<NotenderPurchaseEntity> list = this.list(
                            new QueryWrapper<NotenderPurchaseEntity>().lambda()
                                    .eq(BaseEntity::getDr, 0)
                                    .eq(NotenderPurchaseEntity::getBillCode, billCode));
                    if(list!=null && list.size()>0){
                        errorMessage.append("采购编码重复;");
                        flag = false;
                    }else{
                        notenderPurchaseVO.setBillCode(billCode);
                    }
                }

                String billName = datas.get(2);
                if(ToolUtil.isEmpty(billName)){
                    errorMessage.append("[采购名称]为空;");
                    flag = false;
                }else{
                    notenderPurchaseVO.setBillName(billName);
                }

                // A blank contract code fails the row, but the value is still copied so the error
                // row shows what was read.
                String contractCode = datas.get(3);
                if(ToolUtil.isEmpty(contractCode)){
                    errorMessage.append("[合同编号]为空;");
                    flag = false;
                }
                notenderPurchaseVO.setContractCode(contractCode);

                String subEngineer = datas.get(4);
                if(ToolUtil.isNotEmpty(subEngineer)){
                    notenderPurchaseVO.setSubEngineer(subEngineer);
                }

                String workTime = datas.get(5);
                if(ToolUtil.isNotEmpty(workTime)){
                    // The text must parse with the pattern yyyy-MM-dd; an empty result from
                    // parseDate is reported as a format error.
                    Date parse = ToolUtil.parseDate(workTime, "yyyy-MM-dd");
                    if(ToolUtil.isNotEmpty(parse)){
                        notenderPurchaseVO.setWorkTime(parse);
                    }else{
                        errorMessage.append("[编制日期]" + workTime + ":格式错误;");
                        flag = false;
                    }
                }

                String purchaseWay = datas.get(6);
                // 采购方式
                CommonResponse<List<DefdocDetailVO>> valuationModeDefdoc = iDefdocApi.getDefDocByDefCode("purchase_mode");
                if(ToolUtil.isEmpty(purchaseWay)){
                    errorMessage.append("[采购方式]为空;");
                    flag = false;
                }else if (valuationModeDefdoc.isSuccess() && !ToolUtil.isEmpty(valuationModeDefdoc.getData())) {
                    // The first list entry whose name equals the cell text supplies the stored id.
                    Long defdocDetailId = valuationModeDefdoc.getData().stream()
                            .filter(item -> purchaseWay.equals(item.getName()))
                            .map(BaseVO::getId).findFirst().orElse(null);
                    String defdocDetailCode = valuationModeDefdoc.getData().stream()
                            .filter(item -> purchaseWay.equals(item.getName()))
                            .map(DefdocDetailVO::getCode).findFirst().orElse(null);
                    notenderPurchaseVO.setPurchaseWay(defdocDetailId);
                }else {
                    errorMessage.append("[采购方式]").append(purchaseWay).append(":自定义档案错误;");
                    flag = false;
                }

                String contractWay = datas.get(7);
                // 承包方式
                CommonResponse<List<DefdocDetailVO>> contractWaydoc = iDefdocApi.getDefDocByDefCode("notender_purchase_contract_way");
                if(ToolUtil.isEmpty(contractWay)){
                    errorMessage.append("[承包方式]为空;");
                    flag = false;
                }else if (contractWaydoc.isSuccess() && !ToolUtil.isEmpty(contractWaydoc.getData())) {
                    Long contractWayId = contractWaydoc.getData().stream()
                            .filter(item -> contractWay.equals(item.getName()))
                            .map(BaseVO::getId).findFirst().orElse(null);
                    String contractWayIdCode = contractWaydoc.getData().stream()
                            .filter(item -> contractWay.equals(item.getName()))
                            .map(DefdocDetailVO::getCode).findFirst().orElse(null);
                    notenderPurchaseVO.setContractWay(contractWayId);
                }else {
                    errorMessage.append("[承包方式]").append(contractWay).append(":自定义档案错误;");
                    flag = false;
                }

                String cost = datas.get(8);
                // Cost is required and must parse as a BigDecimal: "1200.50" is accepted, while
                // "1,200" or "abc" throws and marks the row failed with cost left null.
                if(StringUtils.isEmpty(cost)){
                    notenderPurchaseVO.setCost(null);
                    errorMessage.append("[造价为空]");
                    flag = false;
                }else{
                    try {
                        notenderPurchaseVO.setCost(new BigDecimal(cost));
                    }catch (Exception e){
                        notenderPurchaseVO.setCost(null);
                        errorMessage.append("[造价数字或小数]");
                        flag = false;
                    }
                }

                String specialProcure = datas.get(9);
                if(ToolUtil.isNotEmpty(specialProcure)){
                    // Optional; when present, the text must map through SpecialProcureEnum by
                    // name, and that entry's code is stored.
                    if(ToolUtil.isEmpty(SpecialProcureEnum.getEnumByName(specialProcure))){
                        errorMessage.append("[是否特殊采购]必须为“是”或“否”;");
                        flag = false;
                    }else{
                        notenderPurchaseVO.setSpecialProcure(SpecialProcureEnum.getEnumByName(specialProcure).getCode());
                    }
                }


                //经办人
                String elmapName = datas.get(10);
                // A blank handler is allowed. A name must match a key in the employee map, and the
                // id is parsed from the text of that entry's id.
                if(!ToolUtil.isEmpty(elmapName)){
                    Map<String, Object> elmap = employee.get(elmapName);
                    if ( elmap == null) {
                        errorMessage.append("[经办人]").append(elmapName).append(":获取参照错误;");
                        flag = false;
                    }
                    // Any exception while reading the entry's id or name is caught, logged and
                    // turned into a reference error on this row.
                    try {
                        long id = Long.parseLong(elmap.get("id").toString());
                        String elcode = elmap.get("name").toString();
                        notenderPurchaseVO.setEmployeeId(id);
                        notenderPurchaseVO.setEmployeeName(elcode);
                    }catch (Exception e){
                        logger.info(e.getMessage(), elmapName, JSONObject.toJSONString(elmap));
                        errorMessage.append("[经办人]").append(elmapName).append(":获取参照错误;");
                        flag = false;
                    }
                }

                String deptName = datas.get(11);
                if(!ToolUtil.isEmpty(deptName)){
                    Map<String, Object> stringObjectMap = testDept.get(deptName);
                    // The department entry must carry a non-null id, which is parsed from its text
                    // as a Long; the name comes from the same entry.
                    if(ToolUtil.isNotEmpty(stringObjectMap)){
                        Object id = stringObjectMap.get("id");
                        if(id != null){
                            notenderPurchaseVO.setDepartmentId(Long.parseLong(stringObjectMap.get("id").toString()));
                            notenderPurchaseVO.setDepartmentName(stringObjectMap.get("name").toString());
                        }else{
                            errorMessage.append("[经办部门]参数错误;");
                            flag = false;
                        }
                    }else{
                        errorMessage.append("[经办部门]" + deptName + ":错误参照无法获取" + ";");
                        flag = false;
                    }
                }

                //性质
                String nature = datas.get(12);
                // Nature is optional, and a blank cell leaves it null.
                if(StringUtils.isEmpty(nature)){
                    notenderPurchaseVO.setNature(null);
                }else{
                    try {
                        // Comma-separated names such as "A,B" are each mapped to their NatureEnum
                        // code. natureName stores the names as a JSON array and nature stores the
                        // codes as a JSON array. Any exception during the mapping marks the row
                        // failed.
                        String[] split = nature.split(",");
                        List<String> natures = new ArrayList<>();
                        for(String s :split){
                            natures.add(NatureEnum.getEnumByName(s).getCode());
                        }

                        notenderPurchaseVO.setNatureName(JSONObject.toJSONString(split));
                        notenderPurchaseVO.setNature(JSONObject.toJSONString(natures));
                        System.out.println("性质数组转换字符串------------" + JSONObject.toJSONString(natures));
                    }catch (Exception e){
                        errorMessage.append("[性质内容要以逗号(,)隔开]");
                        logger.info(e.getMessage(), nature, JSONObject.toJSONString(nature));
                        flag = false;
                    }
                }

                // Purchase reasons, customer specified and extend are free text, copied only when
                // non-empty and never failing the row.
                String purchaseReasons = datas.get(13);
                if(ToolUtil.isNotEmpty(purchaseReasons)){
                    notenderPurchaseVO.setPurchaseReasons(purchaseReasons);
                }

                String customerSpecified = datas.get(14);
                if(ToolUtil.isNotEmpty(customerSpecified)){
                    notenderPurchaseVO.setCustomerSpecified(customerSpecified);
                }

                String extend = datas.get(15);
                if(ToolUtil.isNotEmpty(extend)){
                      notenderPurchaseVO.setExtend(extend);
                }

                // Passing rows get an empty message, and failing rows get every reason joined in
                // check order.
                notenderPurchaseVO.setErrorMessage(errorMessage.toString());
                // Adds two to the list position, so entry i = 0 is reported as row 2 and i = 9 as
                // row 11.
                notenderPurchaseVO.setRowIndex(i+2);
                // Only rows that passed every check go to successList; nothing is persisted by
                // this method.
                if(flag){
                    successList.add(notenderPurchaseVO);
                }else{
                    errorList.add(notenderPurchaseVO);
                }
            }
        }
        // The response always wraps both lists, even when they are empty.
        JSONObject json = new JSONObject();
        json.put("successList", successList);
        // Error rows are returned in ascending rowIndex order.
        rtErrorList = errorList.stream().sorted(Comparator.comparing(NotenderFilePurchaseVO::getRowIndex)).collect(Collectors.toList());
        json.put("errorList", rtErrorList);
        CommonResponse<JSONObject> success = CommonResponse.success(json);
        return success;
    }


}
