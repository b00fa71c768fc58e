/*
 * Serves HTTP endpoints under "mumuReceiptRegistration" for receipt-registration records: save,
 * detail, delete, paged list, Excel export, reference lookup and an Excel import. On save, the
 * handler fills in a generated code for new records, the org and user names from the session, the
 * sum of the sub rows' apply money and a comma-joined list of financing party names. The import
 * has three endpoints. downImportTemplate streams the template file. checkImportTemplate reads an
 * uploaded sheet and splits its rows into JSON objects in a success list and an error list.
 * saveImportTemplate maps a posted list of JSON objects to entities and batch-saves them.
 * Persistence goes through the injected service, and every query adds a tenant filter from
 * InvocationInfoProxy.
 */
package com.lorlalio.business.capital.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.capital.bean.MumuReceiptRegistrationEntity;
import com.lorlalio.business.capital.service.IMumuReceiptRegistrationService;
import com.lorlalio.business.capital.vo.MumuReceiptRegistrationVO;
import com.lorlalio.business.capital.vo.MumuReceiptregistrationSubVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("mumuReceiptRegistration")
public class MumuReceiptRegistrationController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Rule code sent to billCodeApi when a new record needs a code.
     */
    private static final String BILL_CODE = "LJL-DEMO-CODE";

    @Autowired
    private IMumuReceiptRegistrationService service;

    /*******************************公共接口**********************************************/

    /**
     *  新增或修改 数据
     * @param saveorUpdateVO 实体对象
     * @return 实体对象
     */
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<MumuReceiptRegistrationVO> saveOrUpdate(@RequestBody MumuReceiptRegistrationVO saveorUpdateVO){
        MumuReceiptRegistrationEntity entity= BeanMapper.map(saveorUpdateVO,MumuReceiptRegistrationEntity.class);
        // An id of null or 0 means a new record, and only then is a code requested. An update
        // keeps whatever code the VO carried.
        if(entity.getId() == null || entity.getId() == 0){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            String data = billCode.getData();
            entity.setCode(data);
        }
        // The session's org name and user name overwrite the applicant org and registrant on every
        // save, including updates.
        UserContext userContext = sessionManager.getUserContext();
        entity.setRegisterCapital(saveorUpdateVO.getRegisterCapital());
        entity.setApplyOrgName(userContext.getOrgName());
        entity.setRegistrantName(userContext.getUserName());
        // 设置金额
        BigDecimal totalAmount = new BigDecimal(0);
        // 设置出资人名称
        List<String> list = new ArrayList<>();
        // The sub list and each row's applyMoney must be non-null, because neither the loop nor
        // BigDecimal.add guards against null. For example, rows of 100.50 and 200 with names "A"
        // and blank give a total of 300.50 and an investorName of "A".
        for(MumuReceiptregistrationSubVO s : saveorUpdateVO.getMumuReceiptregistrationSubEntities()){
            totalAmount = totalAmount.add(s.getApplyMoney());
            if(!StringUtils.isBlank(s.getFinancingPartyName())){
                list.add(s.getFinancingPartyName());
            }
        }
        entity.setTotalActualPayment(totalAmount);
        // Names are joined with commas in sub-row order. If no row has a name, investorName
        // becomes an empty string.
        entity.setInvestorName(String.join(",",list));
        service.saveOrUpdate(entity,false);
        MumuReceiptRegistrationVO vo = BeanMapper.map(entity,MumuReceiptRegistrationVO.class);
        // The total is set on the returned VO again after mapping, so the response carries the sum
        // computed here.
        vo.setTotalActualPayment(totalAmount);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     *  查询详情 数据
     * @param id 实体ID
     * @return 实体对象
     */
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<MumuReceiptRegistrationVO> queryDetail(Long id){
        MumuReceiptRegistrationEntity entity = service.selectById(id);
        MumuReceiptRegistrationVO vo = BeanMapper.map(entity,MumuReceiptRegistrationVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     *  删除 数据
     * @param vos 实体ID集合
     * @return 实体对象
     */
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MumuReceiptRegistrationVO> vos){
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
     *  分页查询数据
     * @param param 分页相关条件
     * @return Map分页对象
     */
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<MumuReceiptRegistrationVO>> queryList(@RequestBody  QueryParam param){
        List<String> fuzzyFields =  param.getFuzzyFields();
        // Appends fields to the client's fuzzy list, so getFuzzyFields must return a non-null,
        // modifiable list.
        fuzzyFields.add("code");
        fuzzyFields.add("applyOrgName");
        fuzzyFields.add("investorName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()) );
        IPage<MumuReceiptRegistrationEntity> page = service.queryPage(param, false);
        IPage<MumuReceiptRegistrationVO> pageData =new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),MumuReceiptRegistrationVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    /**
     * excel 导出功能
     * @param param 分页相关条件
     * @param response response域 响应流等数据
     */
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        // The tenant filter and page 1 with size -1 are forced onto the client's parameters before
        // the export query.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        IPage<MumuReceiptRegistrationEntity> pagedata = service.queryPage(param, false);
        // If the query finds no records, nothing is written to the response and no file is
        // produced.
        if(CollectionUtils.isNotEmpty(pagedata.getRecords())){
            List<MumuReceiptRegistrationVO> list = BeanMapper.mapList(pagedata.getRecords(), MumuReceiptRegistrationVO.class);
            // Each VO's numeric bill state is turned into a readable name through BillStateEnum,
            // so the sheet can show it.
            list.forEach(vo -> {vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            });
            // The list size is passed only as the map's initial capacity; the map holds just the
            // "records" entry.
            Map<String, Object> beans = new HashMap<>(list.size());
            beans.put("records", list);
            ExcelExport.getInstance().export("CapitalReceiptRegistration-export.xlsx",beans,response);
        }
    }


    /**
     * 获取参照数据集合
     * @param pageNumber 页码
     * @param pageSize 每页行数
     * @param condition 过滤内容
     * @param searchObject 查询字段
     * @param searchText 查询内容
     * @return 实体对象
     */
    @RequestMapping(value = "/refMumuReceiptRegistrationData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<MumuReceiptRegistrationVO>> refMumuReceiptRegistrationData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied to the reference lookup.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }

        IPage<MumuReceiptRegistrationEntity> page = service.queryPage(param, false);
        IPage<MumuReceiptRegistrationVO> pageData =new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),MumuReceiptRegistrationVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }
    /*******************************公共接口END**********************************************/

    @PostMapping("saveImportTemplate")
    @ResponseBody
    public CommonResponse<String> saveImportTemplate(@RequestBody List<JSONObject> importData){
        // An empty or null list returns an error before anything is mapped or saved.
        if(ListUtil.isEmpty(importData)){
            return CommonResponse.error("导入的数据为空！");
        }
        List<MumuReceiptRegistrationEntity> saveData = BeanMapper.mapList(importData,MumuReceiptRegistrationEntity.class);
        // The batch size equals the list size, so the whole import is sent to the service as one
        // batch.
        service.saveOrUpdateBatch(saveData,saveData.size(),false);
        return CommonResponse.success("导入成功！");
    }

    @PostMapping("/downImportTemplate")
    public void downImportTemplate(HttpServletRequest request, HttpServletResponse response) {
        // The response is prepared first, and then the named template file is streamed with the
        // given display name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "CapitalReceiptRegistration-import.xlsx", "资本金导入模板");
    }

    @PostMapping("checkImportTemplate")
    @ResponseBody
    public CommonResponse<JSONObject> checkImportTemplate(HttpServletRequest request){
        List<JSONObject> successList = new ArrayList<>();
        List<JSONObject> errorList = new ArrayList<>();
        // The cast needs a multipart request; any other request type throws ClassCastException
        // here.
        MultipartHttpServletRequest multipartHttpServletRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartHttpServletRequest.getFileMap();
        MultipartFile multipartFile = null;
        String fileName = null;
        /**文件校验失败标示**/
        boolean isFailed = false;
        // Every uploaded file is checked, and the loop stops at the first one without an Excel
        // extension. When all pass, multipartFile holds the last file iterated, and only that file
        // is read below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            multipartFile = entity.getValue();
            String originalFileName = multipartFile.getOriginalFilename();
            String extName = null;
            // Replaces slashes, pipes, colons, question marks, asterisks, quotes, angle brackets
            // and control characters with underscores before the extension is taken.
            originalFileName = originalFileName.replaceAll("\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.","");
            //獲取文件後綴名稱
            extName = FileUtils.getFileExt(originalFileName, false);
            // Only "xls" or "xlsx" pass. For example, "capital.csv" sets the failure flag and ends
            // the loop.
            if(!("xls".equals(extName) || "xlsx".equals(extName))){
                isFailed = true;
                break;
            }
        }
        // The format check is reported first; an upload with no files skips the loop and hits the
        // null check below.
        if(isFailed){
            return CommonResponse.error("文件格式不合法");
        }
        if(multipartFile == null){
            return CommonResponse.error("请上传文件");
        }
        // Each row comes back as a list of cell strings. Every row needs at least five cells,
        // because indexes 0 to 4 are read unconditionally.
        List<List<String>> result = ExcelReader.readExcel(multipartFile);
        if(null != result && result.size() > 0){
            logger.debug(String.valueOf(result.size()));
            // A sheet of more than 10000 rows rejects the whole file before any row is checked.
            if(result.size() > 10000){
                return CommonResponse.error("数据超过10000条 请重新上传");
            }
            for (List<String> datas : result){
                JSONObject capital = new JSONObject();
                // Each row receives a fresh IdWorker id and its five columns before validation, so
                // rows in the error list carry them too.
                capital.put("id", IdWorker.getId());
                capital.put("applyOrgName",datas.get(0));
                capital.put("registeredOrgName",datas.get(1));
                capital.put("investorName",datas.get(2));
                capital.put("registrantName", datas.get(3));
                capital.put("code",datas.get(4));
                // 校验字段
                if(StringUtils.isBlank(datas.get(0))){
                    capital.put("err","申请组织名称为空！");
                    errorList.add(capital);
                    continue;
                }
                if(StringUtils.isBlank(datas.get(1))){
                    capital.put("err","登记组织名称为空！");
                    errorList.add(capital);
                    continue;
                }
                if(StringUtils.isBlank(datas.get(2))){
                    capital.put("err","出资人名称为空！");
                    errorList.add(capital);
                    continue;
                }
                if(StringUtils.isBlank(datas.get(3))){
                    capital.put("err","登记人名称为空！");
                    errorList.add(capital);
                    continue;
                }
                if(StringUtils.isBlank(datas.get(4))){
                    capital.put("err","单据编号为空！");
                    errorList.add(capital);
                    continue;
                }
                // 校验长度
                if(datas.get(0).length() > 100){
                    capital.put("err","申请组织名称长度限制为100字以内！");
                    errorList.add(capital);
                    continue;
                }
                if(datas.get(1).length() > 100){
                    capital.put("err","登记组织名称长度限制为100字以内！");
                    errorList.add(capital);
                    continue;
                }
                if(datas.get(2).length() > 100){
                    capital.put("err","出资人长度限制为100字以内！");
                    errorList.add(capital);
                    continue;
                }
                if(datas.get(3).length() > 100){
                    capital.put("err","登记人长度限制为100字以内！");
                    errorList.add(capital);
                    continue;
                }
                if(datas.get(4).length() > 64){
                    capital.put("err","单据编号长度限制为64字以内！");
                    errorList.add(capital);
                    continue;
                }
                // 验证单据编号
                QueryParam queryParam = new QueryParam();
                // Looks up stored records with the same code. Rows of the same upload are not
                // saved yet, so they are not part of this lookup.
                queryParam.getParams().put("code",new Parameter("eq",capital.get("code")));
                List<MumuReceiptRegistrationEntity> list = service.queryList(queryParam,false);
                if(CollectionUtils.isNotEmpty(list)){
                    capital.put("err","单据编号重复！");
                    errorList.add(capital);
                    continue;
                }
                // Only rows that pass every check are marked valid and added to successList.
                capital.put("status",MumuReceiptRegistrationVO.STATUS_VALID);
                successList.add(capital);
            }
        }
        // Both lists are always returned with a success response; a file with no rows yields two
        // empty lists.
        JSONObject json = new JSONObject();
        json.put("successList",successList);
        json.put("errorList",errorList);
        return CommonResponse.success(json);
    }

}
