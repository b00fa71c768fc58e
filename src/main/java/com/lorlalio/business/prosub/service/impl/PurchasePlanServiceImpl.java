/*
 * Imports purchase plan rows from an uploaded Excel sheet and checks them. On a schedule it also
 * moves plans still in StatusEnum.待立项 to StatusEnum.已逾期. The import checks the file type, the
 * sheet count and the row count. It then loads project, department and employee lists once from
 * the external API into maps keyed by name, and checks each row column by column, looking up
 * dictionary entries for every row. Valid rows go to successList, and failed rows go to errorList
 * with their gathered messages. Both lists are returned in a JSON object, and nothing is saved.
 * The scheduled job first releases the plan details linked to those plans and then changes the
 * plans' status.
 */
package com.lorlalio.business.prosub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.plan.bean.PlanDetailEntity;
import com.lorlalio.business.plan.enums.UseStateEnum;
import com.lorlalio.business.plan.service.IPlanDetailService;
import com.lorlalio.business.prosub.bean.PurchasePlanEntity;
import com.lorlalio.business.prosub.enums.StatusEnum;
import com.lorlalio.business.prosub.mapper.PurchasePlanMapper;
import com.lorlalio.business.prosub.service.IPurchasePlanService;
import com.lorlalio.business.prosub.util.DateUtils;
import com.lorlalio.business.prosub.util.DetailIndexExcelReader;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.prosub.vo.PurchasePlanImportVO;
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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("purchasePlanService")
@EnableScheduling
public class PurchasePlanServiceImpl extends BaseServiceImpl<PurchasePlanMapper, PurchasePlanEntity> implements IPurchasePlanService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the project, department and employee lists used to turn names in the sheet into ids
     * and codes.
     */
    @Autowired
    private IExternalApi iExternalApi;

    /**
     * Looks up dictionary entries by code: purchase_mode and valuation_mode, called again for
     * every row.
     */
    @Autowired
    private IDefdocApi iDefdocApi;

    /**
     * Used only by refreshStatus, to reset the use state of linked plan details.
     */
    @Autowired
    private IPlanDetailService planDetailService;


    /**
     * Expects a multipart request. Returns an error response for a bad file type, a sheet count
     * other than one, or more than 10000 rows. Otherwise it returns success with both lists, even
     * when every row failed. A null or empty read result gives two empty lists.
     */
    @Override
    public CommonResponse<JSONObject> excelPurchasePlanImport(HttpServletRequest request) {
        InvocationInfoProxy.getTenantid();
        Map<String, MultipartFile> fileMap = new HashMap<String, MultipartFile>();
        MultipartHttpServletRequest params = (MultipartHttpServletRequest) request;
        fileMap = params.getFileMap();
        MultipartFile mf = null;
        List<PurchasePlanImportVO> successList = new ArrayList<PurchasePlanImportVO>();
        List<PurchasePlanImportVO> errorList = new ArrayList<PurchasePlanImportVO>();
        List<Long> classIdList = new ArrayList<Long>();
        boolean isFailed = false;

        // Every uploaded file must end in xls or xlsx, and one bad file fails the whole request.
        // After the loop, mf holds the last file visited, and only that file is read below.
        for (Map.Entry<String, MultipartFile> entry : fileMap.entrySet()) {
            mf = entry.getValue();
            //获取文件名
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            //校验文件名中是否存在非法字符
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.","");
            extName = FileUtils.getFileExt(originalFileName, false);
            //校验文件类型
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        //校验模板标签页
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if (size != 1) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        if (result != null && result.size() > 0) {
            // Limit check on the number of rows read: 10000 rows pass, while 10001 are rejected
            // before any external lookup is made.
            if(result.size() > 10000){
                return CommonResponse.error("每月申报采购计划超过10000条，请分批上传！");
            }
            List<Map<String, Object>> mapProjLocal = Lists.newArrayList();
            // 获取项目数据
            CommonResponse<List<Map<String, Object>>> response = iExternalApi.getMapProjLocal();
            if (response.isSuccess()) {
                mapProjLocal = response.getData();
            }
            // Keyed by String.valueOf(name), so an entry without a name becomes the key "null".
            // When two projects share a name, the later entry wins.
            Map<String, Map<String, Object>> projDataMap = mapProjLocal.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));

            //获取部门数据

            List<Map<String, Object>> deptList = Lists.newArrayList();
            CommonResponse<List<Map<String, Object>>> allDeptCommonResponse = iExternalApi.queryAllDept();
            if (allDeptCommonResponse.isSuccess() && ToolUtil.isNotEmpty(allDeptCommonResponse.getData())) {
                deptList = allDeptCommonResponse.getData();
            }

            // Built the same way as the project map. A failed or empty department response leaves
            // the map empty.
            Map<String, Map<String, Object>> testDept = deptList.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));

            List<Map<String, Object>> employeeList = Lists.newArrayList();
            CommonResponse<List<Map<String, Object>>> employeeResponse = iExternalApi.getMapAllEmployee();
            if (employeeResponse.isSuccess() && ListUtil.isNotEmpty(employeeResponse.getData())) {
                employeeList = employeeResponse.getData();
            }
            // Employees keyed by name. Two employees with the same name collapse to the last one,
            // so the operator name resolves to that employee's id.
            Map<String, Map<String, Object>> employee = employeeList.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));


            // Each row is checked in full rather than stopping at the first problem. Any failure
            // sets flag to false, and errorMessage gathers every message, so one row can report
            // several errors.
            for(int i = 0 ; i < result.size() ; i ++){
                boolean flag = true;
                List<String> datas = result.get(i);
                PurchasePlanImportVO vo = new PurchasePlanImportVO();

                // A fresh id is given to each row before validation, so rows in errorList carry an
                // id as well.
                vo.setId(IdWorker.getId());

                //校验计划编码（必填）*
                StringBuilder errorMessage = new StringBuilder("");

                // Columns are read by fixed index 0 to 10, so every row list must hold at least 11
                // cells, or get throws.
                String code = datas.get(0);

                if (ToolUtil.isNotEmpty(code)) {
                    vo.setBillCode(code);
                }else {
                    errorMessage.append("[计划编码]为空;");
                    flag = false;
                }

                //校验计划名称（必填）*
                String name = datas.get(1);
                if (ToolUtil.isNotEmpty(name)) {
                    vo.setBillName(name);
                }else {
                    errorMessage.append("[计划名称]为空;");
                    flag = false;
                }

                //校验项目名称
                String projectName = datas.get(2);
                // Project name is optional. When one is given, it must match a loaded project.
                // That project's map then fills the project fields, the project department fields
                // and the parent org fields.
                if (ToolUtil.isNotEmpty(projectName)) {
                    Map<String, Object> projectNameMap = projDataMap.get(projectName);
                    if (ToolUtil.isNotEmpty(projectNameMap)) {
                        vo.setProjectName((String)projectNameMap.get("name"));
                        vo.setProjectCode((String)projectNameMap.get("code"));

                        Object id = projectNameMap.get("id");
                        // The id can arrive as a String or as a Long, so a String is parsed and a
                        // Long is used as it is.
                        if (id instanceof String) {
                            vo.setProjectId(Long.parseLong((String)id));
                        } else {
                            vo.setProjectId((Long)id);
                        }
                        vo.setOrgId(Long.parseLong(projectNameMap.get("project_department_id").toString()));
                        vo.setOrgCode((String) projectNameMap.get("project_department_code"));
                        vo.setOrgName((String) projectNameMap.get("project_department_name"));
                        vo.setParentOrgId(Long.parseLong(projectNameMap.get("org_id").toString()));
                        vo.setParentOrgCode((String) projectNameMap.get("org_code"));
                        vo.setParentOrgName((String) projectNameMap.get("org_name"));
                    } else {
                        errorMessage.append("[项目名称]" + projectName + ":错误参照无法获取;");
                        flag = false;
                    }
                }

                //校验采购方式（必填）
                String purchaseModeName = datas.get(3);

                // An empty mode is an error. A given mode is matched by exact name, and when no
                // entry matches, the mode is set to null without flagging the row.
                CommonResponse<List<DefdocDetailVO>> purchaseModeDefdoc = iDefdocApi.getDefDocByDefCode("purchase_mode");
                if (ToolUtil.isEmpty(purchaseModeName)) {
                    errorMessage.append("[采购方式]为空;");
                    flag = false;
                } else if (purchaseModeDefdoc.isSuccess() && !CollectionUtils.isEmpty(purchaseModeDefdoc.getData())) {
                    Long defdocDetailId = purchaseModeDefdoc.getData().stream().filter(item ->
                            purchaseModeName.equals(item.getName())).map(BaseVO::getId).findFirst().orElse(null);
                    String defdocDetailCode= purchaseModeDefdoc.getData().stream().filter(item ->
                            purchaseModeName.equals(item.getName())).map(DefdocDetailVO::getCode).findFirst().orElse(null);
                    vo.setPurchaseMode(defdocDetailId);
                } else {
                    errorMessage.append("[采购方式]").append(purchaseModeName).append(":自定义档案错误;");
                    flag = false;
                }

                //校验计价方式（必填）
                String valuationModeName = datas.get(4);

                // Same rules as purchase mode, using the valuation_mode dictionary and storing the
                // matched id in valuationMode.
                CommonResponse<List<DefdocDetailVO>> valuationModeDefdoc = iDefdocApi.getDefDocByDefCode("valuation_mode");
                if (ToolUtil.isEmpty(valuationModeName)) {
                    errorMessage.append("[计价方式]为空;");
                    flag = false;
                } else if (valuationModeDefdoc.isSuccess() && !CollectionUtils.isEmpty(valuationModeDefdoc.getData())) {
                    Long defdocDetailId = valuationModeDefdoc.getData().stream().filter(item ->
                            valuationModeName.equals(item.getName())).map(BaseVO::getId).findFirst().orElse(null);
                    String defdocDetailCode= valuationModeDefdoc.getData().stream().filter(item ->
                            valuationModeName.equals(item.getName())).map(DefdocDetailVO::getCode).findFirst().orElse(null);
                    vo.setValuationMode(defdocDetailId);
                } else {
                    errorMessage.append("[计价方式]").append(valuationModeName).append(":自定义档案错误;");
                    flag = false;
                }

                //校验申请日期（必填）
                String applicationDateStr = datas.get(5);

                if (ToolUtil.isNotEmpty(applicationDateStr)) {
                    // Parsed with pattern yyyy-MM-dd. An empty result from DateUtils.createDate
                    // counts as a format error. A missing cell is reported as empty instead.
                    Date parse = DateUtils.createDate(applicationDateStr,"yyyy-MM-dd");
                    if (ToolUtil.isNotEmpty(parse)) {
                        vo.setApplicationDate(parse);
                    }else {
                        errorMessage.append("[申请日期]" + applicationDateStr + ":格式错误");
                        flag = false;
                    }
                }else{
                    errorMessage.append("[申请日期]为空;");
                    flag = false;
                }

                //校验是否紧急（必填）
                String isEmergencyName = datas.get(6);
                // Only the exact strings 是 and 否 are accepted, stored as "1" and "0". Any other
                // text is a format error, and an empty cell is reported as missing.
                if (ToolUtil.isEmpty(isEmergencyName)) {
                    errorMessage.append("[是否紧急]为空;");
                    flag = false;
                } else if ("是".equals(isEmergencyName)) {
                    vo.setIsEmergency("1");
                } else if ("否".equals(isEmergencyName)) {
                    vo.setIsEmergency("0");
                } else {
                    errorMessage.append("[是否紧急]").append(isEmergencyName).append(":格式错误;");
                    flag = false;
                }

                //校验经办人
                String operatorName = datas.get(7);
                // Operator is optional. A name that is not among the loaded employees, and an id
                // that fails to parse, both give the same reference error.
                if (!ToolUtil.isEmpty(operatorName)) {

                    Map<String, Object> stringObjectMap = employee.get(operatorName);
                    if(stringObjectMap == null){
                        errorMessage.append("[经办人]").append(operatorName).append(":获取参照错误;");
                        flag = false;
                    } else {
                        // Catches the NullPointerException from a missing id as well as the
                        // NumberFormatException from a non-numeric one, so neither aborts the
                        // import.
                        try {
                            long id = Long.parseLong(stringObjectMap.get("id").toString());
                            vo.setOperatorId(id);
                            vo.setOperatorName(operatorName);
                        } catch (Exception e) {
                            logger.info(e.getMessage(), operatorName, JSONObject.toJSONString(stringObjectMap));
                            errorMessage.append("[经办人]").append(operatorName).append(":获取参照错误;");
                            flag = false;
                        }
                    }
                }

                //校验经办部门
                String deptName = datas.get(8);
                // Department is optional. A matched entry must have an id. Its code and name are
                // then copied as strings along with the parsed id.
                if (!ToolUtil.isEmpty(deptName)) {
                    Map<String, Object> stringObjectMap = testDept.get(deptName);
                    if (ToolUtil.isNotEmpty(stringObjectMap)) {
                        Object id = stringObjectMap.get("id");
                        if(id!=null){
                            vo.setDeptId(Long.parseLong(stringObjectMap.get("id").toString()));
                            vo.setDeptCode(stringObjectMap.get("code").toString());
                            vo.setDeptName(stringObjectMap.get("name").toString());
                        }else {
                            errorMessage.append("[经办部门]参数错误;");
                            flag = false;
                        }
                    } else {
                        errorMessage.append("[经办部门]" + deptName + ":错误参照无法获取;");
                        flag = false;
                    }
                }
                //校验是否集采（必填）
                String isPurchaseName = datas.get(9);
                // Same 是/否 rule as the emergency column, stored in isPurchase. An empty cell is an
                // error.
                if (ToolUtil.isEmpty(isPurchaseName)) {
                    errorMessage.append("[是否集采]为空;");
                    flag = false;
                } else if ("是".equals(isPurchaseName)) {
                    vo.setIsPurchase("1");
                } else if ("否".equals(isPurchaseName)) {
                    vo.setIsPurchase("0");
                } else {
                    errorMessage.append("[是否集采]").append(isPurchaseName).append(":格式错误;");
                    flag = false;
                }

                //校验备注
                String remark = datas.get(10);
                // Remark is optional and never causes an error.
                if (ToolUtil.isNotEmpty(remark)) {
                    vo.setRemark(remark);
                }


                // 添加行号
                vo.setRowIndex(i + 2);
                // 添加成功可导入的数据
                if (flag) {
                    successList.add(vo);
                } else {
                    vo.setErrorMessage(errorMessage.toString());
                    errorList.add(vo);
                }
            }


        }

        JSONObject json = new JSONObject();
        json.put("successList", successList);
        // The error list is returned sorted by row number. The success list keeps the order in
        // which rows were read.
        json.put("errorList", errorList.stream().sorted(Comparator.comparing(PurchasePlanImportVO::getRowIndex)).collect(Collectors.toList()));
        return CommonResponse.success(json);
    }

    /**
     * Runs at 23:59:59 on the 25th of every month. Spring cron fields are second, minute, hour,
     * day of month, month and day of week.
     */
    @Override
    @Scheduled(cron = "59 59 23 25 * ?")
    public void refreshStatus() {
        // 查询状态为待立项的采购计划
        List<PurchasePlanEntity> list = list(new QueryWrapper<PurchasePlanEntity>().lambda()
                .eq(PurchasePlanEntity::getStatus, StatusEnum.待立项.getCode())
                .eq(PurchasePlanEntity::getDr, 0));
        // 释放关联的计划明细
        List<Long> detailIds = list.stream().map(PurchasePlanEntity::getPlanDetailId).filter(item -> item != null).collect(Collectors.toList());
        if (detailIds != null && detailIds.size() > 0) {
            // Sets each linked detail's use state to UseStateEnum.未引用 before the plans leave the
            // status that linked them.
            planDetailService.update(new UpdateWrapper<PlanDetailEntity>().lambda()
                    .set(PlanDetailEntity::getUseState, UseStateEnum.未引用.getCode()).in(BaseEntity::getId, detailIds));
        }
        // 更新状态为已逾期
        update(new UpdateWrapper<PurchasePlanEntity>().lambda()
                .set(PurchasePlanEntity::getStatus, StatusEnum.已逾期.getCode()).eq(PurchasePlanEntity::getStatus, StatusEnum.待立项.getCode()).eq(BaseEntity::getDr, 0));
    }
}
