/*
 * Checks staff records uploaded as a spreadsheet, then saves the records the caller sends back.
 * essentialImportUpload reads one xls or xlsx file and loads the project, project-department,
 * education-level and post lookups once. It then checks each row column by column, resolving names
 * to reference ids through defdocApi and orgApi and testing ID numbers and work codes against
 * stored records and earlier rows. Rows go into a success list or an error list, which are
 * returned without anything being stored. essentialImportSaveData takes such records, gives each a
 * new id and a bill code generated under BILL_CODE, and saves them one at a time, stopping at the
 * first record whose code cannot be generated.
 */
package com.lorlalio.business.dc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.dc.bean.EmpInfoEntity;
import com.lorlalio.business.dc.mapper.EmpInfoMapper;
import com.lorlalio.business.dc.service.IEmpInfoService;
import com.lorlalio.business.dc.vo.EmpInfoVO;
import com.lorlalio.business.income.consts.EJCDateUtil;
import com.lorlalio.business.prosub.util.DetailIndexExcelReader;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;
import com.lorlalio.ztpcdata.api.IExternalApi;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Spring service bean registered as "empInfoService"; BaseServiceImpl supplies saveOrUpdate, which
 * the save step uses.
 */
@Service("empInfoService")
public class EmpInfoServiceImpl extends BaseServiceImpl<EmpInfoMapper, EmpInfoEntity> implements IEmpInfoService {


    /**
     * Source of the project and department lists, each fetched once per upload before any row is
     * checked.
     */
    @Autowired
    private IExternalApi iExternalApi;

    /**
     * Resolves the company column by name, with one remote call for each row whose company cell is
     * filled.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * Gives the education-level and post lists in bulk, plus a lookup by name for each filled
     * political-outlook, ethnicity, source, employment-type, post-attribute and work-type cell, so
     * a large file makes many remote calls.
     */
    @Autowired
    private IDefdocApi defdocApi;

    /**
     * Used only by essentialImportSaveData to produce each record's bill code.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Injected IEmpInfoService through which the upload calls queryList for the ID-number and
     * work-code duplicate checks.
     */
    @Autowired
    private IEmpInfoService iEmpInfoService;

    /**
     * Rule key passed to BillCodeParam.build, so every saved record draws its code from the same
     * rule.
     */
    private static final String BILL_CODE = "hr_emp_info";

    /**
     * Returns successList and errorList in a JSON object. Nothing is persisted here; every row is
     * only checked against stored data, earlier rows of the same file and reference lookups.
     */
    @Override
    public CommonResponse<JSONObject> essentialImportUpload(HttpServletRequest request) {
        InvocationInfoProxy.getTenantid();
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;

        List<EmpInfoVO> successList = new ArrayList<>();
        List<EmpInfoVO> errorList = new ArrayList<>();
        List<EmpInfoVO> rtErrorList = new ArrayList<>();


        // Every uploaded file is checked, and the loop stops at the first one whose extension is
        // not xls or xlsx. Only the file left in mf after the loop, the last one visited, is read
        // below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Slashes, pipes, colons, question marks, asterisks, quotes, angle brackets and
            // control characters become underscores before the extension is taken, so "a:b.xlsx"
            // becomes "a_b.xlsx" and still yields "xlsx".
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }

        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }

        List<List<String>> result = ExcelReader.readExcel(mf);
        // The workbook must have exactly one sheet. A file with two sheets is rejected before any
        // row is examined, whatever its rows contain.
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
//        校验导入的模板是不是最新
        if (!(size == 1)) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }

        // A file with no rows skips every check and returns success with two empty lists. Exactly
        // 10000 rows are accepted, and 10001 are rejected outright.
        if (result != null && result.size() > 0) {
            if (result.size() > 10000) {
                return CommonResponse.error("导入计划超过10000条，请分批上传！");
            }
            //查询项目
            List<Map<String, Object>> mapProjLocal = Lists.newArrayList();
            // A failed or empty response leaves the list empty, so every row's project lookup then
            // fails with a row error rather than the whole upload failing.
            CommonResponse<List<Map<String, Object>>> response = iExternalApi.getMapProjLocal();
            if (response.isSuccess() && ListUtil.isNotEmpty(response.getData())) {
                mapProjLocal = response.getData();
            }
            // Projects are keyed by String.valueOf(name). When two projects share a name the later
            // one wins through the merge function, and a missing name becomes the key "null".
            Map<String, Map<String, Object>> projDataMap = mapProjLocal.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));
            //查询项目部
            List<Map<String, Object>> deptList = Lists.newArrayList();
            CommonResponse<List<Map<String, Object>>> deptResponse = iExternalApi.queryAllDept();
            if (deptResponse.isSuccess() && ListUtil.isNotEmpty(deptResponse.getData())) {
                deptList = deptResponse.getData();
            }
            Map<String, Map<String, Object>> testDept = deptList.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));

            //查询所有学历
            String educationDefCode = "ztpchr-education-level";
            List<DefdocDetailVO> defDocByDef = Lists.newArrayList();
            CommonResponse<List<DefdocDetailVO>> defDocByDefCode = defdocApi.getDefDocByDefCode(educationDefCode);
            if (defDocByDefCode.isSuccess() && ListUtil.isNotEmpty(defDocByDefCode.getData())) {
                defDocByDef = defDocByDefCode.getData();
            }
            // Education levels keyed by name for the column-4 lookup below; duplicate names keep
            // the later entry.
            Map<String, DefdocDetailVO> detailVOMap = defDocByDef.stream().collect(Collectors.toMap(e -> String.valueOf(e.getName()), Function.identity(), (e1, e2) -> e2));

            //查询所有岗位
            String postDefCode = "ztpchr-post";
            List<DefdocDetailVO> detailVOList = Lists.newArrayList();
            CommonResponse<List<DefdocDetailVO>> apiDefDocByDefCode = defdocApi.getDefDocByDefCode(postDefCode);
            if (apiDefDocByDefCode.isSuccess() && ListUtil.isNotEmpty(apiDefDocByDefCode.getData())) {
                detailVOList = apiDefDocByDefCode.getData();
            }
            Map<String, DefdocDetailVO> defdocDetailVOMap = detailVOList.stream().collect(Collectors.toMap(e -> String.valueOf(e.getName()), Function.identity(), (e1, e2) -> e2));

            // Values already accepted from earlier rows of this file. Set.add returns false on the
            // second sighting, so if rows 2 and 5 carry the same unstored ID number, row 2 passes
            // and row 5 fails as a duplicate.
            Set<String> seenIdNos = new HashSet<>();
            Set<String> seenWorkCodes = new HashSet<>();
            for (int i = 0; i < result.size(); i++) {
                // flag starts true and any failed check clears it, but every later check still
                // runs, so errorMessage collects all problems of the row, not only the first.
                Boolean flag = true;
                List<String> datas = result.get(i);
                EmpInfoVO empInfoVO = new EmpInfoVO();
                StringBuilder errorMessage = new StringBuilder("");
                // A fresh id for the row as returned to the client; essentialImportSaveData
                // replaces it with another one.
                empInfoVO.setId(IdWorker.getId());//修改id
                // Converts the zero-based list index to the row number reported back: index 0
                // becomes 2, index 7 becomes 9.
                empInfoVO.setRowIndex(i + 2);
                //项目名称/项目部/所属拆分单位
                String projectName = datas.get(0);
                // On a name match, the org fields and the project-department fields both come from
                // project_department_id and project_department_name. The org code and project code
                // both come from "code", and the parent org comes from org_id and org_name.
                if (projectName != null) {
                    Map<String, Object> projectNameMap = projDataMap.get(projectName);
                    if (projectNameMap != null) {
                        //根据项目名称，设置所属组织、所属组织Id、所属组织code
                        empInfoVO.setOrgName((String) projectNameMap.get("project_department_name"));
                        empInfoVO.setOrgId(Long.valueOf(projectNameMap.get("project_department_id").toString()));
                        empInfoVO.setOrgCode(projectNameMap.get("code").toString());
                        empInfoVO.setProjectDepartmentId(Long.valueOf(projectNameMap.get("project_department_id").toString()));
                        empInfoVO.setProjectDepartmentName(projectNameMap.get("project_department_name").toString());
                        empInfoVO.setParentOrgId(Long.valueOf(projectNameMap.get("org_id").toString()));
                        empInfoVO.setParentOrgName(projectNameMap.get("org_name").toString());
                        empInfoVO.setProjectId(Long.valueOf(projectNameMap.get("id").toString()));
                        empInfoVO.setProjectCode(projectNameMap.get("code").toString());
                        empInfoVO.setProjectName(projectNameMap.get("name").toString());
                        // engineering_type_id can arrive as a String, which is parsed, or as a
                        // Long, which is cast directly.
                        Object engineeringTypeId = projectNameMap.get("engineering_type_id");
                        if (engineeringTypeId instanceof String) {
                            empInfoVO.setProjectCategory(Long.parseLong((String) engineeringTypeId));
                        } else {
                            empInfoVO.setProjectCategory((Long) engineeringTypeId);
                        }
                    } else {
                        // A filled name with no matching project fails the row; a project must
                        // match its stored name exactly.
                        errorMessage.append("[项目名称]" + projectName + ":错误参照无法获取;");
                        flag = false;
                    }
                } else {
                    errorMessage.append("[项目名称]" + projectName + ":为空;");
                    flag = false;
                }
                //身份证号
                String idNo = datas.get(1);
                if (ToolUtil.isNotEmpty(idNo)) {
                    // Accepts an 18-character form (area code starting 1-9, a year starting 18,
                    // 19, 2 or 3, month 01-12, day, three digits and a digit or X/x) or a 15-digit
                    // form with a two-digit year. Only the shape is tested; the final check
                    // character is not computed.
                    String idNoPattern = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3})$";
                    Pattern pattern = Pattern.compile(idNoPattern);
                    Matcher matcher = pattern.matcher(idNo);
                    boolean matched = matcher.matches();
                    //校验重复
                    QueryParam detailParam = new QueryParam();
                    detailParam.getParams().put("idNo", new Parameter("eq", idNo));
                    detailParam.getParams().put("dr", new Parameter("eq", 0));
                    // Queries stored records with the same number and dr equal to 0; any hit
                    // counts as a duplicate, as does a number already seen on an earlier row.
                    List<EmpInfoEntity> empInfoEntityList = iEmpInfoService.queryList(detailParam);
                    boolean notDuplicate;
                    // Because && short-circuits, the in-file set is consulted, and the number
                    // recorded, only when no stored record has it. A number with a bad shape is
                    // still recorded here even though the row then fails.
                    if ((empInfoEntityList.size() == 0 || empInfoEntityList.isEmpty()) && seenIdNos.add(idNo)) {
                        notDuplicate = true;
                    } else {
                        notDuplicate = false;
                    }
                    // The shape error takes precedence over the duplicate error. Only a
                    // well-formed, unique number is stored on the row, and that alone enables the
                    // age, birthday and gender derivation below.
                    if (!matched) {
                        errorMessage.append("[身份证号]" + idNo + ":格式错误;");
                        flag = false;
                    } else if (!notDuplicate) {
                        errorMessage.append("[身份证号]" + idNo + "已经存入,请勿重复添加");
                        flag = false;
                    } else {
                        empInfoVO.setIdNo(idNo);
                    }
                } else {
                    // The ID number is required; a null or empty cell fails the row.
                    errorMessage.append("[身份证号]" + idNo + ":为空;");
                    flag = false;
                }
                //姓名
                String name = datas.get(2);
                // The name is optional, and an empty cell adds no error.
                if (ToolUtil.isNotEmpty(name)) {
                    empInfoVO.setName(name);
                }
                //根据身份证号计算年龄，出生日期，性别（设置在身份证号下方）
                if (empInfoVO.getIdNo() != null) {
                    String idCard = empInfoVO.getIdNo();
                    // A 15-digit number with birth part 491231 becomes a 17-character string whose
                    // characters 6 to 13 read 19491231. That lets the same substring offsets serve
                    // both forms.
                    if (idCard.length() == 15) {
                        // The 15-digit form omits the century of the birth year.
                        idCard = idCard.substring(0, 6) + "19" + idCard.substring(6);
                    }
                    int iAge = 0;
                    Calendar cal = Calendar.getInstance();
                    // Age is the current calendar year minus the birth year, ignoring month and
                    // day. Someone born late in a year therefore counts a year older until their
                    // birthday.
                    String year = idCard.substring(6, 10);
                    int iCurrYear = cal.get(Calendar.YEAR);
                    iAge = iCurrYear - Integer.valueOf(year);
                    empInfoVO.setAge(iAge);

                    //出生日期
                    String birthPart = idCard.substring(6, 14);
                    String birthDate = null;
                    if (birthPart.length() == 8) {
                        String birthYear = birthPart.substring(0, 4);
                        String birthMonth = birthPart.substring(4, 6);
                        String birthDay = birthPart.substring(6, 8);
                        birthDate = birthYear + "-" + birthMonth + "-" + birthDay;
                    }
                    // If EJCDateUtil cannot parse the rebuilt date, the row fails even though the
                    // ID passed the pattern check.
                    Date date = EJCDateUtil.parseDate(birthDate, "yyyy-MM-dd");
                    if (date != null) {
                        empInfoVO.setBirthday(date);
                    } else {
                        errorMessage.append("[出生日期]格式错误;");
                        flag = false;
                    }

                    // 性别
                    String sCardNum = idCard.substring(16, 17);
                    if (Integer.parseInt(sCardNum) % 2 != 0) {
                        //男
                        empInfoVO.setGender(0);
                    } else {//女
                        empInfoVO.setGender(1);
                    }
                }
                //工号
                String workCode = datas.get(3);
                // The work code is optional, but when filled it must be digits only, so "0012"
                // passes and "A12" fails. It then goes through the same stored-record and
                // earlier-row duplicate test as the ID number.
                if (StringUtils.isNotEmpty(workCode)) {
                    String workCodePattern = "^[0-9]*$";
                    Pattern pattern = Pattern.compile(workCodePattern);
                    Matcher matcher = pattern.matcher(workCode);
                    boolean matched = matcher.matches();
                    //校验重复
                    QueryParam detailParam = new QueryParam();
                    detailParam.getParams().put("workCode", new Parameter("eq", workCode));
                    detailParam.getParams().put("dr", new Parameter("eq", 0));
                    // Same duplicate rule as the ID number: a match on any stored row with dr
                    // equal to 0 or on an earlier row fails the row.
                    List<EmpInfoEntity> empInfoEntityList = iEmpInfoService.queryList(detailParam);
                    boolean notDuplicate;
                    // As with the ID number, the in-file set is only reached, and the code only
                    // recorded, when the stored query returns no rows.
                    if ((empInfoEntityList.size() == 0 || empInfoEntityList.isEmpty()) && seenWorkCodes.add(workCode)) {
                        notDuplicate = true;
                    } else {
                        notDuplicate = false;
                    }
                    if (!matched) {
                        errorMessage.append("[工号]" + workCode + ":格式错误;");
                        flag = false;
                    } else if (!notDuplicate) {
                        errorMessage.append("[工号]" + workCode + ":重复;");
                        flag = false;
                    } else {
                        empInfoVO.setWorkCode(workCode);
                    }
                }
                //学历
                String educationLevel = datas.get(4);
                // Resolved from the preloaded education map by exact name, so the lookup makes no
                // remote call; an unknown name fails the row.
                if (StringUtils.isNotEmpty(educationLevel)) {
                    DefdocDetailVO defdocDetailVO = detailVOMap.get(educationLevel);
                    if (defdocDetailVO != null) {
                        empInfoVO.setEducationLevel(defdocDetailVO.getId());
                    } else {
                        errorMessage.append("[学历]:错误参照无法获取;");
                        flag = false;
                    }
                }
                //政治面貌
                String politicalOutlook = datas.get(5);
                // Each filled cell costs one getDefDocByName call. An unsuccessful response or a
                // null result fails the row, and a match stores only the reference id.
                if (ToolUtil.isNotEmpty(politicalOutlook)) {
                    //"政治面貌"的defdocId
                    Long defdocId = 743432412796567595L;
                    CommonResponse<DefdocDetailVO> defDocByName = defdocApi.getDefDocByName(defdocId, politicalOutlook);
                    if (defDocByName.isSuccess() && defDocByName.getData() != null) {
                        DefdocDetailVO data = defDocByName.getData();
                        empInfoVO.setPoliticalOutlook(data.getId());
                    } else {
                        errorMessage.append("[政治面貌]:错误参照无法获取;");
                        flag = false;
                    }
                }
                //籍贯
                String nativePlace = datas.get(6);
                // Free text, stored as given with no lookup.
                if (ToolUtil.isNotEmpty(nativePlace)) {
                    empInfoVO.setNativePlace(nativePlace);
                }
                //民族
                String national = datas.get(7);
                if (StringUtils.isNotEmpty(national)) {
                    //"民族"的defdocId
                    Long defdocId = 743432043240636419L;
                    CommonResponse<DefdocDetailVO> defDocByName = defdocApi.getDefDocByName(defdocId, national);
                    if (defDocByName.isSuccess() && defDocByName.getData() != null) {
                        DefdocDetailVO data = defDocByName.getData();
                        empInfoVO.setNational(data.getId());
                    } else {
                        errorMessage.append("[民族]:错误参照无法获取;");
                        flag = false;
                    }
                }
                //人员来源
                String empSource = datas.get(8);
                // Unlike the other reference columns, both the matched id and the matched name are
                // stored on the record.
                if (StringUtils.isNotEmpty(empSource)) {
                    //"人员来源"的defdocId
                    Long defdocId = 689065159540351055L;
                    CommonResponse<DefdocDetailVO> defDocByName = defdocApi.getDefDocByName(defdocId, empSource);
                    if (defDocByName.isSuccess() && defDocByName.getData() != null) {
                        DefdocDetailVO data = defDocByName.getData();
                        empInfoVO.setEmpSourceId(data.getId());
                        empInfoVO.setEmpSource(data.getName());
                    } else {
                        errorMessage.append("[人员来源]:错误参照无法获取;");
                        flag = false;
                    }
                }
                //联系电话
                String contactPhone = datas.get(9);
                // The phone number is required and must be 11 digits with a listed three-digit
                // prefix. For example, "13912345678" passes as "139" plus eight digits, while a
                // 10-digit number or the prefix "120" fails.
                if (ToolUtil.isNotEmpty(contactPhone)) {
                    String phonePattern = "^(13[0-9]|14[01456879]|15[0-35-9]|16[2567]|17[0-8]|18[0-9]|19[0-35-9])\\d{8}$";
                    Pattern pattern = Pattern.compile(phonePattern);
                    Matcher matcher = pattern.matcher(contactPhone);
                    boolean matched = matcher.matches();
                    if (!matched) {
                        errorMessage.append("[联系电话]" + contactPhone + ":格式错误;");
                        flag = false;
                    } else {
                        empInfoVO.setContactPhone(contactPhone);
                    }
                } else {
                    errorMessage.append("[联系电话]" + contactPhone + ":为空;");
                    flag = false;
                }

                //用工类别
                String empType = datas.get(11);
                // The employment type is optional; a filled value must match a reference entry or
                // the row fails.
                if (StringUtils.isNotEmpty(empType)) {
                    //"用工类别"的defdocId
                    Long defdocId = 743432971419140182L;
                    CommonResponse<DefdocDetailVO> defDocByName = defdocApi.getDefDocByName(defdocId, empType);
                    if (defDocByName.isSuccess() && defDocByName.getData() != null) {
                        DefdocDetailVO data = defDocByName.getData();
                        empInfoVO.setEmpType(data.getId());
                    } else {
                        errorMessage.append("[用工类别]:错误参照无法获取;");
                        flag = false;
                    }
                }
                //所属公司
                String companyName = datas.get(12);
                if (StringUtils.isNotEmpty(companyName)) {
                    // The company is looked up with the fixed tenant id 999999L, not the caller's
                    // tenant. A missing cell or no match fails the row.
                    CommonResponse<OrgVO> byNameAndTenantId = orgApi.findByNameAndTenantId(companyName, 999999L);
                    if (byNameAndTenantId.isSuccess() && ToolUtil.isNotEmpty(byNameAndTenantId.getData())) {
                        OrgVO data = byNameAndTenantId.getData();
                        empInfoVO.setCompanyId(data.getId());
                        empInfoVO.setCompanyName(data.getName());
                    } else {
                        errorMessage.append("所属公司名称错误,未查询到相关信息;");
                        flag = false;
                    }
                } else {
                    errorMessage.append("[所属公司]:为空;");
                    flag = false;
                }
                //岗位属性
                String postAttribute = datas.get(14);
                // Column 14 is read before column 13.
                if (StringUtils.isNotEmpty(postAttribute)) {
                    //"岗位属性"的defdocId
                    Long defdocId = 689065715826696258L;
                    CommonResponse<DefdocDetailVO> defDocByName = defdocApi.getDefDocByName(defdocId, postAttribute);
                    if (defDocByName.isSuccess() && defDocByName.getData() != null) {
                        DefdocDetailVO data = defDocByName.getData();
                        empInfoVO.setPostAttribute(data.getId());
                    } else {
                        errorMessage.append("[岗位属性]:错误参照无法获取;");
                        flag = false;
                    }
                }
                //岗位工种
                String workTp = datas.get(13);
                //"岗位工种"的defdocId
                Long defdocId = 748542400820953121L;
                // The work-type cell is looked up even when it is empty, so an empty cell passes
                // only if getDefDocByName returns data for it. The matched id is stored as postId.
                CommonResponse<DefdocDetailVO> defDocByName = defdocApi.getDefDocByName(defdocId, workTp);
                if (defDocByName.isSuccess() && defDocByName.getData() != null) {
                    DefdocDetailVO data = defDocByName.getData();
                    empInfoVO.setPostId(data.getId());
                } else {
                    errorMessage.append("[岗位工种]:错误参照无法获取;");
                    flag = false;
                }
                //常住地址
                String contactAddress = datas.get(15);
                // Both address columns are optional free text.
                if (ToolUtil.isNotEmpty(contactAddress)) {
                    empInfoVO.setContactAddress(contactAddress);
                }
                //家庭地址
                String homeAddress = datas.get(16);
                if (ToolUtil.isNotEmpty(homeAddress)) {
                    empInfoVO.setHomeAddress(homeAddress);
                }
                //进场日期
                String entryDate = datas.get(17);
                // The entry date is optional and is parsed as yyyy-MM-dd. A value EJCDateUtil
                // returns null for fails the row.
                if (StringUtils.isNotEmpty(entryDate)) {
                    Date date = EJCDateUtil.parseDate(entryDate, "yyyy-MM-dd");
                    if (ToolUtil.isNotEmpty(date)) {
                        empInfoVO.setEntryDate(date);
                    } else {
                        errorMessage.append("[进场日期]:格式错误;");
                        flag = false;
                    }
                }
                //是否特种人员
                String specialFlag = datas.get(18);
                // "是" maps to 0 and "否" maps to 1. Any other filled text fails the row, and an
                // empty cell leaves the field unset.
                if (StringUtils.isNotEmpty(specialFlag)) {
                    if ("是".equals(specialFlag)) {
                        empInfoVO.setSpecialFlag(0);
                    } else if ("否".equals(specialFlag)) {
                        empInfoVO.setSpecialFlag(1);
                    } else {
                        errorMessage.append("[是否特种人员]" + specialFlag + ":错误参照;");
                        flag = false;
                    }
                }
                //参加工作日期
                String workDate = datas.get(19);
                // The start-of-work date follows the same rule as the entry date: optional,
                // yyyy-MM-dd, and a parse failure fails the row.
                if (StringUtils.isNotEmpty(workDate)) {
                    Date date = EJCDateUtil.parseDate(workDate, "yyyy-MM-dd");
                    if (ToolUtil.isNotEmpty(date)) {
                        empInfoVO.setWorkDate(date);
                    } else {
                        errorMessage.append("[参加工作日期]:格式错误;");
                        flag = false;
                    }
                }
                //班组名称
                String teamName = datas.get(20);
                if (StringUtils.isNotEmpty(teamName)) {
                    empInfoVO.setTeamName(teamName);
                }
                //核电从业年限
                String nuclearWorkYear = datas.get(21);
                // When filled, the nuclear work years must be exactly two digits: "05" passes,
                // while "5" and "100" fail.
                if (ToolUtil.isNotEmpty(nuclearWorkYear)) {
                    String yearPattern = "^[0-9]{2}$";
                    Pattern pattern = Pattern.compile(yearPattern);
                    Matcher matcher = pattern.matcher(nuclearWorkYear);
                    boolean matched = matcher.matches();
                    if (!matched) {
                        errorMessage.append("[核电从业年限]" + nuclearWorkYear + ":格式错误;");
                        flag = false;
                    } else {
                        empInfoVO.setNuclearWorkYear(nuclearWorkYear);
                    }
                }
                //默认待加入班组
                empInfoVO.setIsAddByPool(1);
                //体检报告状态
                empInfoVO.setPhyexamState(1696708309534380033L);
                //安全学习附件状态
                empInfoVO.setSafetyLearnAttachmentState(1696434592388485121L);
                // The message is set on every row; it stays empty for rows that passed. The fixed
                // defaults set just above apply to both passing and failing rows.
                empInfoVO.setErrorMessage(errorMessage.toString());
                if (flag) {
                    successList.add(empInfoVO);
                } else {
                    errorList.add(empInfoVO);
                }
                flag = true;
            }
        }
        // The client reads the results under the keys successList and errorList.
        JSONObject json = new JSONObject();
        json.put("successList", successList);
        // The failed rows are sorted by rowIndex before they are returned. successList keeps its
        // insertion order, which also follows the row order.
        rtErrorList = errorList.stream().sorted(Comparator.comparing(EmpInfoVO::getRowIndex)).collect(Collectors.toList());
        json.put("errorList", rtErrorList);
        CommonResponse<JSONObject> success = CommonResponse.success(json);
        return success;
    }

    /**
     * Saves each record in list order with its own bill code. An empty list saves nothing and
     * still reports success.
     */
    @Override
    public CommonResponse<List<EmpInfoVO>> essentialImportSaveData(List<EmpInfoVO> empInfoVOS) {
        for (int i = 0; i < empInfoVOS.size(); i++) {
            // The entity is mapped from the incoming record, and a separate record copy is given
            // to BillCodeParam.build as input for the code rule.
            EmpInfoEntity entity = BeanMapper.map(empInfoVOS.get(i), EmpInfoEntity.class);
            // A newly generated id replaces the one assigned during upload.
            entity.setId(IdWorker.getId());
            EmpInfoVO planVO = BeanMapper.map(empInfoVOS.get(i), EmpInfoVO.class);
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), planVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Both a successful response and a non-empty code are required; otherwise the
            // BusinessException ends the loop, so the records after this one are not processed.
            if (!billCode.isSuccess() || !StringUtils.isNotEmpty(billCode.getData())) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            this.saveOrUpdate(entity);
        }
        // Returns success with no data, not the saved records.
        return CommonResponse.success();
    }
}
