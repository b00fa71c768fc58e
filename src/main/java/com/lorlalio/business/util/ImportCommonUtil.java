/*
 * Validates an uploaded spreadsheet before import and splits its rows into accepted VOs and
 * rejected rows. A caller fills the fields through the setters and then calls importCheckData.
 * That method has readRows turn the sheet into one JSONObject per non-blank row, then runs each
 * row through the required, lookup and uniqueness checks, and converts it with fastjson only if
 * every check passed. The organization and employee lists are fetched at most once per call and
 * shared by all rows. A missing file, a wrong header or a failed lookup call aborts the whole call
 * with a BusinessException.
 */
package com.lorlalio.business.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.EmployeeVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.util.WebUtils;

/**
 * 通用导入校验：读取请求中上传的 Excel（第一个文件的第一个工作表），表头行（数据开始行的上一行）须与
 * filedsName 一致；自数据开始行（从零起）起每行按列序号对应 fileds 取值，检查必填字段、唯一字段（文件内与
 * serviceName 服务的已有数据），按 filedsConfig 将组织（"org"，当前组织及其下级中按名称匹配）或人员
 * （"user"，按姓名匹配）的属性按 fieldMath 写入行，再转换为 voName 的 VO。
 * 返回 successList、errorList（每行带 errorMsg）、successNum、errorNum。调用方交来的项目服务（marketProjectApi）
 * 只为项目类配置保留，现有调用方的配置都不用它。
 */
public class ImportCommonUtil {

    /**
     * This is the zero-based index of the first data row, and when it is above zero the row just
     * before it is the header. Example: a value of 2 reads the header from the second sheet row
     * and the data from the third.
     */
    private int dataStartLine;
    /**
     * Column i of the sheet goes to the key fileds.get(i), and the size of this list sets how many
     * columns are read.
     */
    private LinkedList<String> fileds;
    private LinkedList<String> filedsName;
    private HttpServletRequest request;
    /**
     * Each key is a row field. A config holding the key org is matched against organizations and
     * any other config against employees. The optional fieldMath object maps target row keys to
     * properties of the match.
     */
    private Map<String, JSONObject> filedsConfig = new HashMap<>();
    private String voName;
    private String serviceName;
    private List<String> requiredFields = new ArrayList<>();
    private List<String> uniqueneFields = new ArrayList<>();
    private IOrgApi iOrgApi;
    private IEmployeeApi employeeApi;
    private IProjectApi marketProjectApi;

    /**
     * The rows are read before voName is resolved, so a missing file or a bad header is reported
     * first. Within each row the checks keep their order because fieldMath may write keys that the
     * uniqueness check and the conversion then read.
     */
    public JSONObject importCheckData() {
        List<JSONObject> rows = readRows();
        Class<?> voClass;
        try {
            voClass = Class.forName(voName);
        } catch (ClassNotFoundException e) {
            throw new BusinessException("导入对象不存在：" + voName, e);
        }
        // This cache holds one lookup list per kind and is filled on the first non-blank value of
        // that kind, so an import without such values makes no remote call.
        Map<String, List<?>> matchData = new HashMap<>();
        Map<String, Set<Object>> seen = new HashMap<>();
        List<Object> successList = new ArrayList<>();
        List<JSONObject> errorList = new ArrayList<>();
        for (JSONObject row : rows) {
            List<String> errors = new ArrayList<>();
            for (String field : requiredFields) {
                if (StringUtils.isBlank(row.getString(field))) {
                    errors.add(nameOf(field) + "不能为空");
                }
            }
            for (Map.Entry<String, JSONObject> config : filedsConfig.entrySet()) {
                String value = row.getString(config.getKey());
                if (StringUtils.isBlank(value)) {
                    continue;
                }
                // Any config without an org key counts as an employee lookup, an empty config
                // included.
                String kind = config.getValue().containsKey("org") ? "org" : "user";
                Object match = findByName(matchData.computeIfAbsent(kind, k -> loadMatchData(k, rows)), kind, value);
                if (match == null) {
                    errors.add(nameOf(config.getKey()) + "“" + value + "”不存在");
                    continue;
                }
                // Converting the match to JSON lets fieldMath name its properties as strings; a
                // source property the match lacks writes null to the target.
                JSONObject matched = (JSONObject) JSON.toJSON(match);
                JSONObject fieldMath = config.getValue().getJSONObject("fieldMath");
                if (fieldMath != null) {
                    fieldMath.forEach((target, source) -> row.put(target, matched.get(source.toString())));
                }
            }
            for (String field : uniqueneFields) {
                String value = row.getString(field);
                if (StringUtils.isBlank(value)) {
                    continue;
                }
                // Set.add returns false for a value already met, so only the first row with a
                // value is checked against stored data and later rows get the duplicate error.
                // Example: A001 in rows 1 and 3 costs row 1 a count query and gives row 3 the
                // duplicate error. The value is recorded even when its row fails other checks.
                if (!seen.computeIfAbsent(field, f -> new HashSet<>()).add(value)) {
                    errors.add(nameOf(field) + "“" + value + "”在导入文件中重复");
                } else if (existsInService(field, value)) {
                    errors.add(nameOf(field) + "“" + value + "”已存在");
                }
            }
            Object vo = null;
            // A conversion failure, such as text in a numeric VO field, becomes an ordinary row
            // error.
            if (errors.isEmpty()) {
                try {
                    vo = JSON.toJavaObject(row, voClass);
                } catch (RuntimeException e) {
                    errors.add("数据格式错误：" + e.getMessage());
                }
            }
            if (errors.isEmpty()) {
                // The success list holds the VO turned back into JSON, not the VO object.
                successList.add(JSON.toJSON(vo));
            } else {
                // A rejected row keeps its cell values and any values written by fieldMath, with
                // all its messages joined by a full-width semicolon.
                row.put("errorMsg", String.join("；", errors));
                errorList.add(row);
            }
        }
        JSONObject result = new JSONObject();
        result.put("successList", successList);
        result.put("errorList", errorList);
        result.put("successNum", successList.size());
        result.put("errorNum", errorList.size());
        return result;
    }

    /**
     * A request that is not multipart, or that carries no file, counts as no file chosen; only the
     * first entry of the file map is read, and only its first sheet.
     */
    private List<JSONObject> readRows() {
        MultipartHttpServletRequest multipart = request == null ? null
                : WebUtils.getNativeRequest(request, MultipartHttpServletRequest.class);
        if (multipart == null || multipart.getFileMap().isEmpty()) {
            throw new BusinessException("请选择导入文件");
        }
        MultipartFile file = multipart.getFileMap().values().iterator().next();
        List<JSONObject> rows = new ArrayList<>();
        try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            // The header is checked only when dataStartLine is above zero and that row exists, and
            // header cells beyond filedsName are ignored.
            Row header = dataStartLine > 0 ? sheet.getRow(dataStartLine - 1) : null;
            for (int i = 0; header != null && i < filedsName.size(); i++) {
                if (!filedsName.get(i).equals(cellText(header.getCell(i)))) {
                    throw new BusinessException("导入模板不正确，第" + (i + 1) + "列应为“" + filedsName.get(i) + "”");
                }
            }
            // getLastRowNum is zero-based, hence the inclusive bound. Rows never written come back
            // null and are skipped, like rows whose cells are all blank.
            for (int r = dataStartLine; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                // The ordered JSONObject keeps the keys in column order. Blank cells are left out,
                // so the required check sees them as missing.
                JSONObject data = new JSONObject(true);
                for (int i = 0; row != null && i < fileds.size(); i++) {
                    String text = cellText(row.getCell(i));
                    if (StringUtils.isNotBlank(text)) {
                        data.put(fileds.get(i), text);
                    }
                }
                if (!data.isEmpty()) {
                    rows.add(data);
                }
            }
        } catch (BusinessException e) {
            // This rethrow stops the template message from being wrapped in the generic
            // read-failure text.
            throw e;
        } catch (Exception e) {
            throw new BusinessException("读取导入文件失败：" + e.getMessage(), e);
        }
        return rows;
    }

    private static String cellText(Cell cell) {
        if (cell == null) {
            return null;
        }
        // Formula cells are read by their cached result, so the sheet is not recalculated; blank,
        // error and any other types give null.
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    return new SimpleDateFormat("yyyy-MM-dd").format(cell.getDateCellValue());
                }
                // Plain numbers lose trailing zeros and exponent form: 12.0 gives 12, 1.50 gives
                // 1.5, and 13800000000 stays 13800000000 rather than 1.38E10.
                return BigDecimal.valueOf(cell.getNumericCellValue()).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            case STRING:
                return cell.getStringCellValue().trim();
            default:
                return null;
        }
    }

    /**
     * Returns the header text for error messages. A field outside fileds, or one past the end of
     * filedsName, falls back to its key.
     */
    private String nameOf(String field) {
        int index = fileds.indexOf(field);
        return index >= 0 && index < filedsName.size() ? filedsName.get(index) : field;
    }

    /**
     * Organizations come from the children of the current context organization. Employees come
     * from one call that passes every non-blank value of every employee-config column in the file,
     * duplicates included.
     */
    private List<?> loadMatchData(String kind, List<JSONObject> rows) {
        CommonResponse<? extends List<?>> response;
        if ("org".equals(kind)) {
            response = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        } else {
            List<String> names = new ArrayList<>();
            filedsConfig.forEach((field, config) -> {
                if (!config.containsKey("org")) {
                    rows.stream().map(row -> row.getString(field)).filter(StringUtils::isNotBlank).forEach(names::add);
                }
            });
            response = employeeApi.queryByNames(names);
        }
        // A failed or missing response aborts the import. A null data list becomes empty, so every
        // value of that kind is then reported as not existing.
        if (response == null || !response.isSuccess()) {
            throw new BusinessException("导入校验失败，获取" + ("org".equals(kind) ? "组织" : "人员") + "信息失败");
        }
        return response.getData() == null ? Collections.emptyList() : response.getData();
    }

    /**
     * Returns the first item whose name equals the cell text exactly, case included.
     */
    private static Object findByName(List<?> data, String kind, String name) {
        for (Object item : data) {
            String itemName = "org".equals(kind) ? ((OrgVO) item).getName() : ((EmployeeVO) item).getName();
            if (name.equals(itemName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Each call runs one count query. The field key becomes a column name by camel-to-underscore
     * conversion, so billCode becomes bill_code, and the match is limited to the current tenant.
     */
    private boolean existsInService(String field, String value) {
        IBaseService<?> service = ContextUtil.getBean(serviceName, IBaseService.class);
        QueryWrapper wrapper = new QueryWrapper<>();
        wrapper.eq(StringUtils.camelToUnderline(field), value);
        wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        return service.count(wrapper) > 0;
    }

    public void setDataStartLine(int dataStartLine) {
        this.dataStartLine = dataStartLine;
    }

    public void setFileds(LinkedList<String> fileds) {
        this.fileds = fileds;
    }

    public void setFiledsName(LinkedList<String> filedsName) {
        this.filedsName = filedsName;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setFiledsConfig(Map<String, JSONObject> filedsConfig) {
        this.filedsConfig = filedsConfig;
    }

    public void setVoName(String voName) {
        this.voName = voName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setRequiredFields(List<String> requiredFields) {
        this.requiredFields = requiredFields;
    }

    public void setUniqueneFields(List<String> uniqueneFields) {
        this.uniqueneFields = uniqueneFields;
    }

    public void setiOrgApi(IOrgApi iOrgApi) {
        this.iOrgApi = iOrgApi;
    }

    public void setEmployeeApi(IEmployeeApi employeeApi) {
        this.employeeApi = employeeApi;
    }

    public void setMarketProjectApi(IProjectApi marketProjectApi) {
        this.marketProjectApi = marketProjectApi;
    }
}
